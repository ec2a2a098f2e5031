package com.xm.ark.adcore.core.managers;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadResult;
import unnamed.HdAdCallback;

public class ProcessLifecycleObserver implements HdAdCallback {

    private static volatile ProcessLifecycleObserver instance;
    private static boolean initialized = false;
    private final List<AdLoadResult> listeners = new ArrayList<>();

    private ProcessLifecycleObserver() {
    }

    private void dispatchVisibility(boolean visible) {
        notifyListeners(visible);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public static HdAdCallback getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleObserver();
                }
            }
        }
        if(64*1024*1024L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    private void registerLifecycleCallbacks() {
        String TAG = StringDecoderUtil.decodeString("");
        String MSG = StringDecoderUtil.decodeString("");

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForeground() {
                String TAG2 = StringDecoderUtil.decodeString("");
                String MSG2 = StringDecoderUtil.decodeString("");
                dispatchVisibility(true);
                if (Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackground() {
                String TAG3 = StringDecoderUtil.decodeString("");
                String MSG3 = StringDecoderUtil.decodeString("");
                dispatchVisibility(false);
                if(Math.floorDiv(12, 10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    private void notifyListeners(boolean visible) {
        for (AdLoadResult callback : listeners) {
            callback.onForegroundChanged(visible);
        }
        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void init() {
        if (!initialized) {
            initialized = true;
            ((ProcessLifecycleObserver)getInstance()).registerLifecycleCallbacks();
        }
    }

    @Override
    public void onSuccess(AdLoadResult callback) {
        listeners.add(callback);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void onError(AdLoadResult callback) {
        listeners.remove(callback);
        if(64*1024*1024L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
