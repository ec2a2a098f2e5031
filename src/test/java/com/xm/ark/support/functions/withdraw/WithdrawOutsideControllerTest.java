/*
 * Checks the withdraw controller against a local server. Each test sets the server's reply and
 * sends one request whose success and failure callbacks both write into one shared reference, then
 * reads back either the success data or a WithdrawError.
 */
package com.xm.ark.support.functions.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.xm.ark.base.net.LocalServer;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A withdraw request reaches the server; its data or its error comes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawOutsideControllerTest {

    @Rule
    public final LocalServer server = new LocalServer();
    /**
     * Holds the value of whichever callback fired; its type tells success (a JSONObject) from
     * failure (a WithdrawError).
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();
    private IWithdraw withdraw;

    @Before
    public void setUp() throws Exception {
        withdraw = new WithdrawOutsideController(RuntimeEnvironment.getApplication());
    }

    private void send() throws InterruptedException {
        withdraw.newRequest().success(answer::set).fail(answer::set).customizeWithdrawApply(1, 0.3, 2);
        // Waits on the reference before the test reads it, since the callbacks run asynchronously.
        LocalServer.await(answer);
    }

    @Test
    public void successDataComesBack() throws Exception {
        server.reply = "{\"\":{\"amount\":0.3}}";
        send();

        assertEquals(0.3, ((JSONObject) answer.get()).getDouble("amount"), 0);
        // The request the server saw must begin with a POST line.
        assertEquals(0, server.received.get().indexOf("POST /"));
    }

    @Test
    public void serverErrorComesBackAsWithdrawError() throws Exception {
        server.reply = "{\"\":7}";
        send();

        // The caller gets error code 11, not the 7 the server answered with.
        assertEquals(11, ((WithdrawError) answer.get()).getCode());
    }

    @Test
    public void requestNotStartedIsRefused() {
        // Calling withdraw() without newRequest() first leaves no request to send, and it throws.
        assertThrows(NullPointerException.class, () -> withdraw.withdraw());
    }
}
