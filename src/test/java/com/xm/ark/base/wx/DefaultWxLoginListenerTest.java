/*
 * Checks that DefaultWxLoginListener, on a failed login, answers its completion handler exactly
 * once with a JSON string that parses to an unsuccessful WxBindResult carrying code -1 and the
 * failure message. The handler keeps only what the one-argument complete receives, and its other
 * callbacks do nothing.
 */
package com.xm.ark.base.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.web.CompletionHandlerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultWxLoginListenerTest {

    @Test
    public void aFailedLoginAnswersThePageWithCodeMinusOneAndTheMessage() {
        List<String> answers = new ArrayList<>();
        // The listener reports through the wrapper it is given, so whatever this recorder collects
        // is the whole answer the page would get.
        new DefaultWxLoginListener(new CompletionHandlerWrapper() {
            @Override
            public void complete(String result) {
                answers.add(result);
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String progressData) {
            }
        }).onLoginFail("cancelled");

        // Exactly one answer is expected, so a second complete call with any text fails here
        // before the parsing below.
        assertEquals(1, answers.size());
        WxBindResult result = JSON.parseObject(answers.get(0), WxBindResult.class);
        assertFalse(result.isSuccess());
        assertEquals(-1, result.getCode());
        assertEquals("cancelled", result.getMsg());
    }
}
