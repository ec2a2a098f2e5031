/*
 * Sets the ad SDK up for each test against a fresh LocalServer. before() clears the shared MMKV
 * store, creates BidRecordManager, makes the server with an empty JSON reply and runs
 * SceneAdSdkExt.init, in that order; after() stops the server. The static helpers build the config
 * server's protobuf answer, make and load baiduSource loaders, and run an AdWorker's load until
 * its listener reports. Tests set server.reply or replyBytes after the rule has run and before
 * they trigger a request.
 */
package com.xm.ark.adcore.ad.loader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.ext.SceneAdSdkExt;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What the ad-core tests share (a rule): the SDK started against a LocalServer, the position config in
 * the form the config server sends it, and ads of the Baidu network made by its factory.
 */
public final class AdCoreFixture extends ExternalResource {

    /** the ad position type of the positions in these tests */
    public static final int POSITION_TYPE = 1;

    /**
     * Assigned in before(), so it stays null until the rule has run; tests reach it through their
     * rule field.
     */
    public LocalServer server;

    @Override
    protected void before() throws Exception {
        // the bid records, which the loaders read once, share their hidden store and key with values
        // that the SDK's start saves
        MMKVUtils.mmkvWithID("").clear().commit();
        // Created after the clear and before init, so the manager reads the store at the point
        // where init has not yet written to it.
        BidRecordManager.getInstance();
        server = new LocalServer();
        // A default answer for requests made during init; tests replace it.
        server.reply = "{}";
        // The product id, channel and app id are test values, and the two trailing nulls are
        // passed as they are.
        SceneAdSdkExt.init(RuntimeEnvironment.getApplication(),
                SceneAdParams.builder().setPrdid("prd-7").setChannel("3").setBaiduAppId("baidu-1").build(), null, null);
    }

    @Override
    protected void after() {
        try {
            // stop can throw IOException, which is swallowed here, so a teardown failure never
            // replaces a test's own result.
            server.stop();
        } catch (java.io.IOException ignored) {
        }
    }

    /** the config server's answer for a position whose one network is not there, with its cache on */
    public static byte[] positionConfig() {
        // One waterfall rule on platform "NONE", which has no network in the SDK, so a load driven
        // by this config alone ends in failure.
        AdConfigProto.AdConfigResp config = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(POSITION_TYPE).setStgId("stg").setSupportCacheStatus(true)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("unit-1").setAdPlatform("NONE").setAdType(3).setOutSort(1).setInSort(1))
                .build();
        // Wrapped as the data bytes of a NetProtobuf.Response with code 0, the envelope tests put
        // in replyBytes.
        return NetProtobuf.Response.newBuilder().setCode(0).setData(config.toByteString()).build().toByteArray();
    }

    /** a Baidu express feed ad (ad type 11) of a layer (0: the bid layer), made for a session of worker (may be null) */
    public static AdLoader baiduLoader(AdWorker worker, String session, String positionId, int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(positionId);
        item.setAdType(11);
        item.setAdPositionType(POSITION_TYPE);
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        item.setBestWaiting(5000);
        // Goes through AdLoaderBuilder.createLoader with a new baiduSource and fresh worker
        // params, the same factory the SDK uses.
        AdLoader loader = AdLoaderBuilder.createLoader(RuntimeEnvironment.getApplication(), new baiduSource(), item, null, new AdWorkerParams(), "scene");
        // With a null worker the loader belongs to no session, as with loadedBaiduAd, whose ads
        // the tests put in the cache.
        if (worker != null) {
            // The target worker and the session id both take the same session, so the loader
            // reports to that load's stats.
            loader.setTargetWorker(worker, session);
            loader.setSessionId(session);
        }
        return loader;
    }

    public static AdLoader loadedBaiduAd(String positionId, int priority, double ecpm) {
        AdLoader loader = baiduLoader(null, null, positionId, priority, ecpm);
        loader.load();
        // Idling lets the load's main-thread callbacks run, so the loader's result is delivered
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** loads worker as the app does; "loaded" or "failed" */
    public static String load(AdWorker worker) throws InterruptedException {
        // Written from the listener and read after LocalServer.await, which waits on this
        // reference.
        AtomicReference<String> result = new AtomicReference<>();
        worker.setListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                result.set("loaded");
            }

            @Override
            public void onAdFailed(String error) {
                result.set("failed");
            }
        });
        // The listener is set before loadInitial, so a result that arrives early is not missed.
        worker.loadInitial();
        LocalServer.await(result);
        return result.get();
    }
}
