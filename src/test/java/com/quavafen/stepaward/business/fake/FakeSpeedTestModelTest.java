/*
 * Serves a 64 KiB file from a local HttpServer, points speedtest.url at it, starts the model's
 * timer and waits up to ten seconds for its finish listener. It idles the main looper between
 * sleeps so that work the model posts there can run.
 */
package com.quavafen.stepaward.business.fake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakeSpeedTestModelTest {
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared after each test so the URL does not carry over into other tests that share the
        // JVM.
        System.clearProperty("speedtest.url");
    }

    @Test
    public void startedTimerRunsTheTestToItsEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            // The fixed length matches the 65,536 bytes written, so the body is sent with a
            // declared length and not chunked.
            exchange.sendResponseHeaders(200, 64 * 1024);
            exchange.getResponseBody().write(new byte[64 * 1024]);
            exchange.close();
        });
        server.start();
        System.setProperty("speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/file");

        CountDownLatch finished = new CountDownLatch(1);
        FakeSpeedTestModel model = new FakeSpeedTestModel();
        model.setFinishListener(finished::countDown);
        model.startTimer();
        for (int i = 0; i < 1000 && finished.getCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, finished.getCount());
    }
}
