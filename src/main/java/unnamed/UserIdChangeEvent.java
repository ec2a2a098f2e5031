/*
 * BaseEvent carrying a String; the constructor passes what and data straight to the superclass.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 用户标识变化事件：what 为 1 时用户已登录，data 为新的用户标识
 */
public class UserIdChangeEvent extends BaseEvent<String> {

    public UserIdChangeEvent(int what, String data) {
        super(what, data);
    }
}
