package unnamed;

import android.os.Build;
import android.widget.TextView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class CountdownTextRenderer extends TextViewRenderer {
    public CountdownTextRenderer(TextView target) {
        super(target);
    }

    @Override
    public void render(int time) {
        final TextView textView = getTextView();
        if (null != textView) {
            String pattern = StringDecoderUtil.decode("CF1K");
            textView.setText(String.format(pattern, time));
        }
        if (time < 0) {
            ViewUtils.hide(textView);
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
