package com.mellalin.beautycameraeditor;

import static com.mellalin.beautycameraeditor.TestSupport.bitmapOf;
import static com.mellalin.beautycameraeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mellalin.beautycameraeditor.MaskableFrameLayout.MaskableFrameLayout;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.CropimageActivity;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.DrawingView;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.fragments.MagicEffectFilterFragment;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.fragments.MagicEffectMainFragment;
import com.mellalin.beautycameraeditor.Utils.AppPrefs;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.bean.PosterizeBeans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class MagicEffectTest {
    private PhotoFrameActivity activity;

    @Before
    public void setUp() throws IOException {
        TestSupport.pauseFrames();
        // The mask layers are AsyncTasks that chain one another: run each as it is started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setPipId("0");
        prefs.setPipName("effect/Frame1");
        CommonUtilities.bitmap = CommonUtilities.Orizanal = TestSupport.photoBitmap();
        // a mask painted on the crop screen, whose OK opens the poster
        CropimageActivity crop = Robolectric.buildActivity(CropimageActivity.class).setup().get();
        idle(100);
        TestSupport.drag(((ViewGroup) crop.findViewById(R.id.fl_Editor)).getChildAt(0), 50, 100, 150, 100);
        crop.findViewById(R.id.ic_ok).performClick();
        idle(16);
        activity = Robolectric.buildActivity(PhotoFrameActivity.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        idle(2500);
    }

    @Test
    public void eachMaskOfDefJsonBuildsOneMaskedLayerAndTheDialogCloses() {
        assertFalse(MagicEffectMainFragment.progress.isShowing());
        ViewGroup layers = activity.findViewById(R.id.RL_MagicEffect);
        assertEquals(2, layers.getChildCount());
        for (int i = 0; i < 2; i++) {
            View layer = layers.getChildAt(i);
            assertTrue(layer.findViewById(R.id.imgMaskableFrameLayout) instanceof MaskableFrameLayout);
            // the layer is the composite of the blurred and the masked photo, as wide as the screen
            assertEquals(320, bitmapOf(layer.findViewById(R.id.imgCroppdImage)).getWidth());
        }
    }

    @Test
    public void aKeyMissingFromDefJsonLeavesOnlyItsFieldUnset() {
        PosterizeBeans first = MagicEffectMainFragment.arrayList.get(0), second = MagicEffectMainFragment.arrayList.get(1);
        assertEquals("mask1", first.MaskName);
        assertEquals("5", first.getBlurValue());
        assertEquals("128", first.getBlendScreenOpacity());
        assertEquals("blend1", first.getBlendScreenDefaultFile());
        assertEquals("OFF", second.getBlurStatus());
        assertNull(second.getBlurValue());
        assertEquals("ON", second.getSepiaStatus());
        assertEquals("mask2", second.MaskName);
    }

    @Test
    public void saveOpensTheFiltersOnThePosterAndTheyWriteIntoMyWork() throws InterruptedException {
        activity.findViewById(R.id.imgButtonImage).performClick();
        idle(1500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof MagicEffectFilterFragment);
        GPUImageView poster = activity.findViewById(R.id.gpuImageView);
        assertSame(CommonUtilities.BlurBitmap, poster.capture());
        assertEquals(320, poster.capture().getWidth());
        LinearLayout filters = activity.findViewById(R.id.filterRow);
        assertEquals(20, filters.getChildCount());
        filters.getChildAt(19).performClick();
        assertTrue(poster.getFilter() instanceof GPUImageToneCurveFilter);
        activity.findViewById(R.id.btnSave).performClick();
        File[] saved = activity.getExternalFilesDir("My Work").listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetReturnsToTheCropScreenWithNoStrokes() {
        DrawingView.paths.add(null);
        activity.findViewById(R.id.imgReset).performClick();
        assertTrue(DrawingView.paths.isEmpty());
        assertNull(CommonUtilities.BitmapMask);
        assertEquals(CropimageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
