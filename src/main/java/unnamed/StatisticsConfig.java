package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StatisticsConfig extends IProvider {

    String getAppKey();

    String getAppSecret();

    String getServerUrl();

    String getChannelId();

    String getLogServerUrl();

    String getUserAgreementUrl();

    String getPrivacyUrl();
}
