package com.xm.ark.adcore.utils.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

/**
 * 根据可见区域的变化（如软键盘弹出）调整内容视图的高度
 */
public class SoftKeyboardResizer {
    private View childOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams layoutParams;
    private final FrameLayout content;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardResizer(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
                if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
                if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            }
        };
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int heightContentNow = content.getMeasuredHeight();
            int heightDifference = heightContentNow - usableHeightNow;
            if (heightDifference > (heightContentNow / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    layoutParams.height = heightContentNow - heightDifference + StatusBarUtil.getStatusBarHeight(content.getResources());
                } else {
                    layoutParams.height = heightContentNow - heightDifference;
                }
            } else {
                layoutParams.height = heightContentNow;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int result = (r.bottom - r.top);
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    public void release() {
        if (layoutListener != null && childOfContent != null) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
    }
}
