/*
 * Qualifier that separates the application-level Context binding from other Context bindings.
 */
package com.caldador.eg.Core.DI.Android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {}
