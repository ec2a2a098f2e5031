/*
 * Passes a step code in what and an optional WithdrawBean payload on to BaseEvent.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

/** A withdraw request's steps (WithdrawController): 1 sent, 2 answered with its bean, 3 failed. */
public class WithdrawEvent extends BaseEvent<WithdrawBean> {

    public WithdrawEvent(int what) {
        // For steps that carry no bean; the payload is null.
        this(what, null);
    }

    public WithdrawEvent(int what, WithdrawBean data) {
        super(what, data);
    }
}
