package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 触摸目标查找器
 */
public class TouchTargetFinder {

    public static boolean dispatchTouchToChild(@NonNull View parentView, PointF upPoint, boolean isFixedView) {
        // 视图可以向下滚动且可见时，直接返回false
        if (canScrollDown(parentView) && parentView.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (parentView instanceof ViewGroup && upPoint != null && !SmartUtil.isScrollableView(parentView)) {
            ViewGroup viewTouched = (ViewGroup) parentView;

            // 遍历页面所有子view，坐标系统均以父view为基准
            final int childCount = viewTouched.getChildCount();
            // 是否命中在子view中的点
            PointF childTouchPoint = new PointF();
            for (int i = 0; i < childCount; i++) {
                View childView = viewTouched.getChildAt(i);
                if (isPointInChildView(viewTouched, childView, upPoint.x, upPoint.y, childTouchPoint)) {
                    if ("fixed".equals(childView.getTag())) {
                        return false;
                    }
                    //转换为子view坐标系，递归后再还原
                    upPoint.offset(childTouchPoint.x, childTouchPoint.y);
                    boolean touched = dispatchTouchToChild(childView, upPoint, isFixedView);
                    upPoint.offset(-childTouchPoint.x, -childTouchPoint.y);
                    return touched;
                }
            }
        }
        return isFixedView || canScrollUp(parentView);
    }

    /**
     * 判断View是否可以向上滚动了
     *
     * @param view 判断是否能够向上滚动的View
     * @return true 可以向上滚动，false 不能滚动
     */
    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                final int childCount = viewGroup.getChildCount();
                return childCount > 0
                        && (absListView.getFirstVisiblePosition() > 0 || viewGroup.getChildAt(0).getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        }

        return view.canScrollVertically(-1);
    }

    /**
     * 判断View是否可以向下滚动了
     *
     * @param view 判断是否能够向下滚动的View
     * @return true 可以向下滚动，false 不能滚动
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                final int childCount = viewGroup.getChildCount();
                return childCount > 0
                        && (absListView.getLastVisiblePosition() < childCount - 1
                        || viewGroup.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        }

        return view.canScrollVertically(1);
    }

    /**
     * 判断点（px, py）是否在子view坐标范围内
     *
     * @param newPoint   命中时写入由父view坐标转换到childView坐标的偏移量
     */
    public static boolean isPointInChildView(@NonNull View parentView, @NonNull View childView, float px, float py,
                                                PointF newPoint) {
        if (childView.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localPx = new float[]{px, py};

        localPx[0] += (parentView.getScrollX() - childView.getLeft());
        localPx[1] += (parentView.getScrollY() - childView.getTop());

        final boolean inView = localPx[0] >= 0 && localPx[1] >= 0 && localPx[0] < childView.getWidth()
                && localPx[1] < childView.getHeight();
        if (inView && newPoint != null) {
            newPoint.set(localPx[0] - px, localPx[1] - py);
        }
        return inView;
    }

    /**
     * 查找当前view中touch的view
     */
    public static boolean findTouchTargetReverse(@NonNull View parent, PointF touchedPoint) {
        //可以向上滑动并且可见时，直接返回false
        if (canScrollUp(parent) && parent.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (parent instanceof ViewGroup && touchedPoint != null) {

            ViewGroup parentViewGroup = (ViewGroup) parent;

            int childCount = parentViewGroup.getChildCount();
            // 是否命中在子view中的点
            PointF childTouchPoint = new PointF();
            for (int i = childCount; i > 0; i--) {
                View curChild = parentViewGroup.getChildAt(i - 1);
                if (isPointInChildView(parentViewGroup, curChild, touchedPoint.x, touchedPoint.y, childTouchPoint)) {
                    if ("fixed".equals(curChild.getTag())) {
                        return false;
                    }
                    //转换为子view坐标系，递归后再还原
                    touchedPoint.offset(childTouchPoint.x, childTouchPoint.y);
                    boolean touched = findTouchTargetReverse(curChild, touchedPoint);
                    touchedPoint.offset(-childTouchPoint.x, -childTouchPoint.y);
                    return touched;
                }
            }
        }

        return true;
    }

}
