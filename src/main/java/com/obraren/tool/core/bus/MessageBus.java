/*
 * Wraps each key and value in a Message and posts it to greenrobot's default EventBus, where
 * subscribers to Message filter by key.
 */
package com.obraren.tool.core.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a keyed value to the app's EventBus: a subscriber of {@link Message} sees each one.
 */
public class MessageBus {

    public static void post(String key, Object value) {
        EventBus.getDefault().post(new Message(key, value));
    }

    public static final class Message {
        public final String key;
        public final Object value;

        /**
         * Package-private, so code outside this package cannot create a Message.
         */
        Message(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
