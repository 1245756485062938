/*
 * An Rx map step that returns data.path from an upload reply when its code is "88888", and ""
 * otherwise. Empty or unparsable text, and a reply without a data object, throw inside the try and
 * also end as "".
 */
package core.app.utils;

import org.json.JSONObject;

import rx.functions.Func1;

final
class UploadPathParser implements Func1 {

    @Override
    public Object call(Object json) {
        return parseUploadPath((String) json);
    }

    public String parseUploadPath(String s) {
        String path = "";
        try {
            JSONObject json = new JSONObject(s);
            String code = json.optString("code");
            if ("88888".equals(code)) {
                path = json.optJSONObject("data").optString("path");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
