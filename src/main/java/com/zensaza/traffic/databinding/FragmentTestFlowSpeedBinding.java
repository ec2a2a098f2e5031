/*
 * Binds the views of the speed test fragment layout by ID: the SpeedChartView line chart, the
 * SpeedPanel gauge, and several text views and text buttons. inflate parses the layout and passes
 * its root to bind. bind looks up the eleven views in alphabetical ID order and casts the root to
 * ConstraintLayout. The first ID that is not found aborts the search with a NullPointerException
 * naming it, so a returned binding always has every field set.
 */
package com.zensaza.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensaza.traffic.view.SpeedChartView;
import com.zensaza.traffic.view.SpeedPanel;
import com.zensaza.traffic.R;

/**
 * Holds the ID-bearing views of fragment_test_flow_speed.
 */
public final class FragmentTestFlowSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the chart view defined further on; callers give it both series through setData.
   */
  @NonNull
  public final SpeedChartView chartView;

  @NonNull
  public final TextView coverageMapButton;

  @NonNull
  public final TextView currentSpeedText;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final TextView downloadTrafficText;

  /**
   * SpeedPanel is declared as a field type only; this binding calls nothing on it.
   */
  @NonNull
  public final SpeedPanel gaugeView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nearbyButton;

  @NonNull
  public final TextView speedValueText;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView uploadTrafficText;

  /**
   * Arguments follow the alphabetical ID order of bind. Most of them are TextViews, so a swap
   * would compile but would bind the wrong text.
   */
  private FragmentTestFlowSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull SpeedChartView chartView, @NonNull TextView coverageMapButton, @NonNull TextView currentSpeedText, @NonNull TextView downloadSpeedText, @NonNull TextView downloadTrafficText, @NonNull SpeedPanel gaugeView, @NonNull TextView hintText, @NonNull TextView nearbyButton, @NonNull TextView speedValueText, @NonNull TextView startButton, @NonNull TextView uploadTrafficText) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.coverageMapButton = coverageMapButton;
    this.currentSpeedText = currentSpeedText;
    this.downloadSpeedText = downloadSpeedText;
    this.downloadTrafficText = downloadTrafficText;
    this.gaugeView = gaugeView;
    this.hintText = hintText;
    this.nearbyButton = nearbyButton;
    this.speedValueText = speedValueText;
    this.startButton = startButton;
    this.uploadTrafficText = uploadTrafficText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestFlowSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestFlowSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand means bind always gets the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_flow_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestFlowSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break lands on the error path with the failing
    // ID in hand.
    missingId: {
      id = R.id.chart_view;
      // Assigning the result of findViewById casts it to SpeedChartView, so a view of another type
      // under this ID throws a ClassCastException here rather than the missing-view error.
      SpeedChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.coverage_map_button;
      TextView coverageMapButton = rootView.findViewById(id);
      if (coverageMapButton == null) {
        break missingId;
      }

      id = R.id.current_speed_text;
      TextView currentSpeedText = rootView.findViewById(id);
      if (currentSpeedText == null) {
        break missingId;
      }

      id = R.id.download_speed_text;
      TextView downloadSpeedText = rootView.findViewById(id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      id = R.id.download_traffic_text;
      TextView downloadTrafficText = rootView.findViewById(id);
      if (downloadTrafficText == null) {
        break missingId;
      }

      id = R.id.gauge_view;
      // This lookup is likewise cast to the declared type, so the gauge_view ID must belong to a
      // SpeedPanel.
      SpeedPanel gaugeView = rootView.findViewById(id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.nearby_button;
      TextView nearbyButton = rootView.findViewById(id);
      if (nearbyButton == null) {
        break missingId;
      }

      id = R.id.speed_value_text;
      TextView speedValueText = rootView.findViewById(id);
      if (speedValueText == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.upload_traffic_text;
      TextView uploadTrafficText = rootView.findViewById(id);
      if (uploadTrafficText == null) {
        break missingId;
      }

      return new FragmentTestFlowSpeedBinding((ConstraintLayout) rootView, chartView, coverageMapButton, currentSpeedText, downloadSpeedText, downloadTrafficText, gaugeView, hintText, nearbyButton, speedValueText, startButton, uploadTrafficText);
    }
    // Turns the failing numeric ID into its resource name, so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
