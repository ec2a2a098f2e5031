/*
 * Animated dialog telling the user how many coins were just added. open reads the count from a
 * JSON object and shows the dialog at once, and init writes it into the layout.
 */
package com.xm.ark.support.views.others;

import android.content.Context;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 加金币的提示：显示这次加了多少金币
 */
public class AddCoinDialog extends AnimationDialog {

    private final int coin;

    private AddCoinDialog(Context context, int coin) {
        super(context);
        this.coin = coin;
    }

    public static void open(Context context, JSONObject jsonObject) {
        // optInt gives 0 when the key is absent or not a number, so a bad object shows zero coins
        // rather than throwing.
        new AddCoinDialog(context, jsonObject.optInt(StringDecoderUtil.decodeString(""))).show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.scenesdk_add_coin_dialog;
    }

    @Override
    protected void init() {
        TextView coinText = findViewById(R.id.add_coin_text);
        // The count fills the scenesdk_add_coin format string. The close button only dismisses the
        // dialog.
        coinText.setText(getContext().getString(R.string.scenesdk_add_coin, coin));
        findViewById(R.id.add_coin_close).setOnClickListener(v -> dismiss());
    }
}
