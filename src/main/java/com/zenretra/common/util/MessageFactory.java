package com.zenretra.common.util;

import android.os.Message;

/**
 * Builds a Message with a what and an obj.
 */
public final class MessageFactory {

    private MessageFactory() {
    }

    public static Message obtain(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    public static Message create(int what, Object obj) {
        return obtain(what, obj);
    }
}
