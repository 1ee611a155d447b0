/*
 * Provider and members injector for DisplayHomeCategories. In attach the Linker resolves the
 * qualified Context and the YellowDisplay members binding; getDependencies reports the first as
 * needed to build and the second as needed to inject. get constructs with the Context, then passes
 * the object to injectMembers. Calling get or injectMembers before attach would dereference null
 * fields.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link DisplayHomeCategories}
 * and its members.
 */
public final class DisplayHomeCategories$$InjectAdapter extends Binding<DisplayHomeCategories>
    implements Provider<DisplayHomeCategories>, MembersInjector<DisplayHomeCategories> {
  private Binding<Context> context;
  private Binding<YellowDisplay> supertype;

  public DisplayHomeCategories$$InjectAdapter() {
    super("com.caldador.eg.Controller.Display.DisplayHomeCategories", "members/com.caldador.eg.Controller.Display.DisplayHomeCategories", false, DisplayHomeCategories.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key includes the ForApplication qualifier, so a Context bound without it will not
    // satisfy this request.
    context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", DisplayHomeCategories.class, getClass().getClassLoader());
    supertype = (Binding<YellowDisplay>) linker.requestBinding("members/com.caldador.eg.Controller.Display.YellowDisplay", DisplayHomeCategories.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DisplayHomeCategories get() {
    DisplayHomeCategories result = new DisplayHomeCategories(context.get());
    // Injection follows construction, so superclass fields are filled only after the constructor
    // has run.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DisplayHomeCategories object) {
     supertype.injectMembers(object);
  }
}
