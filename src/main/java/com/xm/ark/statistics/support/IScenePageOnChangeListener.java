package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class IScenePageOnChangeListener implements ViewPager.OnPageChangeListener {
    private Map<Integer, SceneAdPath> pathsByPage = new HashMap<>();

    private SceneAdPath defaultPath;

    private int currentPage;

    /**
     * 返回每一页的路径回调
     */
    public abstract ScenePathCallback getCallbackAt(int position);


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 当前路径是否与上一个路径相同
     *
     * @param path     当前路径
     * @param lastPath 上一个路径
     * @return 两者都不为空且入口与来源都相同时返回 true
     */
    private boolean isSamePath(SceneAdPath path, SceneAdPath lastPath) {
        return (path != null && lastPath != null) && Objects.equals(lastPath.getActivityEntrance(), path.getActivityEntrance())
                && Objects.equals(lastPath.getActivitySource(), path.getActivitySource());
    }

    @Override
    public void onPageSelected(int position) {
        ScenePathCallback callBack = getCallbackAt(position);
        SceneAdPath path = getCurrentPath();
        if (callBack != null) {
            SceneAdPath lastPath = pathsByPage.get(position);
            callBack.onPathSelected(path, !isSamePath(path, lastPath != null ? lastPath : defaultPath));
        }
        pathsByPage.put(position, new SceneAdPath(path));
        currentPage = position;
        onPageChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 页面变化回调
     */
    public void onPageChanged() {

    }

    /**
     * 返回当前的路径用于统计
     */
    public abstract SceneAdPath getCurrentPath();
}
