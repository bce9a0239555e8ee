package com.mellalin.beautycameraeditor.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the chosen frame (pip id and effect folder), whether the tutorial was
 * shown, and the BIT128 key that is stripped from the effect files.
 */
public class AppPrefs {
    private static final String PIP_ID = "pipId", PIP_NAME = "pipName", TUTORIAL_DIALOG = "isTutorialDialog", BIT128 = "BIT128";
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public String getPipId() {
        return preferences.getString(PIP_ID, "");
    }

    public void setPipId(String pipId) {
        preferences.edit().putString(PIP_ID, pipId).apply();
    }

    public String getPipName() {
        return preferences.getString(PIP_NAME, "");
    }

    public void setPipName(String pipName) {
        preferences.edit().putString(PIP_NAME, pipName).apply();
    }

    public String getisTutorialDialog() {
        return preferences.getString(TUTORIAL_DIALOG, "");
    }

    public void setisTutorialDialog(String isTutorialDialog) {
        preferences.edit().putString(TUTORIAL_DIALOG, isTutorialDialog).apply();
    }

    public String getBIT128() {
        return preferences.getString(BIT128, "");
    }
}
