/*
 * The SDK calls run before its logout hint opens; it clears every value SettingsStore holds, not
 * only the user's.
 */
package com.quavafen.stepaward.module.logout;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import unnamed.SettingsStore;

/** Before the SDK's logout hint opens, the app forgets the logged-in user. */
public class BeforeLogoutHandler implements IBeforeLogoutHint {

    @Override
    public void run() {
        SettingsStore.clearAll();
    }
}
