/*
 * Runs SpeedTester against a local HTTP server serving a 512 KB file, and against a closed port.
 * It records the progress callbacks and the two finish values. The assertions require the finish's
 * testTime to be the integer mean of the progress testTime samples and its avgSpeed to be that
 * value divided by 4. Both values must be 0 when no connection can be made.
 */
package com.zensaza.traffic.util.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedTesterTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("speedtest.url");
    }

    @Test
    public void measuresTheDownloadFromTheTestServer() throws Exception {
        // 512 KB of zero bytes, sent whole with its length before the exchange closes.
        byte[] file = new byte[512 * 1024];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.close();
        });
        server.start();
        System.setProperty("speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/file");

        List<Long> progress = new CopyOnWriteArrayList<>();
        // finish[0] takes onFinish's testTime, and finish[1] takes its avgSpeed.
        long[] finish = new long[2];
        assertTrue(runUntilFinished(progress, finish));
        assertTrue(progress.size() > 0);
        long sum = 0;
        for (long sample : progress) {
            sum += sample;
        }
        // Integer division throughout: samples 10, 20 and 31 sum to 61, giving 20, and an expected
        // avgSpeed of 5.
        assertEquals(sum / progress.size(), finish[0]);
        assertEquals(finish[0] / 4, finish[1]);
        assertTrue(finish[0] > 0);
    }

    @Test
    public void aDownloadThatCannotConnectFinishesWithNoSpeed() throws Exception {
        // Port 1 on loopback refuses the connection.
        System.setProperty("speedtest.url", "http://127.0.0.1:1/file");
        // Starts at -1, so a finish that reports zeros can be told apart from values never
        // written.
        long[] finish = {-1, -1};
        assertTrue(runUntilFinished(new CopyOnWriteArrayList<>(), finish));
        assertEquals(0, finish[0]);
        assertEquals(0, finish[1]);
    }

    /** runs a test as the speed page does, noting each progress and the finish's two values; true once it finished */
    private static boolean runUntilFinished(List<Long> progress, long[] finish) throws InterruptedException {
        CountDownLatch finished = new CountDownLatch(1);
        SpeedTester tester = new SpeedTester.Builder()
                .setListener(new SpeedTester.SpeedListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(long testTime, long avgSpeed) {
                        finish[0] = testTime;
                        finish[1] = avgSpeed;
                        finished.countDown();
                    }

                    @Override
                    public void onProgress(long testTime, long speed) {
                        // Only each sample's testTime is kept, because the first test averages
                        // those values.
                        progress.add(testTime);
                    }
                })
                .setSampleCount(100)
                .setIntervalMs(2000)
                .build();
        tester.start();
        // Up to 1000 rounds of 10 ms (about 10 s), idling the main looper so that callbacks posted
        // to it run.
        for (int i = 0; i < 1000 && finished.getCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return finished.getCount() == 0;
    }
}
