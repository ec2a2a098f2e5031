package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.coin.controller.UserNetController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResponseResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/** A net controller's request reaches a server on this machine, and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class NetControllerRequestTest {

    private ServerSocket server;
    private String reply;
    private byte[] replyBytes;
    private final AtomicReference<String> received = new AtomicReference<>();

    /**
     * A server on this machine that takes one request a connection and answers with the gzip of
     * reply, or with replyBytes as they are. It reads the request by hand: the SDK's header name is a hidden string, which is
     * empty here, and an HTTP library would refuse the request for it.
     */
    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
                    StringBuilder head = new StringBuilder();
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        head.append((char) in.read());
                    }
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                    byte[] body = new byte[length.find() ? Integer.parseInt(length.group(1)) : 0];
                    new DataInputStream(in).readFully(body);
                    received.set(head + new String(body, StandardCharsets.UTF_8));
                    ByteArrayOutputStream gzip = new ByteArrayOutputStream();
                    if (replyBytes != null) {
                        gzip.write(replyBytes);
                    } else {
                        try (GZIPOutputStream out = new GZIPOutputStream(gzip)) {
                            out.write(reply.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + gzip.size()
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(gzip.toByteArray());
                } catch (IOException closed) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        System.setProperty("scenead.host", "http://127.0.0.1:" + server.getLocalPort() + "/");
        ModuleService.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws IOException {
        server.close();
        System.clearProperty("scenead.host");
    }

    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void signedRequestReachesTheServerAndSuccessComesBack() throws Exception {
        reply = "{\"\":0}";
        AtomicReference<Object> success = new AtomicReference<>();
        new UserNetController(RuntimeEnvironment.getApplication())
                .submitCoinTask(5, 1, "task", response -> success.set("called"), error -> success.set(error));
        await(success);

        assertEquals("called", success.get());
        String request = received.get();
        assertTrue(request.startsWith("PUT /"));
        Matcher header = Pattern.compile("\r\n: (\\{.*\\})\r\n").matcher(request);
        assertTrue(header.find());
        JSONObject phead = new JSONObject(header.group(1));
        assertTrue(phead.getLong("WVBUVUJMWVpD") > 0);
        assertEquals(16, phead.getString("XlBeXlBMTUVW").length());
        String body = request.substring(request.indexOf("\r\n\r\n") + 4);
        assertEquals("task", new JSONObject(body).getJSONObject("").getString(""));
    }

    @Test
    public void serverErrorCodeReachesTheErrorListener() throws Exception {
        reply = "{\"\":7}";
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        new UserNetController(RuntimeEnvironment.getApplication())
                .fetchUserInfo(response -> { }, failure::set);
        await(failure);

        assertTrue(failure.get() instanceof QuavafenServerError);
        assertEquals(7, ((QuavafenServerError) failure.get()).getErrorCode());
    }

    @Test
    public void serverErrorIsAnsweredOnceWithTheCodeInTheModel() throws Exception {
        reply = "{\"\":9}";
        List<ResponseResult<BaseModel>> answers = new CopyOnWriteArrayList<>();
        AtomicReference<Object> first = new AtomicReference<>();
        RequestUtil.request(new UserNetController(RuntimeEnvironment.getApplication()), null,
                Request.Method.POST, "", BaseModel.class, null, answer -> {
                    answers.add(answer);
                    first.compareAndSet(null, answer);
                });
        await(first);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isSuccess());
        assertEquals(9, answers.get(0).getData().getCode());
        assertFalse(answers.get(0).getData().isSuccess());
    }

    @Test
    public void protobufAnswerIsReadFromTheEnvelopeOrItsErrorCode() throws Exception {
        AdConfigProto.AdConfigResp config = AdConfigProto.AdConfigResp.newBuilder().setStgId("s1").build();
        replyBytes = NetProtobuf.Response.newBuilder().setCode(0).setData(config.toByteString()).build().toByteArray();
        AtomicReference<AdConfigProto.AdConfigResp> answer = new AtomicReference<>();
        ProtobufNetRequest.requestBuilder(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .RequestProtobuf(AdConfigProto.AdConfigRequest.newBuilder().setPosition("p1").build())
                .Url(NetSeverUtils.getBaseHost()).Success(answer::set).build().request();
        await(answer);
        assertEquals("s1", answer.get().getStgId());
        assertTrue(received.get().contains("p1"));

        replyBytes = NetProtobuf.Response.newBuilder().setCode(4).setMsg("no").build().toByteArray();
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        ProtobufNetRequest.requestBuilder(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .Url(NetSeverUtils.getBaseHost()).Fail(failure::set).build().request();
        await(failure);
        assertEquals(4, ((QuavafenServerError) failure.get()).getErrorCode());
    }
}
