/*
 * Runs the app's request layer against a com.sun.net.httpserver server bound to a free local port.
 * setUp starts the server, publishes its address in the app.host system property and marks the app
 * debuggable. Each test sets reply, fires a request and waits in await until a callback writes
 * answer. It then checks both the callback's value and the request line that the server stored in
 * received. Teardown stops the server and clears the property after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.response.IResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The app's requests go to a server on this machine, and its answers come back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {

    private HttpServer server;
    private String reply;
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<Object> answer = new AtomicReference<>();

    /** The test environment of a debuggable build, with its host pointed at the server. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress later reports when app.host
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single handler serves every path: it records the method, URI and body, then writes
        // reply.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // Reads one byte at a time until end of stream; a GET with no body leaves the
                // string empty.
                for (int read; (read = in.read()) >= 0; ) {
                    body.write(read);
                }
            }
            // For a GET this gives "GET /list?type=2 ", where the trailing space stands for the
            // empty body.
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // A reply starting with { is sent with status 200; any other text, such as down, is
            // sent with 500, which the last test expects to see as HTTP 500.
            exchange.sendResponseHeaders(reply.startsWith("{") ? 200 : 500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The host ends with a slash, so a path such as list is appended directly.
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // The installed package record is changed in place, so later reads of ApplicationInfo
        // flags include FLAG_DEBUGGABLE.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges; clearing app.host keeps this
        // port out of other tests.
        server.stop(0);
        System.clearProperty("app.host");
    }

    /**
     * Stores the data on success, or "code message" on failure, so each test can compare a single
     * value.
     */
    private <T> IResponse<T> callback() {
        return new IResponse<T>() {
            @Override
            public void onSuccess(T data) {
                answer.set(data);
            }

            @Override
            public void onFailure(String code, String message) {
                answer.set(code + " " + message);
            }
        };
    }

    /**
     * Waits up to 500 rounds of 10 ms, about 5 s, draining the main looper each round because
     * callbacks may be posted there. On timeout it returns quietly and leaves answer null, so the
     * assertions fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postCarriesItsParamsAndTheDataComesBackAsTheCallbacksType() throws Exception {
        // Only the envelope's data object reaches onSuccess, and it is typed by the callback as
        // JSONObject.
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"count\":3}}";
        NetworkApi.fetchJsonWithParam("v", new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                answer.set(data);
            }

            @Override
            public void onFailure(String code, String message) {
                answer.set(code);
            }
        });
        await();

        assertEquals(3, ((JSONObject) answer.get()).getIntValue("count"));
        // fetchJsonWithParam posts its argument as a JSON body to the host's root path.
        assertEquals("POST / {\"\":\"v\"}", received.get());
    }

    @Test
    public void getCarriesItsParamsInTheQuery() throws Exception {
        reply = "{\"code\":0,\"data\":5}";
        // For a GET, addParam puts the value into the query as type=2 and sends no body.
        NetworkManager.getService(System.getProperty("app.host") + "list").addParam("type", 2)
                .execute(this.<Integer>callback());
        await();

        // data 5 arrives as an Integer because the callback is typed Integer, so it equals the
        // boxed 5.
        assertEquals(5, answer.get());
        assertEquals("GET /list?type=2 ", received.get());
    }

    @Test
    public void serverErrorCodeAndFailedExchangeReachOnFailure() throws Exception {
        // A well-formed envelope with a nonzero code goes to onFailure with code and msg as
        // strings, giving "500 busy".
        reply = "{\"code\":500,\"msg\":\"busy\"}";
        NetworkApi.fetchInteger(callback());
        await();
        assertEquals("500 busy", answer.get());

        // answer is reset so that await waits for the second callback instead of returning at
        // once.
        answer.set(null);
        // A non-JSON body sent with status 500 fails at the HTTP level: the code becomes -1 and
        // the message HTTP 500.
        reply = "down";
        NetworkApi.fetchInteger(callback());
        await();
        assertEquals("-1 HTTP 500", answer.get());
    }
}
