/*
 * Wraps one SharedPreferences file, either the application default or a named private one, for
 * typed reads and writes. Each instance takes a single editor in its constructor. Every put writes
 * through that editor, applies it asynchronously and returns this, so puts can be chained. String
 * lists are stored as one JSON array string under a single key and parsed back into a new
 * ArrayList on read.
 */
package core.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import core.android.manager.YActivityM;

/**
 * SharedPreferences of the application. Every put is applied at once, so callers need not
 * commit; commit() writes synchronously.
 */
public class ABPrefsUtil {

    private final SharedPreferences prefs;
    /**
     * Public and shared by every put of this instance; commit() writes whatever is pending in it
     * synchronously and returns whether the write succeeded.
     */
    public SharedPreferences.Editor editor;

    private ABPrefsUtil(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /**
     * The application's default preferences.
     */
    public static ABPrefsUtil getPrefsUtil() {
        return new ABPrefsUtil(PreferenceManager.getDefaultSharedPreferences(YActivityM.getApplication()));
    }

    public static ABPrefsUtil getPrefsUtil(String name) {
        return new ABPrefsUtil(YActivityM.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public ABPrefsUtil putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
        return this;
    }

    public ABPrefsUtil putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
        return this;
    }

    /**
     * Stored as a JSON array string.
     */
    public ABPrefsUtil putStringList(String key, List<String> list) {
        JSONArray array = new JSONArray();
        // A null list stores an empty JSON array, so a later getStringList returns an empty list,
        // just as for a key never written.
        if (list != null) {
            for (String item : list) {
                array.put(item);
            }
        }
        return putString(key, array.toString());
    }

    public boolean commit() {
        return editor.commit();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * A new mutable list; empty when nothing is stored.
     */
    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<String>();
        String json = prefs.getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Malformed stored JSON is only logged; any items parsed before the failure stay in
            // the returned list.
            e.printStackTrace();
        }
        return list;
    }
}
