/*
 * An immutable bundle of settings for creating an ad worker, filled through the nested Builder and
 * read back through getters. build checks nothing, so any value that was never set stays null.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 创建广告 Worker 的配置：广告位（或整个请求）、参数与监听
 */
public class AdConfig {

    private final String sceneId;
    private final SceneAdRequest sceneRequest;
    private final AdWorkerParams workerParams;
    private final IAdListener adListener;

    /**
     * Copies the builder's fields once, so later builder calls do not change an AdConfig that has
     * already been built.
     */
    private AdConfig(Builder builder) {
        sceneId = builder.sceneId;
        sceneRequest = builder.sceneRequest;
        workerParams = builder.workerParams;
        adListener = builder.adListener;
    }

    public String getSceneId() {
        return sceneId;
    }

    public SceneAdRequest getSceneRequest() {
        return sceneRequest;
    }

    public AdWorkerParams getWorkerParams() {
        return workerParams;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public static class Builder {

        private String sceneId;
        private SceneAdRequest sceneRequest;
        private AdWorkerParams workerParams;
        private IAdListener adListener;

        /**
         * The position string is stored as the scene ID that getSceneId returns.
         */
        public Builder setPosition(String position) {
            this.sceneId = position;
            return this;
        }

        public Builder setParams(AdWorkerParams params) {
            this.workerParams = params;
            return this;
        }

        public Builder setListener(IAdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Each call makes a new AdConfig from the builder's current values, so one builder can
         * produce several configs.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
