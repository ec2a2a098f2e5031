/*
 * Starts the SDK, takes its purchase service and orders a commodity once for each of pay types 1
 * and 2. The server answers every order request with the same reply, which holds an order value.
 * Each order must end in the failure callback with code -1, because no pay service reports the
 * payment as paid. The server is created inside the test rather than as a rule, so the test stops
 * it itself at the end.
 */
package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CommonResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** An order of the SDK's purchase service comes from the server, and its payment ends unpaid: no pay service answers paid. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {

    @Test
    public void orderedCommodityEndsUnpaid() throws Exception {
        LocalServer server = new LocalServer();
        server.gzip = false;
        server.reply = "{\"\":{\"\":\"order\"}}";
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        FunctionInnerBuy service = AdSdkManager.getInnerBuyService();
        assertTrue(service instanceof InnerBuyService);
        FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
        config.setCommodityID("vip");
        config.setCommodityNum(1);
        AtomicReference<Object> answer = new AtomicReference<>();
        for (int payType : new int[] {1, 2}) {
            // The reference is cleared before each round, so await waits for this round's answer
            // and not the previous one.
            answer.set(null);
            // Each order gets a freshly set-up activity to pay from.
            service.orderWithCommodity(Robolectric.setupActivity(Activity.class), payType, config, answer::set, answer::set);
            LocalServer.await(answer);
            assertEquals(-1, ((CommonResp) answer.get()).getCode());
        }
        server.stop();
    }
}
