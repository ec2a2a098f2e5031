/*
 * Test rule around the JDK's HttpServer. The constructor binds, starts and publishes the address,
 * so the server is live as soon as it is built. stop, or the rule's after, shuts it down and
 * removes the property. Tests set reply before the call they expect it to answer and read requests
 * to count the calls that arrived.
 */
package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * A server on 127.0.0.1 for the app's requests: the test environment of a debuggable build with
 * the system property app.host pointed at it. Every request gets the current reply. As a rule of
 * a test class it stops after each test.
 */
public class AppTestServer extends ExternalResource {
    /**
     * volatile because the handler reads it on the server's thread while tests write it on their
     * own.
     */
    public volatile String reply = "{\"code\":0}";
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public AppTestServer() {
        try {
            // Port 0 lets the system pick a free port, which getAddress reads back below.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so the declared length matches the bytes written
            // even for non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager shadow sets the flag on the live package info, so later
        // reads of applicationInfo see a debuggable build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    public void stop() {
        // Delay 0 stops at once without waiting for exchanges still in flight.
        server.stop(0);
        System.clearProperty("app.host");
    }

    @Override
    protected void after() {
        stop();
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and a looper idle; when the limit passes it returns
        // without failing, so callers assert the condition themselves.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
