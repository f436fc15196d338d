// Stand-in for the builder's TinyDB component: values are kept as JSON in the SharedPreferences
// file "TinyDB1".
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.JsonUtil;

import org.json.JSONException;

public class TinyDB extends AndroidNonvisibleComponent {

    /**
     * Fixed in this stub, whereas the real TinyDB's Namespace property can change this file, with
     * TinyDB1 as its default.
     */
    private static final String NAMESPACE = "TinyDB1";

    private final SharedPreferences preferences;

    public TinyDB(ComponentContainer container) {
        super(container.$form());
        preferences = form.getSharedPreferences(NAMESPACE, Context.MODE_PRIVATE);
    }

    public void StoreValue(String tag, Object valueToStore) {
        try {
            preferences.edit().putString(tag, JsonUtil.getJsonRepresentation(valueToStore)).commit();
        } catch (JSONException e) {
            throw new YailRuntimeError("Value failed to convert to JSON.", "JSON Creation Error.");
        }
    }
}
