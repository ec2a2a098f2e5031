/*
 * Shows one debug model's items as a vertical stack of views. start packs the model's title and
 * tag into the Intent, and onCreate reads them back. It then finds the widgets, sets the title and
 * the exit button, looks the tag up in DebugToolManager and builds one view per item according to
 * its type. A tag that was never registered leaves the page with only its title and exit button.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.ButtonItemView;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.CopyItemView;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

public class DebugToolSecondPageActivity extends AppCompatActivity {

    private TextView titleView;
    private String title;
    private LinearLayout itemContainer;
    private ImageView exitButton;
    private long modelTag;
    private DebugModel model;

    /**
     * Runs after initView, which sets titleView. A missing or empty title extra falls back to a
     * fixed default text.
     */
    private void initData() {
        if (TextUtils.isEmpty(title)) {
            titleView.setText(StringDecoderUtil.decodeString("xIKh2J+c3pe03o+h"));
        } else {
            titleView.setText(title);
        }
    }

    private void initView() {

        titleView = findViewById(R.id.tv_page_title);
        exitButton = findViewById(R.id.iv_exit);
        itemContainer = findViewById(R.id.ll_item_container);
    }

    /**
     * Each item's type picks the view class, and the item is cast to the matching subclass, so a
     * type and class that disagree fail with ClassCastException. Types without a case add no view,
     * and views are appended in list order.
     */
    private void addItemViews(List<DebugModelItem> items) {
        for (DebugModelItem item : items) {

            switch (item.getItemType() ) {
                case COPY:{
                    CopyItemView view = new CopyItemView(this);
                    view.bindItem((DebugModelItemCopyFac.DebugModelItemCopy)item);
                    itemContainer.addView(view);
                }
                    break;
                case EDIT:{
                    EditItemView view = new EditItemView(this);
                    view.bindItem((DebugModelItemEditFac.DebugModelItemEdit)item);
                    itemContainer.addView(view);
                }
                    break;
                case SWITCH:{
                    SwitchItemView view = new SwitchItemView(this);
                    view.bindItem((DebugModelItemSwitchFac.DebugModelItemSwitch)item);
                    itemContainer.addView(view);
                }
                    break;
                case CHANGE:{
                    ChangeItemView view = new ChangeItemView(this);
                    view.bindItem((DebugModelItemChangeFac.DebugModelItemChange)item);
                    itemContainer.addView(view) ;
                }
                    break;
                case BUTTON: {
                    ButtonItemView view = new ButtonItemView(this);
                    view.bindItem((DebugModelItemButtonFac.DebugModelItemButton)item);
                    itemContainer.addView(view) ;
                }
                    break;
            }
        }
        if ( 12/10==0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        // Finishes first, then reports the click to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses exitButton, so initView must have run first.
     */
    private void setupClickListeners() {
        exitButton.setOnClickListener(v -> onExitClick(v));
    }

    /**
     * Reads showTitle and the tag from model, so model must not be null.
     */
    public static void start(Context context, DebugModel model) {

        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        // These extra keys must match the ones onCreate reads, or the page gets no title and tag
        // 0.
        intent.putExtra(StringDecoderUtil.decodeString("XVheVW5MUUNfUg=="), model.showTitle);
        intent.putExtra(StringDecoderUtil.decodeString("SVxbRVZnVVhXUkFmTVFW"), model.getDebugModelTag());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        
        for (int i=0; i<10; i++){

        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_second_page);

        // Falls back to tag 0 when the extra is absent.
        modelTag = getIntent().getLongExtra(StringDecoderUtil.decodeString("SVxbRVZnVVhXUkFmTVFW"),0);
        title = getIntent().getStringExtra(StringDecoderUtil.decodeString("XVheVW5MUUNfUg=="));
        
        // 初始化View
        initView();

        // 初始化数据
        initData();

        // 设置点击事件
        setupClickListeners();

        DebugToolManager debugManager = DebugToolManager.getInstance(this);
        // findModel searches only models added with register, not the list filled by addModel.
        model = debugManager.findModel(modelTag);

        if (model!=null)
        {
            List<DebugModelItem> allDebugModelItems = model.getDebugModelItems();
            // A null or empty item list adds no views.
            if (allDebugModelItems!=null && allDebugModelItems.size()>0){
                addItemViews(allDebugModelItems);
            }
        }
        if ( 12/10==0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }
}
