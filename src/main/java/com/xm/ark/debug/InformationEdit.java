/*
 * Builds a debug page of editable device fields. Each item shows a title and the current
 * AdSdkManager value, and writes a changed value back through the matching AdSdkManager setter.
 * createItem adapts a title, a starting value and a ValueSetter into the edit item that
 * DebugModelItemEditFac creates.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * debug页面 可修改的设备信息：渠道与设备标识，提交后交给 AdSdkManager
 */
class InformationEdit {

    /**
     * Lets setter method references such as AdSdkManager::setOaid be passed as one type.
     */
    interface ValueSetter {
        void set(String value);
    }

    private static DebugModelItem createItem(String title, String value, ValueSetter setter) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                // The starting value is read once, when the page is built, so changes made
                // elsewhere afterwards are not shown.
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Every input is passed to the setter unchecked, and the method always returns
                // true.
                setter.set(value);
                return true;
            }
        });
    }

    static DebugModel buildDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit device info")
                .appendItem(createItem("Activity channel", AdSdkManager.getActivityChannel(), AdSdkManager::setActivityChannel))
                .appendItem(createItem("Device ID", AdSdkManager.getMdidInfo().getDeviceid(), AdSdkManager::setDeviceId))
                .appendItem(createItem("OAID", AdSdkManager.getMdidInfo().getOaid(), AdSdkManager::setOaid))
                .appendItem(createItem("CDID", AdSdkManager.getMdidInfo().getCdid(), AdSdkManager::setCdid));
    }
}
