/*
 * Binds the views of the course setting layout by ID. The layout holds four setting rows, each a
 * LinearLayout container with a TextView showing its value, plus back and confirm buttons. inflate
 * parses the layout and passes its root to bind. bind looks up all ten views in alphabetical ID
 * order, casts the root to ConstraintLayout and returns a binding whose fields are all non-null.
 * If any ID is absent, bind throws a NullPointerException naming the first one that was missing,
 * so callers never get a partly filled binding.
 */
package com.zensaza.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensaza.traffic.R;

/**
 * Holds the ID-bearing views of activity_course_setting.
 */
public final class ActivityCourseSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Average speed, day, speed limit and target speed each come as a pair: a LinearLayout row such
   * as this one, and the matching TextView value field.
   */
  @NonNull
  public final LinearLayout averageSpeedButton;

  @NonNull
  public final TextView averageSpeedValue;

  @NonNull
  public final ImageView backButton;

  /**
   * Confirm is a TextView, not a Button, so any click handling is set on the TextView itself.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout dayButton;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final LinearLayout speedLimitButton;

  @NonNull
  public final TextView speedLimitValue;

  @NonNull
  public final LinearLayout targetSpeedButton;

  @NonNull
  public final TextView targetSpeedValue;

  /**
   * Arguments follow the alphabetical ID order of bind. Several neighbours share a type
   * (LinearLayout, then TextView), so swapping two of them would compile yet bind the wrong views.
   */
  private ActivityCourseSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout averageSpeedButton, @NonNull TextView averageSpeedValue, @NonNull ImageView backButton, @NonNull TextView confirmButton, @NonNull LinearLayout dayButton, @NonNull TextView dayValue, @NonNull LinearLayout speedLimitButton, @NonNull TextView speedLimitValue, @NonNull LinearLayout targetSpeedButton, @NonNull TextView targetSpeedValue) {
    this.rootView = rootView;
    this.averageSpeedButton = averageSpeedButton;
    this.averageSpeedValue = averageSpeedValue;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.dayButton = dayButton;
    this.dayValue = dayValue;
    this.speedLimitButton = speedLimitButton;
    this.speedLimitValue = speedLimitValue;
    this.targetSpeedButton = targetSpeedButton;
    this.targetSpeedValue = targetSpeedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is what gets bound; with attachToParent true, parent
    // must be non-null before addView.
    View root = inflater.inflate(R.layout.activity_course_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first failure, so only one missing ID is
    // reported even when several are absent.
    missingId: {
      id = R.id.average_speed_button;
      LinearLayout averageSpeedButton = rootView.findViewById(id);
      if (averageSpeedButton == null) {
        break missingId;
      }

      id = R.id.average_speed_value;
      TextView averageSpeedValue = rootView.findViewById(id);
      if (averageSpeedValue == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.day_button;
      LinearLayout dayButton = rootView.findViewById(id);
      if (dayButton == null) {
        break missingId;
      }

      id = R.id.day_value;
      TextView dayValue = rootView.findViewById(id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.speed_limit_button;
      LinearLayout speedLimitButton = rootView.findViewById(id);
      if (speedLimitButton == null) {
        break missingId;
      }

      id = R.id.speed_limit_value;
      TextView speedLimitValue = rootView.findViewById(id);
      if (speedLimitValue == null) {
        break missingId;
      }

      id = R.id.target_speed_button;
      LinearLayout targetSpeedButton = rootView.findViewById(id);
      if (targetSpeedButton == null) {
        break missingId;
      }

      id = R.id.target_speed_value;
      TextView targetSpeedValue = rootView.findViewById(id);
      if (targetSpeedValue == null) {
        break missingId;
      }

      // The cast is unchecked until run time; a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException, not the missing-view error.
      return new ActivityCourseSettingBinding((ConstraintLayout) rootView, averageSpeedButton, averageSpeedValue, backButton, confirmButton, dayButton, dayValue, speedLimitButton, speedLimitValue, targetSpeedButton, targetSpeedValue);
    }
    // Reached only by a break. id still holds the ID that failed, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
