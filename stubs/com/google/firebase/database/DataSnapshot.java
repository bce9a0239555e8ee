// Replacement for the Firebase Realtime Database client: a tree read from a JSON file.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public Object getValue() {
        return convert(node);
    }

    private static Object convert(Object node) {
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.opt(i)));
            }
            return list;
        }
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.opt(key)));
            }
            return map;
        }
        // Numbers come back as org.json parsed them, such as Integer, whereas Firebase gives whole
        // numbers as Long.
        return node == JSONObject.NULL ? null : node;
    }
}
