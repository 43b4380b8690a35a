/*
 * Wraps one SharedPreferences file, opened by name in private mode from the stored context on
 * every call, with typed getters that return the given default when a key is absent and putters
 * that each store one value with apply.
 */
package framed.iydi.calculate.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private final Context context;
    private final String name;

    public PrefsHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor getEditor() {
        return this.getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        return this.getPrefs().getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.getPrefs().getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // success result comes back.
        this.getEditor().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        this.getEditor().putString(key, value).apply();
    }
}
