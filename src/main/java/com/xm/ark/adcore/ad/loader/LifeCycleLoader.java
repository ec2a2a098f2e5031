package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;

import com.xm.ark.adcore.ad.controller.AdViewHelper;
import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.ad.lifecycle.LifecycleBinder;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

public abstract class LifeCycleLoader {

    private String tag = StringDecoderUtil.decodeString("");

    protected LifecycleBinder.LifecycleObservable observable;
    protected LifecycleObserver lifecycleObserver;

    private void handlerOnCreate() {
        tag();
        String message = this + StringDecoderUtil.decodeString("");
        onCreate();
    }

    private void handlerOnStart() {
        tag();
        String message = this + StringDecoderUtil.decodeString("");
        onStart();
    }

    private void handlerOnResume() {
        tag();
        String message = this + StringDecoderUtil.decodeString("");
        onResume();
    }

    private void handlerOnPause() {
        tag();
        String message = this + StringDecoderUtil.decodeString("");
        onPause();
    }

    private void handlerOnStop() {
        tag();
        String message = this + StringDecoderUtil.decodeString("");
        onStop();
    }

    private void handlerOnDestroy() {
        tag();
        String message = this + StringDecoderUtil.decodeString("");
        onDestroy();
    }

    private String tag() {
        if (this instanceof AdLoader) {
            return ((AdLoader) this).AD_LOG_TAG;
        }
        return tag;
    }

    /**
     * 按需创建生命周期监听，并分发到对应回调
     */
    protected LifecycleObserver getLifecycleObserver() {
        if (null == lifecycleObserver) {
            lifecycleObserver = new AutoUnregisterLifeObserver() {
                @Override
                public void onCreate() {
                    handlerOnCreate();
                }

                @Override
                public void onStart() {
                    handlerOnStart();
                }

                @Override
                public void onResume() {
                    handlerOnResume();
                }

                @Override
                public void onPause() {
                    handlerOnPause();
                }

                @Override
                public void onStop() {
                    handlerOnStop();
                }

                @Override
                public void onDestroyed() {
                    handlerOnDestroy();
                }
            };
        }
        return lifecycleObserver;
    }

    protected void onCreate() {

    }

    protected void onStart() {

    }

    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void onStop() {

    }

    protected void onDestroy() {

    }

    /**
     * 显示广告前准备
     */
    protected void preDoShow(Activity act) {
        reInitObservable(act);
    }

    /**
     * 展示广告后检测是否需要移除自动生命周期监听
     */
    protected void postDoShow(ViewGroup adView, int sourceType, AdSourceType[] checkTypes) {
        checkAndRemoveInSpecialType(adView, sourceType, checkTypes);
    }

    protected void reInitObservable(Activity act) {
        removeObserver();
        if (null != act && !act.isDestroyed()) {
            observable = LifecycleBinder.bind(act, getLifecycleObserver());
        }
    }

    protected void removeObserver() {
        if (null != observable) {
            StringDecoderUtil.decodeString("");
            observable.unregister(getLifecycleObserver());
        }
    }

    protected void checkAndRemoveInSpecialType(ViewGroup adView, int sourceType, AdSourceType[] checkTypes) {
        boolean shouldRemove = false;

        for (AdSourceType type : checkTypes) {
            if (type.getType() == sourceType) {
                shouldRemove = true;
                break;
            }
        }

        if (shouldRemove && adView != null) {
            AdViewHelper.watchViewDetach(adView, null, this::removeObserver);
        }
    }

}
