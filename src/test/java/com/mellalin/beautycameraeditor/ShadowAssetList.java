/*
 * Used as a shadow of AssetManager on SDK 34 and above, this lists an asset folder through the
 * stock Robolectric listing. It keeps only each entry's first path segment and drops duplicates
 * while keeping first-seen order.
 */
package com.mellalin.beautycameraeditor;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Lists an asset folder as Android does ("Frame1"), where Robolectric lists its subfolders' files
 * ("Frame1/def.json").
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        LinkedHashSet<String> entries = new LinkedHashSet<>();
        for (String entry : ShadowArscAssetManager14.nativeList(ptr, path)) {
            // Example: "Frame1/def.json" and "Frame1/a.png" both yield "Frame1", and the set keeps
            // one copy.
            entries.add(entry.split("/")[0]);
        }
        return entries.toArray(new String[0]);
    }
}
