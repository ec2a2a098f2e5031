/*
 * View binding for the safety-detection fragment. It covers the ad pending and done areas and the
 * ad container, the check list and current-item text, the detecting and result layouts, the
 * optional layout, and the two loop images inside their frame. bind resolves all eleven views
 * once, in a fixed order. It throws naming the first id it cannot find, so callers can rely on
 * every public field being non-null after binding.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/**
 * Holds the ID-bearing views of fragment_safe_detect.
 */
public final class FragmentSafeDetectBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adDoneLayout;

  @NonNull
  public final LinearLayout adPendingLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView checkListRV;

  @NonNull
  public final TextView currentItemTv;

  @NonNull
  public final LinearLayout detectingLayout;

  @NonNull
  public final ImageView firstLoopView;

  @NonNull
  public final FrameLayout loopLayout;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final ImageView secondLoopView;

  private FragmentSafeDetectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adDoneLayout, @NonNull LinearLayout adPendingLayout, @NonNull FrameLayout adContainer, @NonNull RecyclerView checkListRV, @NonNull TextView currentItemTv, @NonNull LinearLayout detectingLayout, @NonNull ImageView firstLoopView, @NonNull FrameLayout loopLayout, @NonNull LinearLayout optionalLayout, @NonNull LinearLayout resultLayout, @NonNull ImageView secondLoopView) {
    this.rootView = rootView;
    this.adDoneLayout = adDoneLayout;
    this.adPendingLayout = adPendingLayout;
    this.adContainer = adContainer;
    this.checkListRV = checkListRV;
    this.currentItemTv = currentItemTv;
    this.detectingLayout = detectingLayout;
    this.firstLoopView = firstLoopView;
    this.loopLayout = loopLayout;
    this.optionalLayout = optionalLayout;
    this.resultLayout = resultLayout;
    this.secondLoopView = secondLoopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root and its layout attributes apply
    // only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so inflate always returns the layout's own root. It
    // is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_safe_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeDetectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of the block keeps the id of the view
    // that was absent.
    missingId: {
      id = R.id.ad_done_layout;
      LinearLayout adDoneLayout = rootView.findViewById(id);
      if (adDoneLayout == null) {
        break missingId;
      }

      id = R.id.ad_pending_layout;
      LinearLayout adPendingLayout = rootView.findViewById(id);
      if (adPendingLayout == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The layout id check_list_r_v maps to the field checkListRV, so renaming either side breaks
      // this link.
      id = R.id.check_list_r_v;
      RecyclerView checkListRV = rootView.findViewById(id);
      if (checkListRV == null) {
        break missingId;
      }

      id = R.id.current_item_tv;
      TextView currentItemTv = rootView.findViewById(id);
      if (currentItemTv == null) {
        break missingId;
      }

      id = R.id.detecting_layout;
      LinearLayout detectingLayout = rootView.findViewById(id);
      if (detectingLayout == null) {
        break missingId;
      }

      // The two loop images are looked up separately and both must exist, even though they share
      // loopLayout.
      id = R.id.first_loop_view;
      ImageView firstLoopView = rootView.findViewById(id);
      if (firstLoopView == null) {
        break missingId;
      }

      id = R.id.loop_layout;
      FrameLayout loopLayout = rootView.findViewById(id);
      if (loopLayout == null) {
        break missingId;
      }

      id = R.id.optional_layout;
      LinearLayout optionalLayout = rootView.findViewById(id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.second_loop_view;
      ImageView secondLoopView = rootView.findViewById(id);
      if (secondLoopView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes a FrameLayout root, and
      // any other root type throws ClassCastException.
      return new FragmentSafeDetectBinding((FrameLayout) rootView, adDoneLayout, adPendingLayout, adContainer, checkListRV, currentItemTv, detectingLayout, firstLoopView, loopLayout, optionalLayout, resultLayout, secondLoopView);
    }
    // getResourceName turns the stored id into package:type/name text. If only second_loop_view is
    // absent, for example, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
