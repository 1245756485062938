/*
 * An Rx map step that pulls data.path out of an upload reply. It returns the path only when the
 * JSON code is "88888", and returns "" for null or empty text, any other code, or unparsable JSON.
 */
package core.app.utils;

import android.text.TextUtils;

import org.json.JSONObject;

import rx.functions.Func1;

final
class JsonPathParser implements Func1 {

    @Override
    public Object call(Object json) {
        return parsePath((String) json);
    }

    public String parsePath(String s) {
        String path = "";
        try {
            if(!TextUtils.isEmpty(s)) {
                JSONObject json = new JSONObject(s);
                String code = json.optString("code");
                if ("88888".equals(code)) {
                    // If a reply has that code but no data object, optJSONObject returns null; the
                    // resulting exception is caught and "" is returned.
                    path = json.optJSONObject("data").optString("path");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
