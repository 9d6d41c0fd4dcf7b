package com.zenretra.hads.file.ad;

import org.json.JSONObject;

/**
 * Turns a response body into the object a ResponseCallback receives as HttpResponse.data.
 */
public abstract class BaseParser<T> {

    public abstract Object parse(Object body);

    public static String readString(JSONObject json, String name) {
        Object value = json.opt(name);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }
}
