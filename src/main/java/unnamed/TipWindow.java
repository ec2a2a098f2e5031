package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.base.R;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.ref.WeakReference;

/**
 * 提示框
 */
public class TipWindow {

    private WeakReference<View> viewRef;
    private static volatile TipWindow instance;
    private static final int offsetY = SizeUtils.dp2px(100);


    private TipWindow() {
    }

    private WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            if (android.os.Build.BRAND.equals("noah")) {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return null;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoderUtil.decodeString(""));
        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return windowManager;
    }

    private WindowManager.LayoutParams createLayoutParams() {

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = offsetY;
        params.gravity = Gravity.TOP | Gravity.START;
        params.windowAnimations = 0;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        return params;
    }

    private void show(boolean isUrl, CharSequence text, String iconUrl,
                      @DrawableRes int iconRes) {
        if (TextUtils.isEmpty(text)) {
            if (android.os.Build.BRAND.equals("noah")) {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        if (isUrl && TextUtils.isEmpty(iconUrl)) {
            return;
        }

        dismiss();

        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        viewRef = new WeakReference<>(LayoutInflater.from(activity).inflate(R.layout.huyi_window_video_tip, null));
        TextView textView = viewRef.get().findViewById(R.id.tv_message);
        textView.setText(text);
        ImageView imageView = viewRef.get().findViewById(R.id.iv_icon);
        if (isUrl) {
            Glide.with(activity)
                    .load(iconUrl)
                    .into(imageView);
        } else {
            if (iconRes != -1) {
                imageView.setImageResource(iconRes);
            }
        }


        viewRef.get().setLayoutParams(createLayoutParams());
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.addView(viewRef.get(), createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static TipWindow getInstance() {
        if (instance == null) {
            synchronized (TipWindow.class) {
                if (instance == null) {
                    instance = new TipWindow();
                }
            }
        }
        TipWindow instance2 = instance;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance2;
    }

    public void showWithImageUrl(CharSequence text, String iconUrl) {
        show(true, text, iconUrl, -1);
    }

    public void showWithIcon(CharSequence text, @DrawableRes int iconRes) {
        show(false, text, "", iconRes);
        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void dismiss() {
        if (viewRef == null) {
            if (android.os.Build.BRAND.equals("noah")) {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        WindowManager windowManager = getWindowManager();
        if (viewRef.get() != null && viewRef.get().getParent() != null && windowManager != null) {
            try {
                windowManager.removeView(viewRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewRef.clear();

        ThreadUtils2.removeFromMainThread(this::dismiss);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
