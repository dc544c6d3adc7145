/*
 * Replaces part of the watch vendor's SDK for this app: the one-time setup that keeps the
 * application context and the preference defaults.
 */
package cn.appscomm.presenter;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Set up once from {@code Application.onCreate}. Keeps the application context (used by the
 * preferences, the local database and the utilities) and two maps of preference defaults, keyed
 * by the names in {@link cn.appscomm.sp.SPKey} (values String, Integer, Long, Boolean or Float):
 * <ul>
 * <li>stateSPMap: defaults of the watch's state, the values the watch reports (switches,
 * vibration modes, do-not-disturb, preset sleep, heart-rate and watch-face settings ...);</li>
 * <li>defaultMap: defaults of the app's own settings (goals, units, formats, home order ...).</li>
 * </ul>
 * A preference getter returns the stored value, else the key's value in defaultMap, else in
 * stateSPMap, else "" / 0 / 0L / 0f / false.
 */
public enum PresenterAppContext {
    INSTANCE;

    private Context context;
    private Map<String, Object> stateSPMap = Collections.emptyMap();
    private Map<String, Object> defaultMap = Collections.emptyMap();

    /**
     * @param context    the application context
     * @param a          unused by this replacement
     * @param b          unused by this replacement
     * @param appName    e.g. "ZeFit4"; unused by this replacement
     * @param appVersion e.g. "1.4.9"; unused by this replacement
     * @param keyId      cloud credentials id; unused by this replacement
     * @param keySecret  cloud credentials secret; unused by this replacement
     * @param c          unused by this replacement
     * @param stateSPMap defaults of the watch-state preference keys (may be null)
     * @param defaultMap defaults of the app-setting preference keys (may be null)
     */
    public void init(Context context, boolean a, boolean b, String appName, String appVersion, String keyId,
                     String keySecret, boolean c, Map<String, Object> stateSPMap, Map<String, Object> defaultMap) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.stateSPMap = stateSPMap != null ? new HashMap<>(stateSPMap) : Collections.<String, Object>emptyMap();
        this.defaultMap = defaultMap != null ? new HashMap<>(defaultMap) : Collections.<String, Object>emptyMap();
    }

    /** The application context given to init, null before it. */
    public Context getContext() {
        return context;
    }

    /** Default of a preference key: its defaultMap value, else its stateSPMap value, else null. */
    public Object getDefaultValue(String key) {
        Object value = defaultMap.get(key);
        return value != null ? value : stateSPMap.get(key);
    }
}
