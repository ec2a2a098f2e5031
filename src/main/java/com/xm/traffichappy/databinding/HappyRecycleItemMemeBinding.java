/*
 * Holds the ConstraintLayout root of a list item as a ViewBinding, with no child view fields.
 */
package com.xm.traffichappy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root.
 */
public final class HappyRecycleItemMemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HappyRecycleItemMemeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only way in. It casts without any findViewById checks, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public static HappyRecycleItemMemeBinding bind(@NonNull View rootView) {
    return new HappyRecycleItemMemeBinding((ConstraintLayout) rootView);
  }
}
