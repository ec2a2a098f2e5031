/*
 * ARouter provider contract; AppKeysProvider implements it and answers all three getters with
 * empty strings.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The keys of the third-party SDKs that the app starts: statistics and push, crash report. */
public interface AppKeyConfig extends IProvider {

    String getAppKey();

    String getPushSecret();

    String getBuglyAppId();
}
