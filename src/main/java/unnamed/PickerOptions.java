package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Calendar selectedDate;
    public int startYear;
    public OnTimeSelectListener timeSelectListener;
    public int endYear;
    public boolean cyclic;
    public String titleText;
    public Calendar startDate;
    public String cancelText;
    public String submitText;
    public String labelYear;
    public PickerListener pickerListener;
    public String labelMonth;
    public Calendar endDate;
    public ViewGroup contentContainer;
    public Context context;
    public int rangeStart;
    public int itemRadius;
    public int lineSpacing;
    public int textAlign;
    public SelectChangeListener changeListener;
    public View.OnClickListener clickListener;
    public int dividerColorCenter;
    public String labelDay;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public int titleSize;

    public boolean decorOutside;
    public boolean centerLabel;
    public boolean lunarCalendar;
    public boolean isAlphaGradient;
    public boolean[] typeFlags;
    public boolean centerLabelMode;
    public boolean dividerEnabled;
    public int titleGravity;

    public int submitColor;
    public int cancelColor;
    public int titleTextColor;
    public int titleBgColor;
    public int bgColor;
    public int contentGravity;
    public int textSizeCenter;
    public int textSizeOut;
    public int dividerColor;
    public int textColorCenter;
    public int textColorOut;
    public int wheelBgColor;

    public float lineSpacingMultiplier;
    public boolean isDialog;
    public boolean highlightSelected;
    public Typeface typeface;
    public WheelView.DividerType dividerType;
    public int itemsVisibleCount;
    public boolean lunarMode;
    public int layoutId;

    public PickerOptions(int type) {
        decorOutside = false;
        centerLabel = false;
        lunarCalendar = false;
        isAlphaGradient = false;
        typeFlags = new boolean[]{true, true, true, false, false, false};
        centerLabelMode = false;
        dividerEnabled = false;
        titleGravity = Gravity.CENTER;
        submitColor = -16417281;
        cancelColor = -16417281;
        titleTextColor = -16777216;
        titleBgColor = -1;
        bgColor = -657931;
        contentGravity = Gravity.CENTER;
        textSizeCenter = 18;
        textSizeOut = 18;
        dividerColor = -5723992;
        textColorCenter = -14013910;
        textColorOut = -2763307;
        wheelBgColor = -1;
        lineSpacingMultiplier = 1.6f;
        isDialog = true;
        highlightSelected = false;
        typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        itemsVisibleCount = 9;
        lunarMode = false;
        if (type == 1){
            layoutId = R.layout.pickerview_options;
        } else {
            layoutId = R.layout.pickerview_time;
        }
    }


}
