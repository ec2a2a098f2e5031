package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The sign page shows the days signed that the server answers, signs in, and closes. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    private HttpServer server;
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.host");
    }

    private static void waitForText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 500 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void showsTheSignedDaysSignsInAndCloses() throws Exception {
        reply = "{\"code\":0,\"data\":{\"signCount\":3}}";
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.sign_count);
        waitForText(count, "3");

        reply = "{\"code\":0,\"data\":{\"signCount\":4}}";
        activity.findViewById(R.id.sign_button).performClick();
        waitForText(count, "4");

        activity.findViewById(R.id.sign_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
