/*
 * Contract for one request limiter: call checkLimit before a load, then addPending when the load
 * is sent, and removePending with the result code and message when it returns.
 */
package unnamed;

/**
 * 广告源请求的限流：请求前查是否受限，请求发出与结果回来时记账
 */
public interface RateLimiter {

    /**
     * @return 0 不受限，否则为受限类型
     */
    int checkLimit(String positionId, String sourceType, String crowdId, boolean bidding, boolean noEcpm);

    void addPending(String sessionId, String positionId, String sourceType);

    void removePending(String sessionId, String positionId, String sourceType, int code, String message);
}
