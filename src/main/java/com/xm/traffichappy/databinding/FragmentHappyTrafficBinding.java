/*
 * Binds the children of the fragment_happy_traffic layout, whose root is a ScrollView, to typed
 * final fields so callers need no lookups of their own. Both inflate overloads inflate the layout
 * and hand the root to bind. bind finds every required child by id in a fixed order and calls the
 * private constructor only when all are present. At the first absent child it throws a
 * NullPointerException naming that resource. A built binding keeps no other state, and its fields
 * never change.
 */
package com.xm.traffichappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.base.view.FakeStatusBar;
import com.xm.traffichappy.R;
import com.xm.traffichappy.view.HappyTrafficProgressView;

public final class FragmentHappyTrafficBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ScrollView because bind casts the passed root to
   * it, so another root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View bgOpenUsage;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final Group groupOpenUsage;

  @NonNull
  public final ImageView ivBgBanner;

  @NonNull
  public final ImageView ivMobileState;

  @NonNull
  public final HappyTrafficProgressView progressView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCurMobileSurplus;

  @NonNull
  public final TextView tvCurMobileSurplusTitle;

  @NonNull
  public final TextView tvCurMobileUsage;

  @NonNull
  public final TextView tvCurMobileUsageTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMobileState;

  @NonNull
  public final TextView tvMobileUsageTitle;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOpenUsage;

  @NonNull
  public final TextView tvOpenUsageTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSettingLimit;

  @NonNull
  public final View viewBgUsage;

  @NonNull
  public final View viewDayLine;

  @NonNull
  public final View viewMonthLine;

  /**
   * Private, so instances come only from bind after every lookup succeeds. Many parameters share a
   * type, so the argument order in bind must match this list, or views land in the wrong fields
   * with no compile error.
   */
  private FragmentHappyTrafficBinding(@NonNull ScrollView rootView, @NonNull View bgOpenUsage,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull Group groupOpenUsage,
      @NonNull ImageView ivBgBanner, @NonNull ImageView ivMobileState,
      @NonNull HappyTrafficProgressView progressView, @NonNull TextView tvAppName,
      @NonNull TextView tvCurMobileSurplus, @NonNull TextView tvCurMobileSurplusTitle,
      @NonNull TextView tvCurMobileUsage, @NonNull TextView tvCurMobileUsageTitle,
      @NonNull TextView tvDay, @NonNull TextView tvMobileState,
      @NonNull TextView tvMobileUsageTitle, @NonNull TextView tvMonth, @NonNull TextView tvOpenUsage,
      @NonNull TextView tvOpenUsageTitle, @NonNull TextView tvProgress,
      @NonNull TextView tvSettingLimit, @NonNull View viewBgUsage, @NonNull View viewDayLine,
      @NonNull View viewMonthLine) {
    this.rootView = rootView;
    this.bgOpenUsage = bgOpenUsage;
    this.fakeStatusBar = fakeStatusBar;
    this.groupOpenUsage = groupOpenUsage;
    this.ivBgBanner = ivBgBanner;
    this.ivMobileState = ivMobileState;
    this.progressView = progressView;
    this.tvAppName = tvAppName;
    this.tvCurMobileSurplus = tvCurMobileSurplus;
    this.tvCurMobileSurplusTitle = tvCurMobileSurplusTitle;
    this.tvCurMobileUsage = tvCurMobileUsage;
    this.tvCurMobileUsageTitle = tvCurMobileUsageTitle;
    this.tvDay = tvDay;
    this.tvMobileState = tvMobileState;
    this.tvMobileUsageTitle = tvMobileUsageTitle;
    this.tvMonth = tvMonth;
    this.tvOpenUsage = tvOpenUsage;
    this.tvOpenUsageTitle = tvOpenUsageTitle;
    this.tvProgress = tvProgress;
    this.tvSettingLimit = tvSettingLimit;
    this.viewBgUsage = viewBgUsage;
    this.viewDayLine = viewDayLine;
    this.viewMonthLine = viewMonthLine;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can scroll the root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHappyTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHappyTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_happy_traffic, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a later missing-view failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHappyTrafficBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so after a break this holds the first id not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, skipping the constructor
    // call.
    missingId: {
      id = R.id.bg_open_usage;
      // findViewById searches rootView and its descendants. Because the order is fixed, when
      // several views are absent only the earliest is reported.
      View bgOpenUsage = rootView.findViewById(id);
      if (bgOpenUsage == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // The return type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.group_open_usage;
      Group groupOpenUsage = rootView.findViewById(id);
      if (groupOpenUsage == null) {
        break missingId;
      }

      id = R.id.iv_bg_banner;
      ImageView ivBgBanner = rootView.findViewById(id);
      if (ivBgBanner == null) {
        break missingId;
      }

      id = R.id.iv_mobile_state;
      ImageView ivMobileState = rootView.findViewById(id);
      if (ivMobileState == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up under R.id.progress; unlike the other fields, this field's name does not follow
      // its id.
      HappyTrafficProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cur_mobile_surplus;
      TextView tvCurMobileSurplus = rootView.findViewById(id);
      if (tvCurMobileSurplus == null) {
        break missingId;
      }

      id = R.id.tv_cur_mobile_surplus_title;
      TextView tvCurMobileSurplusTitle = rootView.findViewById(id);
      if (tvCurMobileSurplusTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_mobile_usage;
      TextView tvCurMobileUsage = rootView.findViewById(id);
      if (tvCurMobileUsage == null) {
        break missingId;
      }

      id = R.id.tv_cur_mobile_usage_title;
      TextView tvCurMobileUsageTitle = rootView.findViewById(id);
      if (tvCurMobileUsageTitle == null) {
        break missingId;
      }

      // Worked case: with tv_day absent, every lookup through tv_cur_mobile_usage_title succeeds,
      // id is left at R.id.tv_day when the block is exited, and no later lookup runs.
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_mobile_state;
      TextView tvMobileState = rootView.findViewById(id);
      if (tvMobileState == null) {
        break missingId;
      }

      id = R.id.tv_mobile_usage_title;
      TextView tvMobileUsageTitle = rootView.findViewById(id);
      if (tvMobileUsageTitle == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_usage;
      TextView tvOpenUsage = rootView.findViewById(id);
      if (tvOpenUsage == null) {
        break missingId;
      }

      id = R.id.tv_open_usage_title;
      TextView tvOpenUsageTitle = rootView.findViewById(id);
      if (tvOpenUsageTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_setting_limit;
      TextView tvSettingLimit = rootView.findViewById(id);
      if (tvSettingLimit == null) {
        break missingId;
      }

      id = R.id.view_bg_usage;
      View viewBgUsage = rootView.findViewById(id);
      if (viewBgUsage == null) {
        break missingId;
      }

      id = R.id.view_day_line;
      View viewDayLine = rootView.findViewById(id);
      if (viewDayLine == null) {
        break missingId;
      }

      id = R.id.view_month_line;
      View viewMonthLine = rootView.findViewById(id);
      if (viewMonthLine == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned views.
      return new FragmentHappyTrafficBinding((ScrollView) rootView, bgOpenUsage, fakeStatusBar,
          groupOpenUsage, ivBgBanner, ivMobileState, progressView, tvAppName, tvCurMobileSurplus,
          tvCurMobileSurplusTitle, tvCurMobileUsage, tvCurMobileUsageTitle, tvDay, tvMobileState,
          tvMobileUsageTitle, tvMonth, tvOpenUsage, tvOpenUsageTitle, tvProgress, tvSettingLimit,
          viewBgUsage, viewDayLine, viewMonthLine);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. This local
    // shares the label's name harmlessly, as labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view fails here at bind time instead of at a later field access; with tv_day
    // absent, the message ends in tv_day's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
