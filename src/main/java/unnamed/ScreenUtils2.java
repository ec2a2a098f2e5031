package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils2 {

    public static int computeColumnCount(Context context, int itemWidthPixels) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float screenWidthPixels = metrics.widthPixels;
        int columnCount = Math.round(screenWidthPixels / itemWidthPixels);
        if (columnCount == 0) {
            columnCount = 1;
        }
        return columnCount;
    }
}
