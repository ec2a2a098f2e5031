/*
 * A frame layout that holds an ad platform's video view.
 */
package com.xm.ark.adcore.ad.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包着广告平台视频视图的容器
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    /**
     * 里面的视频视图，没有时是容器本身
     */
    public View getMediaViewLayout() {
        // Returns only the first child, so any extra children are ignored.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
