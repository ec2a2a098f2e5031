/*
 * Sends real requests through the SDK's controllers and request builders to a LocalServer and
 * checks both sides: what reached the server and which listener got the answer. Each test sets the
 * reply before starting its request. LocalServer.await then idles the main looper until a listener
 * fills an AtomicReference, because Volley delivers responses on the main looper. JSON replies go
 * out gzipped by default; protobuf envelopes go as replyBytes.
 */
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
import com.xm.ark.coin.controller.UserNetController;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResponseResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A net controller's request reaches a server on this machine, and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class NetControllerRequestTest {

    /**
     * A new server per test, stopped afterwards by the rule.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void signedRequestReachesTheServerAndSuccessComesBack() throws Exception {
        // The reply code 0 is taken as success, so the success listener runs and the error
        // listener does not.
        server.reply = "{\"\":0}";
        AtomicReference<Object> success = new AtomicReference<>();
        new UserNetController(RuntimeEnvironment.getApplication())
                .submitCoinTask(5, 1, "task", response -> success.set("called"), error -> success.set(error));
        LocalServer.await(success);

        assertEquals("called", success.get());
        String request = server.received.get();
        assertTrue(request.startsWith("PUT /"));
        // The SDK's header has an empty name, so in the raw head its line reads ": " followed by
        // the JSON object.
        Matcher header = Pattern.compile("\r\n: (\\{.*\\})\r\n").matcher(request);
        assertTrue(header.find());
        JSONObject phead = new JSONObject(header.group(1));
        // Only the shape of the values is checked: a positive number under one key and a
        // 16-character string under the other.
        assertTrue(phead.getLong("WVBUVUJMWVpD") > 0);
        assertEquals(16, phead.getString("XlBeXlBMTUVW").length());
        // The body starts after the blank line that ends the head.
        String body = request.substring(request.indexOf("\r\n\r\n") + 4);
        assertEquals("task", new JSONObject(body).getJSONObject("").getString(""));
    }

    @Test
    public void serverErrorCodeReachesTheErrorListener() throws Exception {
        // A non-zero code, 7, reaches the error listener as a QuavafenServerError that carries
        // that code.
        server.reply = "{\"\":7}";
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        new UserNetController(RuntimeEnvironment.getApplication())
                .fetchUserInfo(response -> { }, failure::set);
        LocalServer.await(failure);

        assertTrue(failure.get() instanceof QuavafenServerError);
        assertEquals(7, ((QuavafenServerError) failure.get()).getErrorCode());
    }

    @Test
    public void serverErrorIsAnsweredOnceWithTheCodeInTheModel() throws Exception {
        server.reply = "{\"\":9}";
        // Every answer is kept, so a second delivery for the same request would show up in the
        // count.
        List<ResponseResult<BaseModel>> answers = new CopyOnWriteArrayList<>();
        AtomicReference<Object> first = new AtomicReference<>();
        RequestUtil.request(new UserNetController(RuntimeEnvironment.getApplication()), null,
                Request.Method.POST, "", BaseModel.class, null, answer -> {
                    answers.add(answer);
                    first.compareAndSet(null, answer);
                });
        LocalServer.await(first);
        // The extra idle after the first answer lets any second delivery run before the list is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        // The result reports success because an answer arrived, while the model inside keeps code
        // 9 and reports failure itself.
        assertTrue(answers.get(0).isSuccess());
        assertEquals(9, answers.get(0).getData().getCode());
        assertFalse(answers.get(0).getData().isSuccess());
    }

    @Test
    public void protobufAnswerIsReadFromTheEnvelopeOrItsErrorCode() throws Exception {
        AdConfigProto.AdConfigResp config = AdConfigProto.AdConfigResp.newBuilder().setStgId("s1").build();
        // An envelope with code 0 whose data is the serialized AdConfigResp; replyBytes sends it
        // unzipped.
        server.replyBytes = NetProtobuf.Response.newBuilder().setCode(0).setData(config.toByteString()).build().toByteArray();
        AtomicReference<AdConfigProto.AdConfigResp> answer = new AtomicReference<>();
        ProtobufNetRequest.requestBuilder(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .RequestProtobuf(AdConfigProto.AdConfigRequest.newBuilder().setPosition("p1").build())
                .Url(NetSeverUtils.getBaseHost()).Success(answer::set).build().request();
        LocalServer.await(answer);
        assertEquals("s1", answer.get().getStgId());
        // The protobuf body shows up in received as UTF-8 text, and the string field p1 stays
        // readable within it.
        assertTrue(server.received.get().contains("p1"));

        // Code 4 with no data goes to the Fail listener as a QuavafenServerError with code 4; the
        // Success listener is not set on this request.
        server.replyBytes = NetProtobuf.Response.newBuilder().setCode(4).setMsg("no").build().toByteArray();
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        ProtobufNetRequest.requestBuilder(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .Url(NetSeverUtils.getBaseHost()).Fail(failure::set).build().request();
        LocalServer.await(failure);
        assertEquals(4, ((QuavafenServerError) failure.get()).getErrorCode());
    }
}
