/*
 * Checks NetManager.validateResult. It must return false and report one failure to the response
 * for an empty list, for null, and for an object whose fields are all unset. It must return true
 * with no failure for an object holding a value and for a non-empty list.
 */
package com.xm.wifi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WifiConfig;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    @Test
    public void emptyListsAndObjectsWithoutValuesFail() {
        List<String> failures = new ArrayList<>();
        IResponse<Object> response = new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String message) {
                failures.add(code);
            }
        };
        NetManager manager = NetManager.Companion.getInstance();
        assertFalse(manager.validateResult(new ArrayList<>(), response, "list"));
        assertFalse(manager.validateResult(null, response, "null"));
        assertFalse(manager.validateResult(new Holder(), response, "fields"));
        // One onFailure call for each of the three refused values.
        assertEquals(3, failures.size());

        WifiConfig config = new WifiConfig();
        config.ssid = "home";
        assertTrue(manager.validateResult(config, response, "config"));
        assertTrue(manager.validateResult(new ArrayList<>(Collections.singletonList("x")), response, "list"));
        // The count stays at 3 because the accepted values reported no failure.
        assertEquals(3, failures.size());
    }

    /**
     * Its only field stays null, so it stands for an object without values.
     */
    static class Holder {
        String value;
    }
}
