package com.mellalin.beautycameraeditor;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Robolectric lists an asset folder with the files of its subfolders ("Frame1/def.json") where
 * Android lists the folder's own entries ("Frame1"). This shadow gives Android's list; the rest of
 * AssetManager stays Robolectric's.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        LinkedHashSet<String> entries = new LinkedHashSet<>();
        for (String entry : ShadowArscAssetManager14.nativeList(ptr, path)) {
            entries.add(entry.split("/")[0]);
        }
        return entries.toArray(new String[0]);
    }
}
