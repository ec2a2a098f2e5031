package com.quavafen.stepaward.module.setting;

import android.content.Context;

import com.quavafen.stepaward.business.event.ValueEvent;
import com.obraren.tool.network.RequestParams;

import org.greenrobot.eventbus.EventBus;

import unnamed.Refreshable;
import unnamed.SettingsStore;

public class SettingPresenter implements Refreshable {
    private SettingCallback callback;
    private boolean destroyed;

    public SettingPresenter(Context context, SettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        destroyed = true;
        callback = null;
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Clears the stored settings, posts an event and notifies the callback if still alive.
    public void refreshSettings() {
        SettingsStore.clearAll();
        RequestParams.setCachedId("");
        EventBus.getDefault().post(new ValueEvent(4));
        if (!destroyed) {
            callback.onSettingsChanged();
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
