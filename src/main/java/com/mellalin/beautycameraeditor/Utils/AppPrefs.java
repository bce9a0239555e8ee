package com.mellalin.beautycameraeditor.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the chosen frame (pip id and effect folder), whether the tutorial was
 * shown, and the BIT128 key that is stripped from the effect files.
 */
public class AppPrefs {
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public String getPipId() {
        return preferences.getString("pipId", "");
    }

    public void setPipId(String pipId) {
        preferences.edit().putString("pipId", pipId).apply();
    }

    public String getPipName() {
        return preferences.getString("pipName", "");
    }

    public void setPipName(String pipName) {
        preferences.edit().putString("pipName", pipName).apply();
    }

    public String getisTutorialDialog() {
        return preferences.getString("isTutorialDialog", "");
    }

    public void setisTutorialDialog(String isTutorialDialog) {
        preferences.edit().putString("isTutorialDialog", isTutorialDialog).apply();
    }

    public String getBIT128() {
        return preferences.getString("BIT128", "");
    }
}
