/*
 * Tests ad network loaders that AdLoaderFactory makes for a Baidu position, and Baidu's native ad
 * wrappers. Before each test, MMKV and ModuleService are set up with the Robolectric application.
 * baiduExpressLoader builds a position item, creates the loader, runs it and idles the main
 * looper, so results queued on that thread arrive before the test checks them. The exposure test
 * puts a dynamic proxy in place of NativeResponse so that the network reports a failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.base.services.ModuleService;

import com.xm.ark.base.utils.MMKVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A network loader, made by its network's factory, loads through the network's SDK (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkLoaderTest {

    @Before
    public void startSdkParts() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ModuleService.init(RuntimeEnvironment.getApplication());
    }

    /** the Baidu source as the SDK's start leaves it */
    private static baiduSource startedBaidu() {
        // An anonymous subclass whose instance initializer calls initSucceed, so the source counts
        // as started without running the SDK's start.
        return new baiduSource() {
            {
                initSucceed();
            }
        };
    }

    /** Baidu's express feed loader (ad type 11) */
    private static AdLoader baiduExpressLoader(String positionId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(positionId);
        item.setAdType(11);
        item.setBestWaiting(5000);
        AdLoader loader = AdLoaderFactory.createLoader(RuntimeEnvironment.getApplication(), startedBaidu(),
                item, new AdListenerBase(null, null), new AdWorkerParams(), "scene");
        // the bid records share their hidden store and key with values that the SDK's start saves
        MMKVUtils.mmkvWithID("").clear().commit();
        loader.load();
        // Idling runs the callbacks that load posted to the main thread, so the caller sees the
        // loader's final state.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void loadsAnAd() {
        AdLoader loader = baiduExpressLoader("1001");
        // A load that gets an ad makes the loader its own succeed loader.
        assertSame(loader, loader.getSucceedLoader());
    }

    @Test
    public void noFillIsAnAnswerWithoutAd() {
        AdLoader loader = baiduExpressLoader("nofill");
        assertNull(loader.getSucceedLoader());
        // Even without an ad, the finish time of the request is recorded, so no fill counts as an
        // answer and not as silence.
        assertTrue(loader.getStatisticsAdBean().getFinishRequestTime() > 0);
    }

    /** Baidu's native ads (feed and self-rendered) hear from the network that the registered ad's exposure failed */
    @Test
    public void aNativeAdWhoseExposureFailsReportsTheShowFailedWithTheNetworksCode() {
        // The proxy returns null for every method; on registerViewForInteraction it calls the
        // fourth argument, the interaction listener, with exposure failure code 3.
        NativeResponse response = (NativeResponse) Proxy.newProxyInstance(NativeResponse.class.getClassLoader(),
                new Class<?>[]{NativeResponse.class}, (proxy, method, args) -> {
                    if (method.getName().equals("registerViewForInteraction")) {
                        ((NativeResponse.AdInteractionListener) args[3]).onADExposureFailed(3);
                    }
                    return null;
                });
        List<ErrorInfo> failures = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                failures.add(errorInfo);
            }
        };
        View adView = new View(RuntimeEnvironment.getApplication());
        // Both wrappers register the same proxy and ad view, so each hears the failure once
        // through the shared listener.
        new BaiduNativeAd2(response, listener).registerView(new FrameLayout(RuntimeEnvironment.getApplication()),
                Collections.singletonList(adView));
        new BaiduNativeAd3(RuntimeEnvironment.getApplication(), response, listener)
                .registerView(new FrameLayout(RuntimeEnvironment.getApplication()), Collections.singletonList(adView));
        shadowOf(Looper.getMainLooper()).idle();

        // One failure comes from each wrapper, and each keeps the network's code 3 unchanged.
        assertEquals(2, failures.size());
        assertEquals(3, failures.get(0).getCode());
        assertEquals(3, failures.get(1).getCode());
    }
}
