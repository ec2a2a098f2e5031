/*
 * A full-screen translucent dialog that back presses and outside touches cannot cancel, showing
 * one line of tips from the transition bean.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

/** Covers the page while the video of a transition loads, with the transition's tips. */
public class WatchAdDelegateDialog extends Dialog {

    public WatchAdDelegateDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.scenesdk_watch_ad_delegate_dialog);
        setCancelable(false);
    }

    /**
     * The tips are set before show, so the first draw already has the text; a null bean throws.
     */
    public void show(VideoAdTransitionBean adTransitionBean) {
        ((TextView) findViewById(R.id.scenesdk_watch_ad_tips)).setText(adTransitionBean.getTips());
        show();
    }
}
