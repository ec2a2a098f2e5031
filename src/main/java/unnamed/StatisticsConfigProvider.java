package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketManager;

/**
 * Statistics 配置提供者
 *
 */
@Route(path = "/toolstatistics/statistics")
public class StatisticsConfigProvider implements StatisticsConfig {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getStatChannel() {
        String channel = BucketManager.getInstance().getChannel();
        if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return channel;
    }

    @Override
    public String getProductId() {
        String productId = BucketManager.getInstance().getProductId();
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return productId;
    }

    @Override
    public String getDistinctIdPrefix() {

        boolean usePre = DistinctIdRuleHelper.getRule(BucketManager.getInstance().getPrdId()).getFirst();
        StringBuilder debugLog = new StringBuilder();
        debugLog.append("当前产品id=").append(BucketManager.getInstance().getPrdId());
        debugLog.append(",是否有旧DistinctId规则=").append(usePre);
        debugLog.append("，规则前缀是=").append(DistinctIdRuleHelper.getRule(BucketManager.getInstance().getPrdId()).getSecond());
        if (usePre) {
            String revalue =DistinctIdRuleHelper.getRule(BucketManager.getInstance().getPrdId()).getSecond();
            if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
            return revalue;
        } else {

            debugLog.append("当前产品id=").append(BucketManager.getInstance().getPrdId());
            debugLog.append("没有旧的DistinctId规则，使用默认的前缀=");
            debugLog.append(BucketManager.getInstance().getPrdId()).append("-");

            String revalueDone = BucketManager.getInstance().getPrdId() + "-";
            if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
            return revalueDone;
        }

    }

    @Override
    public String getStatAppKey() {
        String appKey = BucketManager.getInstance().getAppKey();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return appKey;
    }

    @Override
    public String getStatSecret() {
        String secret = BucketManager.getInstance().getSecret();
        if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return secret;
    }

    @Override
    public String getStatUrl() {
        String statUrl = BucketManager.getInstance().getStatUrl();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return statUrl;
    }

    @Override
    public String getStatUserId() {

        String userId = BucketManager.getInstance().getUserId();
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return userId;
    }
}
