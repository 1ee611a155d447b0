/*
 * Lets the dependency graph create DisplayErrorFragment: attach resolves the ForApplication
 * Context binding, getDependencies lists it, and get passes it to the constructor. Nothing is
 * member-injected, so only Provider is implemented.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link DisplayErrorFragment}
 * and its members.
 */
public final class DisplayErrorFragment$$InjectAdapter extends Binding<DisplayErrorFragment>
    implements Provider<DisplayErrorFragment> {
  private Binding<Context> context;

  public DisplayErrorFragment$$InjectAdapter() {
    super("com.caldador.eg.Controller.Display.DisplayErrorFragment", "members/com.caldador.eg.Controller.Display.DisplayErrorFragment", false, DisplayErrorFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", DisplayErrorFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public DisplayErrorFragment get() {
    // get calls the constructor directly, so each call yields a new instance and repeats the
    // constructor's changes to the current activity's views.
    DisplayErrorFragment result = new DisplayErrorFragment(context.get());
    return result;
  }

}
