package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.base.net.LocalServer;
import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

/** A batch of cached statistics events going up through the statistics cache's net controller. */
@RunWith(RobolectricTestRunner.class)
public class StatReporterTest {

    @Rule
    public final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.reply = "{}";
    }

    @Test
    public void cachedEventsGoUpAsOneBatch() throws Exception {
        StatCacheNetController controller = new StatCacheNetController(RuntimeEnvironment.getApplication());
        new StatReporter(controller).report(List.of(StatUtil.createStat("a", null), StatUtil.createStat("b", new JSONObject())));
        LocalServer.await(server.received);

        assertTrue(server.received.get().startsWith("POST /"));
        byte[] body = new GZIPInputStream(new ByteArrayInputStream(server.receivedBody.get())).readAllBytes();
        // the request's data and the batch's events sit under hidden (empty) keys
        assertEquals(2, new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONObject("").getJSONArray("").length());
    }
}
