package com.mellalin.beautycameraeditor.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareFiltersFragment;
import com.mellalin.beautycameraeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class GalleryView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_view);
        ArrayList<HashMap<String, String>> works = new ArrayList<>();
        File[] files = getExternalFilesDir(SquareFiltersFragment.MY_WORK).listFiles();
        if (files != null) {
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                HashMap<String, String> work = new HashMap<>();
                work.put("path", file.getPath());
                works.add(work);
            }
        }
        GridView gridView = findViewById(R.id.gridWork);
        gridView.setAdapter(new SimpleAdapter(this, works, R.layout.gallery_item, new String[]{"path"}, new int[]{R.id.imgWork}));
    }
}
