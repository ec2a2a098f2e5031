/*
 * Shows an editable debug setting: a title, the current value, and a button whose label comes from
 * the setting and which opens a text-edit dialog. The dialog is created on the first press and
 * reused afterwards. An entered result is offered to the setting, and the content text changes
 * only when the setting accepts it by returning true. A long press on the content copies it to the
 * clipboard with a toast. bindItem must run before the first press, because the dialog title is
 * read from the bound item.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.ClipboardHelper;

/**
 * 编辑项目视图
 *
 * 弹出编辑对话框，可编辑
 */
public class EditItemView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private TextView actionButton;

    private DebugModelItemEditFac.DebugModelItemEdit editItem;
    private Context context;
    /**
     * Created lazily on the first click and kept for the life of the view, so its title reflects
     * the item bound at that time.
     */
    private EditItemDialog editDialog;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        setupPlaceholder();
        bindClickListener();
    }

    private void setupPlaceholder() {

    }

    /**
     * Returns false, so the long press is not marked as consumed and other handling of the event
     * still runs.
     */
    private boolean onContentLongClick(View v) {
        CharSequence text = contentView.getText();
        // Keeps a null text from reaching toString; an empty text is still copied.
        if(text != null){
            ClipboardHelper.copyToClipboard(getContext(), text.toString());
            Toast.makeText(context, StringDecoderUtil.decodeString("yJ201bmO3r+j0qem"), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_edit_item, this);
        titleView = (TextView) findViewById(R.id.tv_item_title);
        contentView = (TextView) findViewById(R.id.tv_item_content);
        actionButton = (TextView) findViewById(R.id.tv_item_button);
        // Wired at construction, independent of bindItem, so long-press copy works before an item
        // is bound and copies whatever the text view holds.
        contentView.setOnLongClickListener(this::onContentLongClick);
    }

    private void bindClickListener() {
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(editDialog == null){
                    // Precondition: bindItem has already set editItem, since it is used here
                    // without a null check.
                    DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit itemSetting = editItem.getIDebugModelItemSetting();
                    String dialogTitle = itemSetting.editDialogTitleShow();
                    editDialog = new EditItemDialog(context, dialogTitle);
                    editDialog.setOnEditListener(new EditItemDialog.OnEditListener() {
                        @Override
                        public void onEdit(String result) {
                            // Ignores both a null result and an unbound item.
                            if(result != null && editItem != null){
                                // onChangeValue acts as an accept check: a false return keeps the
                                // old text on screen even though the dialog produced a new value.
                                if(editItem.getIDebugModelItemSetting().onChangeValue(getContext(), result)){
                                    contentView.setText(result);
                                }
                            }
                            for (int i = 0; i < 10; i++) {}
                        }
                    });
                    // Both branches show the dialog; they differ only in whether it had to be
                    // built first.
                    editDialog.show();
                }else{
                    editDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    public void bindItem(final DebugModelItemEditFac.DebugModelItemEdit item) {
        this.editItem = item;
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        contentView.setText(item.getIDebugModelItemSetting().defaultValue());
        // The button label is set per item here, unlike the other item views, which set a fixed
        // label at construction.
        actionButton.setText(item.getIDebugModelItemSetting().rightButtonShow());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
