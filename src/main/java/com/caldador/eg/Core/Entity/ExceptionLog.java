/*
 * Pairs a captured Exception with whether it was fatal, with no setters after construction. The
 * one-argument constructor treats the exception as fatal.
 */
package com.caldador.eg.Core.Entity;

import com.caldador.eg.Core.Entity.Abstract.AbstractEntity;

public class ExceptionLog extends AbstractEntity {

    /* Fields */
    private boolean mIsFatalException;
    private Exception mException;

    /* Advanced Initializers */

    public ExceptionLog(Exception exception, boolean isFatalException) {
        this.mException = exception;
        this.mIsFatalException = isFatalException;
    }

    public ExceptionLog(Exception exception) {
        // Defaults to fatal: for example, new ExceptionLog(e).isFatalException() returns true.
        this(exception, true);
    }

    /* Getters */

    public Exception getException() {
        return this.mException;
    }

    public boolean isFatalException() {
        return this.mIsFatalException;
    }

}
