/*
 * Checks both of PushManager's server calls against AppTestServer in one test. registerPushId
 * passes the data of a code 0 reply to the callback, then checkClientStatus does the same through
 * the same callback. answers holds one value at a time, so it is emptied between the two calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.AppTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The push id is posted to the app's server, and the client status is asked of it. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private final AtomicReference<Object> answers = new AtomicReference<>();
    /** Keeps the data of an answer, or the message of a failure. */
    private final IResponse<Object> answer = new IResponse<Object>() {
        @Override public void onSuccess(Object data) { answers.set(data); }

        @Override public void onFailure(String code, String msg) { answers.set(msg); }
    };

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void registersThePushIdAndAsksTheClientStatus() throws Exception {
        AppTestServer server = new AppTestServer();
        PushManager push = PushManager.getInstance(RuntimeEnvironment.getApplication());
        server.reply = "{\"code\":0,\"data\":\"registered\"}";
        push.registerPushId(1, "id-1", answer);
        AppTestServer.waitFor(() -> answers.get() != null);
        // getAndSet(null) reads the first answer and empties the slot, so the next waitFor cannot
        // pass on a stale value.
        assertEquals("registered", answers.getAndSet(null));

        server.reply = "{\"code\":0,\"data\":\"online\"}";
        // The raw cast lets the Object callback fill whatever callback type checkClientStatus
        // declares, which is why the warnings are suppressed.
        push.checkClientStatus(1, (IResponse) answer);
        AppTestServer.waitFor(() -> answers.get() != null);
        assertEquals("online", answers.get());
        server.stop();
    }
}
