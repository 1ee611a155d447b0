/*
 * Lets the dependency graph build and inject DisplayAllCategories. attach looks up two bindings
 * through the Linker, getDependencies reports them, and get calls the constructor with the
 * ForApplication Context and then runs injectMembers, which hands the new object to
 * YellowDisplay's members binding. attach must run before get or injectMembers, because both read
 * the fields it fills.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link DisplayAllCategories}
 * and its members.
 */
public final class DisplayAllCategories$$InjectAdapter extends Binding<DisplayAllCategories>
    implements Provider<DisplayAllCategories>, MembersInjector<DisplayAllCategories> {
  private Binding<Context> context;
  private Binding<YellowDisplay> supertype;

  public DisplayAllCategories$$InjectAdapter() {
    super("com.caldador.eg.Controller.Display.DisplayAllCategories", "members/com.caldador.eg.Controller.Display.DisplayAllCategories", false, DisplayAllCategories.class);
  }

  @Override
  public void attach(Linker linker) {
    // The ForApplication qualifier is part of the key, so only a Context bound under that
    // annotation satisfies it, not a plain Context.
    context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", DisplayAllCategories.class, getClass().getClassLoader());
    // A members-only key for the superclass; injectMembers uses it to fill whatever YellowDisplay
    // declares for injection.
    supertype = (Binding<YellowDisplay>) linker.requestBinding("members/com.caldador.eg.Controller.Display.YellowDisplay", DisplayAllCategories.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DisplayAllCategories get() {
    DisplayAllCategories result = new DisplayAllCategories(context.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DisplayAllCategories object) {
     supertype.injectMembers(object);
  }
}
