/*
 * Shows one debug action as a clickable text row. The constructor inflates the row layout and
 * attaches the click handler, and bindItem later supplies the model whose setting gives both the
 * label and the action run on a tap. A tap before bindItem only records the click for analytics,
 * because the handler checks the model for null.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

/**
 * 按钮视图项
 */
public class ButtonItemView extends LinearLayout {
    private TextView buttonText;
    /**
     * Null until bindItem runs, and read again on every tap, so rebinding changes the action
     * without re-attaching the listener.
     */
    private DebugModelItemButtonFac.DebugModelItemButton buttonModel;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run first, because bindClickListener attaches to buttonText, which stays null until
        // the layout is inflated and looked up.
        initViews();
        setupPlaceholder();
        bindClickListener();
    }

    private void bindClickListener() {
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(buttonModel != null){
                    // Delegates the action to the bound setting, handing it this view's context.
                    buttonModel.getIDebugModelItemSetting().onClick(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
    }

    private void setupPlaceholder() {}

    private void initViews() {
        inflate(getContext(), R.layout.view_button_item, this);
        buttonText=(TextView) findViewById(R.id.tv_button);

    }

    public void bindItem(DebugModelItemButtonFac.DebugModelItemButton item){
        this.buttonModel=item;
        // The item must be non-null. The title is read once here, so the label stays the same
        // until bindItem is called again.
        this.buttonText.setText(item.getIDebugModelItemSetting().showTitle());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
