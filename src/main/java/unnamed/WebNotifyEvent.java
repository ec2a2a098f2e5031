/*
 * BaseEvent carrying a String id; the constructor passes what and data to the superclass.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 网页通知事件：what 为 0 时 data 是当前可见网页的唯一标识
 */
public class WebNotifyEvent extends BaseEvent<String> {

    public WebNotifyEvent(int what, String data) {
        super(what, data);
    }
}
