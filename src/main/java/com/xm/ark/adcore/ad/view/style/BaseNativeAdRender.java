/*
 * Base for native ad renders. The constructor inflates the subclass's layout without attaching it
 * to the parent, then calls initBannerRender. setNativeDate fills title, description, button text,
 * icon and ad tag into the views found by id, has the banner render draw the media, and registers
 * the container and click view with the ad. Every view lookup may return null when a layout lacks
 * that id, and each use checks for that, so a subclass layout can leave any element out.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.AdRender;

/**
 * 原生广告样式的基类：由子类给出布局（视图按 SDK 默认样式的 id 查找，子类可另给），这里填入标题、描述、图标、按钮与大图，并登记点击区域
 */
public abstract class BaseNativeAdRender implements IInteractionAdRender {

    /**
     * Used to inflate the layout and available to subclasses.
     */
    protected final Context mContext;
    protected final ViewGroup mAdContainer;
    /**
     * Stays null unless initBannerRender sets it; setNativeDate then skips the media.
     */
    private AdRender bannerRender;
    /**
     * These fields are only stored here; setAdStyle and the other setters assign them for
     * subclasses to read.
     */
    protected int adStyle;
    protected boolean shakeEnable;
    protected boolean enableDownloadGuide;
    protected boolean wrapHeight;

    public BaseNativeAdRender(Context context, ViewGroup container) {
        mContext = context;
        // Passing attachToRoot false uses the container only for layout params, and the caller
        // adds the result itself. getAdContainerLayout is called from this constructor, before
        // subclass fields are set, so it must not depend on them.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        // Runs after mAdContainer is assigned, so banner setup can look up views in it.
        initBannerRender();
    }

    public abstract int getAdContainerLayout();

    /**
     * Each getter runs findViewById on every call, so a subclass can override one to point at a
     * different id.
     */
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    public ImageView getBannerIV() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    protected abstract void initBannerRender();

    protected void setBannerRender(AdRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The whole container is the click area by default, so a tap anywhere on the ad counts as
        // a click.
        return mAdContainer;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        enableDownloadGuide = enable;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        TextView title = getAdTitleTV();
        if (title != null) {
            // A marquee scrolls only on a single line in a selected view, so all three settings
            // change together. When it is off, the title wraps freely and is cut with an ellipsis
            // at the end.
            title.setEllipsize(displayMarquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            title.setSingleLine(displayMarquee);
            title.setSelected(displayMarquee);
        }
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        // With a null ad, nothing is filled in and nothing is registered.
        if (nativeAd == null) {
            return;
        }
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        setText(getBtnTV(), nativeAd.getBtnText());
        ImageView icon = getIconIV();
        // An empty icon URL leaves the icon view as the layout set it.
        if (icon != null && !TextUtils.isEmpty(nativeAd.getIconUrl())) {
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), icon);
        }
        ImageView adTag = getAdTagIV();
        // A tag of 0 means no resource, so the layout's default tag image is kept.
        if (adTag != null && nativeAd.getAdTag() != 0) {
            adTag.setImageResource(nativeAd.getAdTag());
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
        // Registration comes last, after every view has been filled, passing the container and the
        // click area.
        nativeAd.setRender(this);
        nativeAd.registerView(mAdContainer, getClickView());
    }

    /**
     * Skips silently when the layout has no such view.
     */
    private static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
