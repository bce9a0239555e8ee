package com.mellalin.beautycameraeditor.PosterPhotoFrame.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mellalin.beautycameraeditor.PosterPhotoFrame.fragments.MagicEffectMainFragment;
import com.mellalin.beautycameraeditor.R;

public class PhotoFrameActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.Container, new MagicEffectMainFragment()).commit();
        }
    }
}
