package unnamed;

import android.content.Context;

public final class DensityUtil {

    /**
     * dp to px
     *
     * @param context  context
     * @param dpValue  dp value
     */
    public static int dp2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5);
    }

}
