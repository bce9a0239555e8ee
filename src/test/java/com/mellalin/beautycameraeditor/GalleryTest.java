package com.mellalin.beautycameraeditor;

import static com.mellalin.beautycameraeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.mellalin.beautycameraeditor.InstaSquare.activities.FragmentParentActivity;
import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareFiltersFragment;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.activities.GalleryView;
import com.mellalin.beautycameraeditor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static GridView works() {
        return Robolectric.buildActivity(GalleryView.class).setup().get().findViewById(R.id.gridWork);
    }

    @Test
    public void myWorkShowsTheSavedPicturesNewestFirst() throws IOException {
        MainActivity.Cat = 3;
        CommonUtilities.bitmap = CommonUtilities.FinalBitmap = TestSupport.photoBitmap();
        FragmentParentActivity filters = Robolectric.buildActivity(FragmentParentActivity.class).setup().get();
        filters.findViewById(R.id.btnSave).performClick();
        idle(1000);
        filters.findViewById(R.id.btnSave).performClick();
        File[] saved = filters.getExternalFilesDir(SquareFiltersFragment.MY_WORK).listFiles();
        String newest = saved[0].getName().compareTo(saved[1].getName()) > 0 ? saved[0].getPath() : saved[1].getPath();
        GridView grid = works();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newest, ((Map<?, ?>) grid.getAdapter().getItem(0)).get("path"));
    }

    @Test
    public void myWorkIsEmptyWithNothingSaved() {
        assertEquals(0, works().getAdapter().getCount());
    }
}
