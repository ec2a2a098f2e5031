package com.quavafen.stepaward.module.setting;

public interface SettingCallback {
    void onSettingsChanged();
}
