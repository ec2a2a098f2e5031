package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 滚动视图联动助手类
 */
public class CoordinatorAppBarHelper {
    public static void applyToCoordinator(View view, CoordinatorHolder holder, OffsetListener listener)
    {
        try {
            if(view instanceof CoordinatorLayout){
                holder.getAppBarBehavior().setDragEnabled(false);
                hookAppBarLayouts((ViewGroup)view, listener);
            }
        } catch (Throwable e){
        }
    }

    private static void hookAppBarLayouts(ViewGroup vg, OffsetListener listener) {
        for (int i = vg.getChildCount() - 1; i >= 0; i--) {
            View child = vg.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        boolean isTop = verticalOffset >= 0;
                        boolean isBottom = (verticalOffset + appBarLayout.getTotalScrollRange()) <= 0;
                        listener.onStateChanged(isTop, isBottom);
                    }
                });
            }
        }
    }
}
