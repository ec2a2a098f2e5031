package com.xm.ark.adcore.ad.data.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAd<T> {

    protected static final String DEFAULT_BTN_TEXT = StringDecoderUtil.decodeString("");
    protected T mNativeAdObj;
    protected IAdListener mAdListener;
    protected Handler handler;
    protected List<String> mImageUrlList;
    protected INativeAdRender render;
    private boolean hasCallRegisterNew;

    public NativeAd(T ad, @Nullable IAdListener adLoadListener) {
        mNativeAdObj = ad;

        setAdListener(adLoadListener);
        handler = new Handler(Looper.getMainLooper());
        hasCallRegisterNew = false;
    }

    @Nullable
    public IAdListener getAdListener() {
        return mAdListener;
    }

    public abstract String getIconUrl();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getBtnText();

    public abstract boolean isIsApp();

    public abstract List<String> getImageUrlList();

    @DrawableRes
    public abstract int getAdTag();

    public abstract void unRegisterView();

    public abstract String getSource();

    public abstract String getSourceType();


    protected ViewGroup getAdTagVG(ViewGroup rootView) {
        return null;
    }

    public abstract View getAdvancedView();

    public String getAdTagUrl() {
        return null;
    }

    public String getDownloadUrl() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    protected int getRenderTagKey() {
        return R.id.tag_native_render;
    }

    public void notifyAdClick() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdClicked();
                }

            }
        }, false);

    }

    public void notifyAdShow() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {

                if (mAdListener != null) {
                    mAdListener.onAdShowed();
                }
            }
        }, false);

    }

    /**
     * 广告展示失败
     */
    public void notifyAdShowFailed(final ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {

                if (mAdListener != null) {
                    if (mAdListener instanceof IAdListener2) {
                        ((IAdListener2) mAdListener).onAdShowFailed(errorInfo);
                    } else {
                        mAdListener.onAdShowFailed();
                    }
                }
            }
        }, false);

    }

    public void registerView(@NonNull final ViewGroup rootView, @NonNull final View targetView) {
        doRegister(rootView, targetView);
        // 为了防止已经渲染了一次了 而客户端又通过List再次渲染
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<View> blankList = new ArrayList<>();
                blankList.add(targetView);
                registerView(rootView, blankList);
                StringDecoderUtil.decodeString("");
            }
        }, 200);

    }

    public void setAdListener(IAdListener adListener) {
        this.mAdListener = adListener;
    }

    /**
     * 子类复写
     *
     * @param rootView   注册根布局
     */
    protected void doRegister(@NonNull final ViewGroup rootView, @NonNull final View targetView) {
    }

    /**
     * 推荐 注册一次
     */
    public void registerView(@NonNull final ViewGroup rootView, @NonNull List<View> blankList) {
        handler.removeCallbacksAndMessages(null);
        if (!hasCallRegisterNew) {
            hasCallRegisterNew = true;
            doRegister(rootView, blankList);
        } else {
            StringDecoderUtil.decodeString("");
        }

    }

    /**
     * 子类复写
     *
     * @param rootView   注册根布局
     */
    protected void doRegister(@NonNull final ViewGroup rootView, @NonNull List<View> mClickList) {
    }

    public void setRender(INativeAdRender render) {
        this.render = render;
    }

    public JSONObject toJSONData() {
        JSONObject adJson = new JSONObject();
        try {
            adJson.put(StringDecoderUtil.decodeString(""), this.getTitle());
            adJson.put(StringDecoderUtil.decodeString(""), this.getDescription());
            adJson.put(StringDecoderUtil.decodeString(""), this.getIconUrl());
            adJson.put(StringDecoderUtil.decodeString(""), this.getImageUrlList());
            adJson.put(StringDecoderUtil.decodeString(""), this.getBtnText());
        } catch (JSONException e) {
        }

        return adJson;
    }
}
