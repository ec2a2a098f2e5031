/*
 * The kind of record sent to Sensors: a tracked event, or a user-profile write.
 */
package com.xm.ark.sensorsdata;

/**
 * 神策事件的种类：事件，或设置用户属性
 */
enum EventType {
    TRACK,
    PROFILE_SET,
    PROFILE_SET_ONCE;

    boolean isTrack() {
        return this == TRACK;
    }

    boolean isProfile() {
        // Both profile kinds count here. TRACK is the only non-profile kind.
        return this == PROFILE_SET || this == PROFILE_SET_ONCE;
    }
}
