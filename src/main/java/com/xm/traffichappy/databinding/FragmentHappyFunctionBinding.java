/*
 * View binding for the function fragment's layout. It holds two text buttons, a RecyclerView and
 * the SmartRefreshLayout around the list. bind resolves all four once, in declaration order. It
 * throws with the resource name of the first view it cannot find, so a layout change that drops an
 * id fails as soon as the fragment binds.
 */
package com.xm.traffichappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.traffichappy.R;

/**
 * Holds the ID-bearing views of fragment_happy_function.
 */
public final class FragmentHappyFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnImageCollect;

  @NonNull
  public final TextView btnImageZoom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHappyFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnImageCollect, @NonNull TextView btnImageZoom, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnImageCollect = btnImageCollect;
    this.btnImageZoom = btnImageZoom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHappyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes apply only once the
    // fragment's container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHappyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root itself. The optional
    // addView afterwards is what attaches it.
    View root = inflater.inflate(R.layout.fragment_happy_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHappyFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id holds the current one. A break therefore reports
    // the first missing view even if later ones are missing too.
    missingId: {
      id = R.id.btn_image_collect;
      TextView btnImageCollect = rootView.findViewById(id);
      if (btnImageCollect == null) {
        break missingId;
      }

      id = R.id.btn_image_zoom;
      TextView btnImageZoom = rootView.findViewById(id);
      if (btnImageZoom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is a library view, but the lookup works like the platform ones.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to the ConstraintLayout that
      // getRoot promises.
      return new FragmentHappyFunctionBinding((ConstraintLayout) rootView, btnImageCollect, btnImageZoom, recyclerView, refreshLayout);
    }
    // getResourceName yields package:type/name text, for example naming refresh_layout when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
