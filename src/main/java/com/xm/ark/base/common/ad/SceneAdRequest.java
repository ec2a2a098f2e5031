/*
 * Pairs a fixed ad product id with a path that can be changed; the two setters write straight into
 * the held path.
 */
package com.xm.ark.base.common.ad;

/**
 * 一次广告请求：广告位（产品广告位 id）与场景路径
 */
public class SceneAdRequest {

    private final String adProductId;
    private SceneAdPath adPath = new SceneAdPath();

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        // A null path keeps the default empty one; setAdPath has no such check, so after
        // setAdPath(null) the two setters below throw NullPointerException.
        if (adPath != null) {
            this.adPath = adPath;
        }
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /**
     * Changes the shared path object itself, so a path passed in is changed for every other holder
     * of it too.
     */
    public void setActivityEntrance(String activityEntrance) {
        adPath.setActivityEntrance(activityEntrance);
    }

    public void setActivitySource(String activitySource) {
        adPath.setActivitySource(activitySource);
    }
}
