/*
 * ARouter provider contract; AppKeysProvider answers both getters from the ad SDK's scene params.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's WeChat id and secret. */
public interface WxConfig extends IProvider {

    String getAppId();

    String getAppSecret();
}
