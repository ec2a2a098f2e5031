package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StatisticsConfig extends IProvider {

    String getStatChannel();

    String getProductId();

    String getDistinctIdPrefix();

    String getStatAppKey();

    String getStatSecret();

    String getStatUrl();

    String getStatUserId();
}
