/*
 * Checks that an AdLoader made by AdLoaderFactory for an express feed item loads through a started
 * source, and that it reports both a fill and a no-fill. Each test first starts MMKV and
 * ModuleService. It then builds the position item, creates the loader, clears the store that
 * MMKVUtils opens, calls load and drains the main looper, so callbacks posted there have run
 * before the assertions.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.base.services.ModuleService;

import com.xm.ark.base.utils.MMKVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A network loader, made by its network's factory, loads through the network's SDK (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkLoaderTest {

    @Before
    public void startSdkParts() {
        // MMKV must be initialized before any store is opened, and baiduExpressLoader opens one
        // through MMKVUtils.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ModuleService.init(RuntimeEnvironment.getApplication());
    }

    /** the Baidu source as the SDK's start leaves it */
    private static baiduSource startedBaidu() {
        // The anonymous subclass calls initSucceed in its instance initializer, so the source is
        // already marked started when the factory receives it.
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
        // load may finish its work on the main looper; idle runs everything queued there, so the
        // loader's result is settled before it is returned.
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void loadsAnAd() {
        AdLoader loader = baiduExpressLoader("1001");
        // On a fill, getSucceedLoader gives back the loader itself, so assertSame checks which
        // loader succeeded and not just that one did.
        assertSame(loader, loader.getSucceedLoader());
    }

    @Test
    public void noFillIsAnAnswerWithoutAd() {
        AdLoader loader = baiduExpressLoader("nofill");
        // A no-fill leaves no succeeded loader but still stamps a finish time on the statistics
        // bean, so the request counts as answered.
        assertNull(loader.getSucceedLoader());
        assertTrue(loader.getStatisticsAdBean().getFinishRequestTime() > 0);
    }
}
