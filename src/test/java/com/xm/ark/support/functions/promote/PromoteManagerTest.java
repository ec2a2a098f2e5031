package com.xm.ark.support.functions.promote;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.support.functions.FunctionEntrance;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The promotion link comes from the server once and then from the cache; no link, an id below one or an error answers false. */
@RunWith(RobolectricTestRunner.class)
public class PromoteManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicReference<String> answer = new AtomicReference<>();
    /**
     * The callback records success and link as one string; a failure records "false null".
     */
    private final IPromoteCallback callback = (success, link) -> answer.set(success + " " + link);
    @Rule
    public final LocalServer server = new LocalServer();

    @Before
    public void startSdk() throws Exception {
        // The default reply is set before the SDK starts, so requests made during start-up get an
        // answer.
        server.reply = "{}";
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
    }

    /**
     * The reference is reset before each request, so the value read back belongs to this call.
     */
    private String ask(int linkId) throws InterruptedException {
        answer.set(null);
        FunctionEntrance.getPromoteLink(app, linkId, callback);
        LocalServer.await(answer);
        return answer.get();
    }

    @Test
    public void linkComesFromTheServerThenFromTheCache() throws Exception {
        server.reply = "{\"\":{\"\":\"https://promote/1\"}}";
        assertEquals("true https://promote/1", ask(1));
        server.reply = "{\"\":{\"\":\"https://promote/2\"}}";
        // The server now offers a different link, but id 1 still answers with the first link, so
        // the cached value was used.
        assertEquals("true https://promote/1", ask(1));
    }

    @Test
    public void noLinkAnIdBelowOneOrAnErrorAnswersFalse() throws Exception {
        server.reply = "{\"\":{}}";
        // Id 2 is not cached, and this reply holds no link, so the answer is false.
        assertEquals("false null", ask(2));
        assertEquals("false null", ask(0));
        server.reply = "{\"\":7}";
        // A reply whose inner value is a bare number is an error and answers false.
        assertEquals("false null", ask(3));
    }
}
