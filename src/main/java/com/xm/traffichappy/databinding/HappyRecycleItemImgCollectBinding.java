/*
 * Wraps a list item's ConstraintLayout root in a ViewBinding without looking up any children.
 */
package com.xm.traffichappy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root.
 */
public final class HappyRecycleItemImgCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HappyRecycleItemImgCollectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only casts the given view, so a root of another type throws ClassCastException. This class has
   * no inflate method, so callers inflate the item view themselves and pass it in.
   */
  @NonNull
  public static HappyRecycleItemImgCollectBinding bind(@NonNull View rootView) {
    return new HappyRecycleItemImgCollectBinding((ConstraintLayout) rootView);
  }
}
