package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 杂项工具类
 */
public class DrawableFactory {
    /**
     * 创建通用圆角drawable，可用于背景、选择器背景
     */
    public static GradientDrawable createRoundedDrawable(int conner, int color, boolean bg, int width) {
        float[] conners = new float[]{conner, conner, conner, conner, conner, conner, conner, conner};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(conners);
        drawable.setColor(bg ? color : Color.TRANSPARENT);
        drawable.setStroke(bg ? 0 : width, color);
        return drawable;
    }
}
