/*
 * ARouter provider contract whose single call returns nothing, so the implementation keeps or
 * passes on the id itself.
 */
package com.obraren.tool.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Fetches the device's id once the user agreed to the privacy policy. */
public interface DeviceIdService extends IProvider {

    void fetchDeviceId(Context context);
}
