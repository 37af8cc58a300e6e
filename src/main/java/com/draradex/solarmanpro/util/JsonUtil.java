/*
 * Wraps JSON text that is not an object under a "common" key, so that it can be read as an object;
 * null and text that starts with '{' or ends with '}' pass through unchanged.
 */
package com.draradex.solarmanpro.util;

public class JsonUtil {
    public static String formatJsonObject(String structure) {
        String jsonObj = structure;
        // 需要将数组形式的转换成正常的json格式
        if (jsonObj != null && jsonObj.startsWith("[") && jsonObj.endsWith("]")) {
            // "[1,2]" becomes {"common":[1,2]}, which now starts with '{' and so skips the next
            // check.
            jsonObj = "{\"common\":" + jsonObj + "}";
        }
        if (jsonObj != null && !jsonObj.startsWith("{") && !jsonObj.endsWith("}")) {
            // A quoted string keeps its quotes; bare text such as 12 gets quotes added, giving
            // {"common":"12"}.
            if (jsonObj.startsWith("\"") && jsonObj.endsWith("\"")) {
                jsonObj = "{\"common\":" + jsonObj + "}";
            } else {
                jsonObj = "{\"common\":\"" + jsonObj + "\"}";
            }
        }
        return jsonObj;
    }
}
