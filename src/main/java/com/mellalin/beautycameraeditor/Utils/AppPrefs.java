package com.mellalin.beautycameraeditor.Utils;

import android.content.Context;
import android.content.SharedPreferences;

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
