/*
 * Static facade over two shared limiters kept in one array, the event sampler first and then the
 * frequency limiter. loadConfig pushes the global config into both. checkLoadLimit asks each
 * limiter in that order and returns the first non-zero limit type. reportLoadRequest and
 * reportLoadResult forward pending bookkeeping to both. Everything is process-wide static state.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 广告源请求的统计与限流：按天采样失败的广告位（EventSampler），限制一段时间内的请求数（FrequencyLimiter）
 */
public class LoadStatsReporter {

    private static final EventSampler eventSampler = new EventSampler();
    private static final FrequencyLimiter frequencyLimiter = new FrequencyLimiter();
    /**
     * The array order decides which limit type is returned when both limiters would limit: the
     * sampler's wins.
     */
    private static final RateLimiter[] limiters = {eventSampler, frequencyLimiter};

    public static void loadConfig(GlobalConfigBean globalConfig) {
        if (globalConfig == null) {
            return;
        }
        // A null request rate is passed on as 0.
        eventSampler.configure(globalConfig.sourceRequestRate != null ? globalConfig.sourceRequestRate : 0,
                globalConfig.sourceRequestUploadMissPosition);
        // Without a frequency config, the frequency limiter keeps whatever settings it had before.
        if (globalConfig.adFrequencyConfig != null) {
            frequencyLimiter.configure(globalConfig.adFrequencyConfig.freqTime, globalConfig.adFrequencyConfig.freqAdIdCeil);
        }
    }

    public static int checkLoadLimit(String positionId, String sourceType, String crowdId, boolean bidding, boolean noEcpm) {
        for (RateLimiter limiter : limiters) {
            int limit = limiter.checkLimit(positionId, sourceType, crowdId, bidding, noEcpm);
            // Zero means not limited. Example: sampler 0 and frequency limiter 2 gives 2; sampler
            // 3 returns 3 without asking the frequency limiter.
            if (limit != 0) {
                return limit;
            }
        }
        return 0;
    }

    /**
     * Marks the session's request as pending in both limiters; reportLoadResult later removes it
     * along with the code and message.
     */
    public static void reportLoadRequest(String sessionId, String positionId, String sourceType) {
        for (RateLimiter limiter : limiters) {
            limiter.addPending(sessionId, positionId, sourceType);
        }
    }

    public static void reportLoadResult(String sessionId, String positionId, String sourceType, int code, String message) {
        for (RateLimiter limiter : limiters) {
            limiter.removePending(sessionId, positionId, sourceType, code, message);
        }
    }
}
