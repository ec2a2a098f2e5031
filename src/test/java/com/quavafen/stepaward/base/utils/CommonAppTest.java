package com.quavafen.stepaward.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonAppTest {

    @Test
    public void theManifestStartsCommonApp() {
        CommonApp app = CommonApp.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app.getApplicationContext(), app.getContext());
        assertFalse(app.isAdDisabled());
    }
}
