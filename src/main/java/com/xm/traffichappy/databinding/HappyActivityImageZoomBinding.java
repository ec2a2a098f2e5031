/*
 * Binds the children of the happy_activity_image_zoom layout, rooted in a ConstraintLayout, to
 * typed final fields, among them a PhotoView and a SeekBar. The inflate overloads inflate the
 * layout unattached, add it to a parent only on request, and hand it to bind. bind checks nine
 * required views in a fixed order and constructs the binding only when all exist. Otherwise it
 * throws a NullPointerException carrying the first absent id's resource name.
 */
package com.xm.traffichappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uk.co.senab.photoview.PhotoView;
import com.xm.traffichappy.R;

public final class HappyActivityImageZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  /**
   * A PhotoView from the uk.co.senab.photoview library rather than a plain ImageView, despite the
   * iv prefix.
   */
  @NonNull
  public final PhotoView ivSelectImg;

  @NonNull
  public final ImageView ivTextBig;

  @NonNull
  public final ImageView ivTextSmall;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final SeekBar sbZoom;

  @NonNull
  public final TextView tvSelect;

  /**
   * Called only from bind. The four ImageView parameters and the two LinearLayouts would silently
   * accept each other's arguments, so their order must match the call in bind.
   */
  private HappyActivityImageZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull PhotoView ivSelectImg, @NonNull ImageView ivTextBig,
      @NonNull ImageView ivTextSmall, @NonNull ImageView ivTopBg, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llCollect, @NonNull SeekBar sbZoom, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivSelectImg = ivSelectImg;
    this.ivTextBig = ivTextBig;
    this.ivTextSmall = ivTextSmall;
    this.ivTopBg = ivTopBg;
    this.llBack = llBack;
    this.llCollect = llCollect;
    this.sbZoom = sbZoom;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent but
    // leaves any add to the check below.
    View root = inflater.inflate(R.layout.happy_activity_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyActivityImageZoomBinding bind(@NonNull View rootView) {
    // Updated ahead of each findViewById so that, on a break, it still names the failed lookup.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      // The PhotoView type is inferred here, so a plain ImageView under this id throws
      // ClassCastException instead of breaking out.
      PhotoView ivSelectImg = rootView.findViewById(id);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.iv_text_big;
      ImageView ivTextBig = rootView.findViewById(id);
      if (ivTextBig == null) {
        break missingId;
      }

      id = R.id.iv_text_small;
      ImageView ivTextSmall = rootView.findViewById(id);
      if (ivTextSmall == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.sb_zoom;
      // Worked case: if sb_zoom is absent, the seven earlier lookups succeed, id holds
      // R.id.sb_zoom on the break, and tv_select is never searched.
      SeekBar sbZoom = rootView.findViewById(id);
      if (sbZoom == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new HappyActivityImageZoomBinding((ConstraintLayout) rootView, ivCollect, ivSelectImg,
          ivTextBig, ivTextSmall, ivTopBg, llBack, llCollect, sbZoom, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
