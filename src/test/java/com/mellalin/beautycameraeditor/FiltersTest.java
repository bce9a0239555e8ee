package com.mellalin.beautycameraeditor;

import static com.mellalin.beautycameraeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.InstaSquare.activities.FragmentParentActivity;
import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareFiltersFragment;
import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    @Test
    public void nextShowsTheCanvasWithFiltersThatSaveIntoMyWorkAndBackReturnsToTheEditor() throws IOException, InterruptedException {
        TestSupport.pauseFrames();
        MainActivity.Cat = 4;
        SquareMainFragment.viewCounter = 0;
        CommonUtilities.bitmap = CommonUtilities.BlurBitmap = TestSupport.photoBitmap();
        FragmentParentActivity editor = Robolectric.buildActivity(FragmentParentActivity.class).setup().get();
        idle(500);
        editor.findViewById(R.id.LL_Done).performClick();
        idle(100);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SquareFiltersFragment);
        GPUImageView picture = editor.findViewById(R.id.gpuImageView);
        assertSame(CommonUtilities.FinalBitmap, picture.capture());
        assertEquals(FragmentParentActivity.width, picture.capture().getWidth());
        LinearLayout filters = editor.findViewById(R.id.filterRow);
        assertEquals("Sepia", ((TextView) filters.getChildAt(1)).getText().toString());
        filters.getChildAt(1).performClick();
        assertTrue(picture.getFilter() instanceof GPUImageSepiaFilter);
        editor.findViewById(R.id.btnSave).performClick();
        File[] saved = editor.getExternalFilesDir(SquareFiltersFragment.MY_WORK).listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        editor.onBackPressed();
        idle(100);
        assertNotNull(editor.findViewById(R.id.LL_Main));
    }
}
