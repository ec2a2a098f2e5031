/*
 * Sends two cached events through StatReporter over a StatCacheNetController and checks that the
 * server received them in one POST. LocalServer records every request line and body. Because other
 * requests can reach it too, the test takes the first body that begins with the gzip magic bytes,
 * unpacks it and counts its events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        // An empty JSON object answers every request, the batch included.
        server.reply = "{}";
    }

    @Test
    public void cachedEventsGoUpAsOneBatch() throws Exception {
        StatCacheNetController controller = new StatCacheNetController(RuntimeEnvironment.getApplication());
        // One event has null data and the other an empty object, so the batch must hold 2 entries
        // whatever their data.
        new StatReporter(controller).report(List.of(StatUtil.createStat("a", null), StatUtil.createStat("b", new JSONObject())));
        // the SDK start's own requests may reach the server too: the batch is the gzipped body
        int batch = -1;
        // Polls up to 500 times, 10 ms apart, draining the main looper each round; batch stays -1
        // until some recorded body is gzipped.
        for (int i = 0; i < 500 && batch < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // Scans every body recorded so far and stops at the first gzipped one, whose index
            // becomes batch.
            for (int k = 0; k < server.bodies.size() && batch < 0; k++) {
                batch = gzipped(server.bodies.get(k)) ? k : -1;
            }
        }

        // If no gzipped body ever arrived, batch is still -1, get throws, and the test fails.
        assertTrue(server.requests.get(batch).startsWith("POST /"));
        // The whole body is unpacked before it is decoded as UTF-8 and parsed.
        byte[] body = new GZIPInputStream(new ByteArrayInputStream(server.bodies.get(batch))).readAllBytes();
        // the request's data and the batch's events sit under hidden (empty) keys
        assertEquals(2, new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONObject("").getJSONArray("").length());
    }

    /**
     * A gzip stream begins with the bytes 0x1f 0x8b; a body shorter than two bytes never counts as
     * one.
     */
    private static boolean gzipped(byte[] body) {
        return body.length > 1 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b;
    }
}
