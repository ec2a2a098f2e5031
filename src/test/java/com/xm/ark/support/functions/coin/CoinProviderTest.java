/*
 * Sends coin requests through FunctionCoin to a LocalServer whose reply each test sets. Both the
 * success and the failure callback write into one shared reference, so the outcome is told apart
 * by the object's type. Success gives an OperateCoinInfo, and failure gives a CommonResp with a
 * code. Each test waits on the reference with LocalServer.await before reading it.
 */
package com.xm.ark.support.functions.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.FunctionCoin;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A coin request of FunctionCoin reaches the server (through CoinProvider); the answer or the error comes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CoinProviderTest {

    @Rule
    public final LocalServer server = new LocalServer();
    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * reference.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // The application proxy must be initialised before FunctionCoin makes any request.
        BaseApplicationProxy.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedCoinsComeBack() throws Exception {
        // The reply is sent uncompressed here; listWithoutItsArrayIsAnError keeps the server's
        // default.
        server.gzip = false;
        server.reply = "{\"\":{}}";
        FunctionCoin.addCoin("user", 1, 2.5, answer::set, answer::set);
        LocalServer.await(answer);

        assertTrue(answer.get() instanceof OperateCoinInfo);
        // The request line shows that the coin is added with a POST.
        assertTrue(server.received.get().startsWith("POST /"));
    }

    @Test
    public void serverErrorComesBackWithItsCode() throws Exception {
        server.gzip = false;
        server.reply = "{\"\":7}";
        FunctionCoin.getUserCoinInfo("user", answer::set, answer::set);
        LocalServer.await(answer);

        // The number the server replies with, 7, comes back unchanged as the error code.
        assertEquals(7, ((CommonResp) answer.get()).getCode());
    }

    @Test
    public void listWithoutItsArrayIsAnError() throws Exception {
        server.reply = "{\"\":{}}";
        FunctionCoin.getUserCoinDetailInfo("user", answer::set, answer::set);
        LocalServer.await(answer);

        // The same reply that succeeds for addCoin fails here, with code -1, because the detail
        // list expects an array the reply lacks.
        assertEquals(-1, ((CommonResp) answer.get()).getCode());
    }
}
