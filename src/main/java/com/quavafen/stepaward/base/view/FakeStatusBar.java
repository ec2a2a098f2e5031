package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.xm.ark.utils.StatusBarUtil;

/**
 * 虚拟状态栏，高度与系统状态栏一致
 */

public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        post(() -> updateLayout());
    }

    private void updateLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StatusBarUtil.getStatusBarHeight(getContext().getResources());
        setLayoutParams(params);
    }
}
