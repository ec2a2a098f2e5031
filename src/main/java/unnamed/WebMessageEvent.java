/*
 * BaseEvent carrying a WebMessageData; the constructor passes what and data straight to the
 * superclass.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 发给网页的消息事件：what 为 0 时把 data 交给网页
 */
public class WebMessageEvent extends BaseEvent<WebMessageData> {

    public WebMessageEvent(int what, WebMessageData data) {
        super(what, data);
    }
}
