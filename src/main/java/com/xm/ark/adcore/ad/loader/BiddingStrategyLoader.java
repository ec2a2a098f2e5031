package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 按竞价配置检查eCPM的广告加载器
 */
public class BiddingStrategyLoader extends AdWaterfallManager {
    
    public BiddingStrategyLoader(AdWorkerConfig config) {
        super(config);
        
        // 构建日志标签
        String strategyName = StringDecoderUtil.decodeString("");
        String strategyType = "";
        
        if (AdConfigHelper.isBiddingEnabled()) {
            strategyType = StringDecoderUtil.decodeString("");
        } else if (AdConfigHelper.isPriceCompareEnabled()) {
            strategyType = StringDecoderUtil.decodeString("");
        } else if (AdConfigHelper.isWaterfallEnabled()) {
            strategyType = StringDecoderUtil.decodeString("");
        } else if (AdConfigHelper.isCpmCheckEnabled()) {
            strategyType = StringDecoderUtil.decodeString("");
            strategyName = StringDecoderUtil.decodeString("");
        }
        
        logTag = strategyName + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + config.getTag() + StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + strategyType + StringDecoderUtil.decodeString("");

    }
    
    @Override
    public boolean isLoadReady() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
    
    @Override
    protected boolean tryFallback(AdLoader loader) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
    
    /**
     * 检查广告eCPM是否符合条件
     */
    private boolean isEcpmQualified(AdLoader loader) {
        double ecpm = loader.getEcpm();
        String ecpmInfo = logTag + StringDecoderUtil.decodeString("") + ecpm;
        
        if (AdConfigHelper.isPriceCompareEnabled()) {
            // 比价模式：与配置的阈值比较
            // 配置为空时默认为0
            double threshold = AdConfigHelper.getEcpmThreshold() != null ? AdConfigHelper.getEcpmThreshold() : 0.0;
            String thresholdInfo = logTag + StringDecoderUtil.decodeString("") + threshold;
            boolean qualified = ecpm <= threshold;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return qualified;
        } else if (AdConfigHelper.isCpmCheckEnabled()) {
            // eCPM过低检查模式：低于阈值时返回true
            Double maxEcpm = AdConfigHelper.getMaxEcpm();
            String maxEcpmInfo = logTag + StringDecoderUtil.decodeString("") + maxEcpm;
            boolean qualified = maxEcpm != null && ecpm < maxEcpm;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return qualified;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // 其他策略不进行eCPM检查
        return false;
    }
    
    /**
     * 检查广告是否为竞价或分层广告
     */
    private boolean isBiddingOrMultilevel(AdLoader loader) {
        boolean result = loader != null && (loader.isBiddingMode() || loader.isMultilevelMode());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
    
    @Override
    public void showAd(Activity activity, int value) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onLoadersReady(AdLoader loader, AdLoader excludeLoader) {
        if (loader != null) {
            double ecpm = loader.getEcpm();
            String ecpmInfo = logTag + StringDecoderUtil.decodeString("");
            
            if (isEcpmQualified(loader)) {
                // 根据不同策略记录日志
                if (AdConfigHelper.isPriceCompareEnabled()) {
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    String compareInfo = logTag + StringDecoderUtil.decodeString("");
                } else if (AdConfigHelper.isCpmCheckEnabled()) {
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    String thresholdInfo = logTag + StringDecoderUtil.decodeString("") + loader.positionId + StringDecoderUtil.decodeString("") + ecpm + StringDecoderUtil.decodeString("");
                }
                removeLoader(loader);
            } else {
                // 记录未达到阈值的详细日志
                logBuilder.append(StringDecoderUtil.decodeString(""));
                
                // 不符合条件：移除并缓存加载器，再记录加载路径
                removeLoader(loader);
                cacheLoader(workerKey, loader);
                
                appendLoaderPath(loader);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    
    @Override
    public void cacheLoader(String key, AdLoader loader) {
        String cacheTag = logTag + StringDecoderUtil.decodeString("");
        
        if (isBiddingOrMultilevel(loader) && isEcpmQualified(loader)) {
            String errorMsg = logTag + StringDecoderUtil.decodeString("") + loader.getSceneAdId() +
                StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + loader.getEcpm() + StringDecoderUtil.decodeString("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        
        super.cacheLoader(key, loader);
        for (int i = 0; i < 10; i++) {}
    }
    
    @Override
    protected void notifyWorkerEmpty(AdLoader loader) {
        String notifyTag = logTag + StringDecoderUtil.decodeString("");
        
        if (isBiddingOrMultilevel(loader) && isEcpmQualified(loader)) {
            String errorMsg = logTag + StringDecoderUtil.decodeString("") + loader.getSceneAdId() +
                StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + loader.getEcpm() + StringDecoderUtil.decodeString("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        
        super.notifyWorkerEmpty(loader);
        for (int i = 0; i < 10; i++) {}
    }
}
