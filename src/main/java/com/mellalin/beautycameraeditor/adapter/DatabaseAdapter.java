package com.mellalin.beautycameraeditor.adapter;

import android.content.Context;

public class DatabaseAdapter {
    public DatabaseAdapter(Context context) {
    }
}
