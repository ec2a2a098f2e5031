/*
 * Reads a saved boolean through MmkvUtils; with nothing saved it answers false, so the Android id
 * stays in use.
 */
package com.obraren.tool.utils;

/** Whether the app's requests carry the ad SDK's device id instead of the Android id (saved switch). */
public class DeviceIdSwitch {

    private static final String ALTERNATE_ID_ENABLED = "alternate_id_enabled";

    public static boolean isAlternateIdEnabled() {
        return MmkvUtils.getBoolean(ALTERNATE_ID_ENABLED, false);
    }
}
