/*
 * Static wrappers over org.json that return null or 0 instead of throwing. The object or array
 * passed in must itself be non-null, since each method calls into it.
 */
package com.draradex.localmodelibrary.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient JSON reads: a missing or mistyped value gives null (or 0) instead of an exception.
 */
public class JSONUtil {

    public static JSONArray getJSONArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        return jsonObject.optJSONArray(key);
    }

    public static JSONObject getJSONObject(JSONArray jsonArray, int index) {
        return jsonArray.optJSONObject(index);
    }

    public static String getString(JSONObject jsonObject, String key) {
        // isNull also catches an explicit JSON null, which optString would otherwise turn into
        // text.
        return jsonObject.isNull(key) ? null : jsonObject.optString(key, null);
    }

    public static int getInt(JSONObject jsonObject, String key) {
        return jsonObject.optInt(key);
    }

    public static int getInt(JSONArray jsonArray, int index) {
        return jsonArray.optInt(index);
    }

    public static double getDouble(JSONObject jsonObject, String key) {
        // The explicit default makes a missing or non-numeric value read as 0 rather than NaN.
        return jsonObject.optDouble(key, 0);
    }
}
