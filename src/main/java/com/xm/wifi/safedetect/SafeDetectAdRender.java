package com.xm.wifi.safedetect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.xm.ark.adcore.ad.view.style.BaseFeedRender;
import com.xm.wifi.R;

public class SafeDetectAdRender extends BaseFeedRender {


    public SafeDetectAdRender(Context mContext, ViewGroup mContainer) {
        super(mContext, mContainer);
    }

    /**
     * 创建自定义样式需要用的样式布局
     *
     * @return 布局id
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.style_signal_plus_result_ads;
    }

    /**
     * 广告标示
     */
    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    /**
     * 广告标题
     */
    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    /**
     * 横幅图层容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * 取得只展示banner的ImageView
     */
    @Override
    public ImageView getBannerIV() {
        return null;
    }

    /**
     * 行为按钮
     */
    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    /**
     * 可点击的视图
     */
    @NonNull
    @Override
    public View getClickView() {
        return getBtnTV();
    }

    /**
     * 关闭按钮
     */
    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    /**
     * 描述
     */
    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    /**
     * 图标
     */
    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
