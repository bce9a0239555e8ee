package com.mellalin.beautycameraeditor.adapter;

import android.content.Context;

/**
 * Made by the editors; nothing is read through it yet.
 */
public class DatabaseAdapter {
    public DatabaseAdapter(Context context) {
    }
}
