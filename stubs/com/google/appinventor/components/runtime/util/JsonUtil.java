// Stand-in for the builder's JsonUtil: turns block values into JSON text and back, on org.json.
package com.google.appinventor.components.runtime.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;

public class JsonUtil {
    /**
     * Lists and arrays become JSON arrays, text is quoted, numbers and booleans are written plain,
     * null is null; anything else is written as its quoted text.
     */
    public static String getJsonRepresentation(Object value) throws JSONException {
        if (value == null) {
            return "null";
        }
        if (value instanceof Boolean || value instanceof Number) {
            return value.toString();
        }
        if (value instanceof List) {
            return arrayRepresentation(((List<?>) value).toArray());
        }
        return JSONObject.quote(value.toString());
    }

    private static String arrayRepresentation(Object[] items) throws JSONException {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        for (Object item : items) {
            joiner.add(getJsonRepresentation(item));
        }
        return joiner.toString();
    }

    /**
     * Arrays become YailLists, objects YailLists of [key, value] pairs in the text's order; text,
     * numbers and booleans stay as they are, and JSON null becomes null.
     */
    public static Object getObjectFromJson(String json) throws JSONException {
        return convert(new JSONTokener(json).nextValue());
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            YailList list = YailList.makeEmptyList();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            YailList pairs = YailList.makeEmptyList();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                pairs.add(YailList.makeList(new Object[] { key, convert(object.get(key)) }));
            }
            return pairs;
        }
        return (value == JSONObject.NULL) ? null : value;
    }
}
