// Stand-in for libGDX's Preferences (the type of GameData.prefs; the code never names it). Values
// are kept in memory per preferences name, in a static map, so they survive a game restart within
// one JVM. The code calls both the obfuscated a(..) and the real putInteger/flush. Written from the
// callers.
package com.badlogic.gdx;

import java.util.HashMap;
import java.util.Map;

public class Preferences {
    private static final Map<String, Map<String, Object>> STORE = new HashMap<>();

    private final Map<String, Object> values;

    /** Internal: how GameData gets its preferences (libGDX's Gdx.app.getPreferences(name)). */
    public Preferences(String name) {
        synchronized (STORE) {
            values = STORE.computeIfAbsent(name, k -> new HashMap<>());
        }
    }

    /** putBoolean */
    public void a(String key, boolean value) {
        values.put(key, value);
    }

    /** putInteger */
    public void a(String key, int value) {
        values.put(key, value);
    }

    public void putInteger(String key, int value) {
        values.put(key, value);
    }

    /** flush: values are already kept, nothing is written anywhere. */
    public void a() {
    }

    /**
     * Also writes nothing; libGDX's flush saves to storage.
     */
    public void flush() {
    }

    // Internal: read back by GameData when it loads (real names; the obfuscated a(String,int) is
    // already putInteger).
    public int getInteger(String key, int defValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }
}
