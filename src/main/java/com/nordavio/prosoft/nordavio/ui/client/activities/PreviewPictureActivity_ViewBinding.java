/*
 * Fills PreviewPictureActivity's loadingView and photoView from the source view and clears them
 * again in unbind. The constructor fails if either id is missing from the layout, and unbind can
 * succeed only once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.nordavio.prosoft.nordavio.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target, View source) {
    this.target = target;

    // findRequiredView throws, using the given field description in its message, when the id is
    // not found under source.
    target.loadingView = Utils.findRequiredView(source, R.id.linearLayoutLoading, "field 'loadingView'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PreviewPictureActivity target = this.target;
    // The first unbind nulls target, so a repeated call finds nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.photoView = null;
  }
}
