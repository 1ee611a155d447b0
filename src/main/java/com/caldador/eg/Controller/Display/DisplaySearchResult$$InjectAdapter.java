/*
 * Builds DisplaySearchResult for the dependency graph: get creates the instance from the
 * ForApplication Context resolved in attach, then injectMembers applies the YellowDisplay members
 * binding to it. getDependencies reports the Context as a construction need and the superclass
 * binding as an injection need. attach must run first, since both fields start null.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link DisplaySearchResult}
 * and its members.
 */
public final class DisplaySearchResult$$InjectAdapter extends Binding<DisplaySearchResult>
    implements Provider<DisplaySearchResult>, MembersInjector<DisplaySearchResult> {
  private Binding<Context> context;
  private Binding<YellowDisplay> supertype;

  public DisplaySearchResult$$InjectAdapter() {
    super("com.caldador.eg.Controller.Display.DisplaySearchResult", "members/com.caldador.eg.Controller.Display.DisplaySearchResult", false, DisplaySearchResult.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", DisplaySearchResult.class, getClass().getClassLoader());
    supertype = (Binding<YellowDisplay>) linker.requestBinding("members/com.caldador.eg.Controller.Display.YellowDisplay", DisplaySearchResult.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DisplaySearchResult get() {
    // The constructor reads CurrentActivitySingleton through field initialisers, so a
    // YellowActivity must be current when get is called.
    DisplaySearchResult result = new DisplaySearchResult(context.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DisplaySearchResult object) {
     supertype.injectMembers(object);
  }
}
