/*
 * Binds the photo gallery holder's image field to the row view with that id, and sets the field
 * back to null on reset.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class PhotoGalleryRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends PhotoGalleryRecyclerViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a row without this id stops binding with the quoted field name in
    // the error.
    view = finder.findRequiredView(source, R.id.photoGalleryItemImageView, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, R.id.photoGalleryItemImageView, "field 'photoImageView'");
  }

  @Override public void reset(T target) {
    target.photoImageView = null;
  }
}
