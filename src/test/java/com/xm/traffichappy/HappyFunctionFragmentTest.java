/*
 * Tests the happy function fragment both through its route and against a local HTTP server. The
 * first test gets the fragment from ARouter, hosts it in a plain activity and checks that its two
 * buttons start the collect and zoom pages. The second serves pages of image records from a JDK
 * HttpServer named by the app.host property. It waits for the grid to fill with page one and then,
 * after a scroll to the end, with page two.
 */
package com.xm.traffichappy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.xm.traffichappy.activity.HappyImageCollectActivity;
import com.xm.traffichappy.activity.HappyImageZoomActivity;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HappyFunctionFragmentTest {
    /**
     * Only the server test starts it. tearDown stops it and clears app.host, so no other test sees
     * either.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("app.host");
    }

    private static String page(int current, int count) throws Exception {
        StringBuilder records = new StringBuilder();
        for (int i = 0; i < count; i++) {
            records.append(i == 0 ? "" : ",").append("{\"sourceUrl\":\"http://127.0.0.1/").append(current).append('-').append(i).append(".gif\"}");
        }
        String json = "{\"current\":" + current + ",\"records\":[" + records + "]}";
        return "{\"code\":0,\"data\":\"" + URLEncoder.encode(json, "utf-8") + "\"}";
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, idling the main looper so posted UI updates land,
     * then asserts the count.
     */
    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void theRoutedPagesCollectAndZoomButtonsOpenTheirPagesThroughTheRoutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/happy/HappyFunctionFragment").navigation();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.requireView().findViewById(R.id.btn_image_collect).performClick();
        assertEquals(HappyImageCollectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        fragment.requireView().findViewById(R.id.btn_image_zoom).performClick();
        Intent zoom = shadowOf(app).getNextStartedActivity();
        assertEquals(HappyImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // This button starts the zoom page with an empty path extra.
        assertEquals("", zoom.getStringExtra("path"));
    }

    @Test
    public void theGridShowsPagesOneAndTwoFromTheServer() throws Exception {
        // Port 0 takes any free port; the real one is read back to build app.host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A request body naming pageNum 2 gets page two with three records; any other body
            // gets page one with four.
            int pageNum = body.contains("\"pageNum\":2") ? 2 : 1;
            byte[] reply;
            try {
                reply = page(pageNum, pageNum == 1 ? 4 : 3).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Utils.init(app);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HappyFunctionFragment fragment = new HappyFunctionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // The adapter holds one item beyond the records, so page one counts 1 + 4.
        waitFor(list, 1 + 4);

        // A 200-pixel-high layout gives the list a viewport, so the large scroll reaches its end
        // and asks for the next page.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, 100000);
        // Page two's three records bring the count to 1 + 4 + 3 = 8.
        waitFor(list, 1 + 4 + 3);
    }
}
