/*
 * Binds ServiceDownFragment's button field to the continueButton view found in the given source,
 * and sets it back to null on reset.
 */
package com.caldador.eg.Views.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class ServiceDownFragment$$ViewInjector<T extends com.caldador.eg.Views.Fragments.ServiceDownFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.continueButton, "field 'button'");
    // castView returns the view as the field's type, here a Button.
    target.button = finder.castView(view, R.id.continueButton, "field 'button'");
  }

  @Override public void reset(T target) {
    target.button = null;
  }
}
