/*
 * ARouter provider contract: start a capture with a Context, and ask whether the float window
 * shows or the capture is running.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The screen capture module: starts a capture, and tells whether it runs and its float window shows. */
public interface ToolScreenService extends IProvider {

    void startCapture(Context context);

    boolean isFloatWindowShown();

    boolean isCaptureRunning();
}
