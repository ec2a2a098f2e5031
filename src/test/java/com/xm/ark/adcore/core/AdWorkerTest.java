package com.xm.ark.adcore.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.ext.SceneAdSdkExt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** An AdWorker made as the app makes it asks the config server for its position and ends in its listener. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private LocalServer server;

    @Before
    public void startSdk() throws Exception {
        server = new LocalServer();
        server.reply = "{}";
        SceneAdSdkExt.init(RuntimeEnvironment.getApplication(),
                SceneAdParams.builder().setPrdid("prd-7").setChannel("3").build(), null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void positionWhoseNetworkIsNotThereEndsInAdFailed() throws Exception {
        AdConfigProto.AdConfigResp config = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(1).setStgId("stg").setVrAdPosId("pos-1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("unit-1").setAdPlatform("NONE").setAdType(3).setOutSort(1).setInSort(1))
                .build();
        server.replyBytes = NetProtobuf.Response.newBuilder().setCode(0).setData(config.toByteString()).build().toByteArray();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> failed = new AtomicReference<>();

        new AdWorker(activity, new SceneAdRequest("pos-1"), new AdWorkerParams(), new AdEventListener() {
            @Override
            public void onAdFailed(String error) {
                failed.set(String.valueOf(error));
            }
        }).loadInitial();
        LocalServer.await(failed);

        assertNotNull(failed.get());
        assertTrue(server.received.get().contains("pos-1"));
    }
}
