/*
 * ARouter provider contract that the network layer reads request values from. AppNetParamsProvider
 * fills it from the ad SDK's service, and there all four host getters return the same host.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The values that the app's requests carry and the hosts they go to (netMode 0: test). */
public interface NetParamsProvider extends IProvider {

    String getPrdId();

    String getAppId();

    String getAppSecret();

    String getAppChannel();

    String getOaid();

    String getSessionId();

    String getUserId();

    String getToken();

    boolean isDisableAndroidId();

    int getNetMode();

    String getTestHostUrl();

    String getReleaseHostUrl();

    String getTestBaseUrl();

    String getReleaseBaseUrl();
}
