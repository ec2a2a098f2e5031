/*
 * Binds the children of the happy_activity_image_collect layout, rooted in a ConstraintLayout, to
 * typed final fields. Both inflate overloads inflate the layout unattached, add it to the parent
 * themselves if asked, then pass the root to bind. bind looks up eight required views in a fixed
 * order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.xm.traffichappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.traffichappy.R;

public final class HappyActivityImageCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvUnselect;

  @NonNull
  public final TextView tvZoom;

  /**
   * Only bind calls this. The paired ImageView and LinearLayout parameters, and the three TextView
   * ones, can be swapped without a compile error, so the call in bind must keep this order.
   */
  private HappyActivityImageCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllSelect, @NonNull ImageView ivBack, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rlvContent, @NonNull TextView tvEdit,
      @NonNull TextView tvUnselect, @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.llEdit = llEdit;
    this.llEmpty = llEmpty;
    this.rlvContent = rlvContent;
    this.tvEdit = tvEdit;
    this.tvUnselect = tvUnselect;
    this.tvZoom = tvZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyActivityImageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching; the root then has no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyActivityImageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.happy_activity_image_collect, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyActivityImageCollectBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can name whichever id failed.
    int id;
    missingId: {
      id = R.id.iv_all_select;
      ImageView ivAllSelect = rootView.findViewById(id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      // Worked case: if rlv_content is absent, the four lookups before it succeed, id keeps
      // R.id.rlv_content at the break, and the three TextView lookups never run.
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_unselect;
      TextView tvUnselect = rootView.findViewById(id);
      if (tvUnselect == null) {
        break missingId;
      }

      id = R.id.tv_zoom;
      TextView tvZoom = rootView.findViewById(id);
      if (tvZoom == null) {
        break missingId;
      }

      return new HappyActivityImageCollectBinding((ConstraintLayout) rootView, ivAllSelect, ivBack,
          llEdit, llEmpty, rlvContent, tvEdit, tvUnselect, tvZoom);
    }
    // getResourceName gives the id in package:type/entry form, which the thrown message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
