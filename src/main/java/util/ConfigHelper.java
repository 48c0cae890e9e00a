package util;

import android.content.Context;

/**
 * Reads and writes the app's SharedPreferences. Only Integer values are stored.
 */
public class ConfigHelper {
	public static Object getSharePref(Context context, String file, String key, Object defaultValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, (Integer) defaultValue);
	}

	public static void setSharePref(Context context, String file, String key, Object value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, (Integer) value).commit();
	}
}
