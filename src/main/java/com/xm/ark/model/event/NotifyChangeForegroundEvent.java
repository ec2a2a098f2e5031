/*
 * An event that carries only the foreground or background code, with no payload.
 */
package com.xm.ark.model.event;

import com.xm.ark.base.common.BaseEvent;

/**
 * 应用前后台切换事件：what 为 1 时回到前台，为 2 时进入后台
 */
public class NotifyChangeForegroundEvent extends BaseEvent<Object> {

    public NotifyChangeForegroundEvent(int what) {
        // The payload is always null. The code is the only data carried.
        super(what, null);
    }
}
