/*
 * Builds one view per page-supplied button, adds it to the caller's container and, on click, runs
 * that button's script in the given WebView. Only the views it created are tracked, so a later
 * setButtons or destroy removes exactly those and leaves the container's other children alone.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScriptUtils;

/**
 * 把网页给出的按钮放进标题栏菜单，点击时在网页中执行按钮的脚本
 */
public class ActionBarButtonController {

    private final Context context;
    private final List<View> buttonViews = new ArrayList<>();

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void setButtons(ActionBarButtonList data, ViewGroup container, WebView webView) {
        // Old buttons are removed first, so repeated calls replace the set instead of stacking,
        // and a null argument below still clears them.
        removeButtons();
        if (data == null || data.buttons == null || container == null) {
            return;
        }
        // 36 dp in pixels; at density 3.0 that is 108 px, and the cast drops any fraction.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (ActionBarButtonList.ActionBarButton button : data.buttons) {
            View view;
            // Text wins; null or empty text falls back to an image loaded from icon through Glide.
            if (!TextUtils.isEmpty(button.text)) {
                TextView textView = new TextView(context);
                textView.setText(button.text);
                view = textView;
            } else {
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(button.icon).into(imageView);
                view = imageView;
            }
            // The lambda captures this loop's button, so each view runs its own callback script.
            view.setOnClickListener(v -> ScriptUtils.runJavascript(webView, button.callback));
            container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, size);
            buttonViews.add(view);
        }
    }

    public void destroy() {
        removeButtons();
    }

    private void removeButtons() {
        for (View view : buttonViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        buttonViews.clear();
    }
}
