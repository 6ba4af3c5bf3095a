/*
 * Keeps app settings in the default SharedPreferences behind one shared instance. init must run
 * before any other method: it opens the preferences, reads the key names from string resources
 * into static fields, and writes every setting back with its stored or default value. Getters read
 * with the same defaults, setOfflineMode writes one flag, and the user is stored as a Gson JSON
 * string and read back into a User.
 */
package mm.com.sellel.a.screens.more.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.User;

public class PreferencesController {

    private static final PreferencesController instance=new PreferencesController();

    public static PreferencesController getInstance(){
        return instance;
    }

    private static final String DEFAULT_LANGUAGE = "en";

    private static final boolean DEFAULT_AUTO_LOGIN = true;

    private static final boolean DEFAULT_OFFLINE_MODE= false;

    private String[] enableLanguages;
    private SharedPreferences sharedPreferences;

    /**
     * Null until init runs; being public and static, other classes can use these keys to read the
     * same entries.
     */
    public static String keyLanguage;
    public static String keyAutoLogin;
    public static String keyOfflineMode;
    public static String keyUser;

    public void init(Context context){
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        setPreferenceNames(context);
        setDefaults(context);
    }

    private void setPreferenceNames(Context context){
        keyLanguage = context.getString(R.string.pref_value_language);
        keyAutoLogin = context.getString(R.string.pref_value_auto_login);
        keyOfflineMode = context.getString(R.string.pref_value_offline_mode);
        keyUser = context.getString(R.string.pref_value_user);
    }

    /**
     * Set default values for all properties
     */
    private synchronized void setDefaults(Context c){
        // Writes the current value of each setting back, so on first run the defaults become
        // stored and later runs keep what was saved.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The language list must be loaded before getLanguage is called, since the fallback in
        // getDefaultLanguage iterates it.
        enableLanguages = c.getResources().getStringArray(R.array.pref_language_codes);
        editor.putString(keyLanguage, getLanguage());
        editor.putBoolean(keyAutoLogin, isAutoLogin());
        editor.putBoolean(keyOfflineMode, isOfflineMode());
        editor.apply();
    }

    /**
     * Get language
     */
    public String getLanguage(){
        // A stored language wins; the device-based fallback applies only while none is stored.
        return sharedPreferences.getString(keyLanguage, getDefaultLanguage());
    }

    /**
     * Get current device language code if it's allowed in {@link #enableLanguages}
     */
    private String getDefaultLanguage(){
        // For example, a device set to French gets "fr" if the codes array lists it, otherwise
        // "en".
        String currentLanguage = Locale.getDefault().getLanguage();
        for(String item: enableLanguages){
            if(item.equals(currentLanguage)){
                return currentLanguage;
            }
        }

        //return default lang
        return DEFAULT_LANGUAGE;
    }

    /**
     * Check whether auto login is enabled
     */
    public boolean isAutoLogin(){
        return sharedPreferences.getBoolean(keyAutoLogin, DEFAULT_AUTO_LOGIN);
    }

    /**
     * Check using offline mode
     */
    public boolean isOfflineMode(){
        return sharedPreferences.getBoolean(keyOfflineMode, DEFAULT_OFFLINE_MODE);
    }

    /**
     * Set using offline mode or not
     */
    public void setOfflineMode(boolean isOfflineMode){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(keyOfflineMode, isOfflineMode);
        editor.apply();
    }

    public void saveUser(User user){
         // Overwrites any stored user; apply writes to disk asynchronously, while later reads
         // through the same preferences already see the new value.
         sharedPreferences.edit().putString(keyUser, (new Gson()).toJson(user, User.class)).apply();
    }

    public User getUser(){
        String userJson = sharedPreferences.getString(keyUser, "");
        // A missing or empty entry yields null, as does JSON that fails to parse.
        if(TextUtils.isEmpty(userJson))
            return null;
        Gson gson = new Gson();
        try {
            return gson.fromJson(userJson, User.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
