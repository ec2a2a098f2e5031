// Stand-in for Android-PickerView (refused): the time picker, shown as the platform's date picker.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
  private final DatePickerDialog dialog;

  public TimePickerView(Context context, OnTimeSelectListener listener) {
    Calendar now = Calendar.getInstance();
    dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
      Calendar picked = Calendar.getInstance();
      picked.set(year, month, day);
      // v is the DatePicker here; Android-PickerView gives the view passed to show().
      listener.onTimeSelect(picked.getTime(), picker);
    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
  }

  public void show() {
    dialog.show();
  }
}
