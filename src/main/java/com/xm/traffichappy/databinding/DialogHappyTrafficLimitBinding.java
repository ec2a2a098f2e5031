/*
 * View binding for the traffic-limit dialog. inflate builds the layout, and bind then looks up the
 * close button, the day and month limit inputs and the confirm text exactly once. If any view is
 * missing, bind throws at once with its resource name. Callers then use the public fields and
 * getRoot instead of repeated findViewById calls.
 */
package com.xm.traffichappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xm.traffichappy.R;

/**
 * Holds the ID-bearing views of dialog_happy_traffic_limit.
 */
public final class DialogHappyTrafficLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText editDayLimit;

  @NonNull
  public final EditText editMonthLimit;

  @NonNull
  public final TextView tvConfirm;

  private DialogHappyTrafficLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull EditText editDayLimit, @NonNull EditText editMonthLimit, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.editDayLimit = editDayLimit;
    this.editMonthLimit = editMonthLimit;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHappyTrafficLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHappyTrafficLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The view
    // is then added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_happy_traffic_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHappyTrafficLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the view, so a break leaves id naming the first
    // missing one.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit_day_limit;
      EditText editDayLimit = rootView.findViewById(id);
      if (editDayLimit == null) {
        break missingId;
      }

      id = R.id.edit_month_limit;
      EditText editMonthLimit = rootView.findViewById(id);
      if (editMonthLimit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root type
      // throws ClassCastException.
      return new DialogHappyTrafficLimitBinding((ConstraintLayout) rootView, btnClose, editDayLimit, editMonthLimit, tvConfirm);
    }
    // getResourceName turns the id into package:type/name text. If only the month input is absent,
    // for example, the message names edit_month_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
