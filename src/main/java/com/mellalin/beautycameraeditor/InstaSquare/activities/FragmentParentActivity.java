package com.mellalin.beautycameraeditor.InstaSquare.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareFiltersFragment;
import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.activities.MainActivity;

/**
 * Hosts the square editor, or straight the filters for Photo Filter (MainActivity.Cat 3).
 */
public class FragmentParentActivity extends AppCompatActivity {
    public static int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_parent);
        width = getWindowManager().getDefaultDisplay().getWidth();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MainActivity.Cat == 3 ? new SquareFiltersFragment() : new SquareMainFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || MainActivity.Cat == 3) {
            super.onBackPressed();
        } else {
            SquareMainFragment.manageBackPressed();
        }
    }
}
