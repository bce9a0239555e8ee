/*
 * Robolectric tests of the photo-frame flow. It covers choosing a frame preview and photo, the
 * crop screen's tutorial, and its brush, eraser, offset and undo strokes. It also checks the
 * poster built from the painted mask, with one masked layer per mask of the chosen frame, and the
 * poster's save into the filter screen. The state lives in statics (DrawingView paths,
 * CommonUtilities bitmaps) and AppPrefs, so setUp clears them and selects frame "effect/Frame1"
 * with the 40x30 photo before each test. poster() drives the crop screen through to a finished
 * poster and is shared by three tests.
 */
package com.mellalin.beautycameraeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.mellalin.beautycameraeditor.MaskableFrameLayout.*;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.*;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.fragments.*;
import com.mellalin.beautycameraeditor.Utils.*;
import com.mellalin.beautycameraeditor.activities.*;
import com.mellalin.beautycameraeditor.bean.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.*;

public class PhotoFrameTest extends AppTest {
    private CropimageActivity crop;
    private View drawing;

    @Before
    public void setUp() throws IOException {
        // Statics outlive a test, so strokes from an earlier test would otherwise still be drawn.
        DrawingView.paths.clear();
        DrawingView.undonePaths.clear();
        CommonUtilities.BitmapMask = null;
        // bitmap and Original both point to the same generated photo.
        CommonUtilities.bitmap = CommonUtilities.Original = photoBitmap();
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setPipId("0");
        prefs.setPipName("effect/Frame1");
        // the poster's mask layers are AsyncTasks that start one another: run each as it starts
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void startCrop() {
        crop = start(CropimageActivity.class, null);
        // The drawing surface is the first child of fl_Editor. The strokes are sampled from it.
        drawing = ((ViewGroup) crop.findViewById(R.id.fl_Editor)).getChildAt(0);
    }

    /**
     * Alpha of one pixel in a fresh render of the drawing view: 255 where painted, 0 where clear.
     */
    private int alphaAt(int x, int y) {
        return Color.alpha(snapshot(drawing).getPixel(x, y));
    }

    // paints a stroke on the crop screen, whose OK keeps it as the mask and opens the poster
    private PhotoFrameActivity poster() {
        startCrop();
        // A horizontal stroke along y = 100 from x = 50 to x = 150, with the default brush.
        drag(drawing, 50, 100, 150, 100);
        crop.findViewById(R.id.ic_ok).performClick();
        idle(16);
        // The kept mask is opaque on the stroke and clear 100 px below it.
        assertEquals(255, Color.alpha(CommonUtilities.BitmapMask.getPixel(100, 100)));
        assertEquals(0, Color.alpha(CommonUtilities.BitmapMask.getPixel(100, 200)));
        assertTrue(crop.isFinishing());
        // The poster is started with the intent the crop screen sent, as the app would.
        PhotoFrameActivity poster = start(PhotoFrameActivity.class, shadowOf(crop).getNextStartedActivity());
        // 2500 ms lets the poster load and lay out its mask layers.
        idle(2500);
        return poster;
    }

    @Test
    public void previewsListTheFramesAndTheTappedOneOpensTheCropScreenOnThePickedPhoto() throws IOException {
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.LL_PhotoFrame).performClick();
        idle(100);
        RecyclerView previews = activity.findViewById(R.id.PreviewRecyclerView);
        // Two frames are listed, and the second one's name is "Frame2".
        assertEquals(2, previews.getChildCount());
        assertEquals("Frame2", ((TextView) previews.getChildAt(1).findViewById(R.id.txtImageName)).getText().toString());
        previews.getChildAt(1).findViewById(R.id.ThemePreviewImage).performClick();
        AppPrefs prefs = new AppPrefs(activity);
        // Tapping the second preview stores id "1" and name "effect/Frame2", then opens the
        // picker.
        assertEquals("1", prefs.getPipId());
        assertEquals("effect/Frame2", prefs.getPipName());
        Uri photo = photo();
        Intent opened = pick(activity, photo);
        // The crop screen receives the picked photo's URI unchanged.
        assertEquals(photo, opened.getData());
        assertPhoto(bitmapOf(start(CropimageActivity.class, opened).findViewById(R.id.imgCropedImage)));
    }

    @Test
    public void theTutorialStepsThroughThreeStepsOnTheFirstVisitOnly() {
        startCrop();
        // The tutorial shows on the first start of the crop screen.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        TextView description = tutorial.findViewById(R.id.txtThemeName);
        View button = tutorial.findViewById(R.id.GetStarted);
        button.performClick();
        // 700 ms lets the description change before it is read.
        idle(700);
        assertTrue(description.getText().toString().startsWith("Brush the Area"));
        button.performClick();
        idle(700);
        assertEquals("GET THE RESULT", description.getText().toString());
        button.performClick();
        assertFalse(tutorial.isShowing());
        // Clearing the recorded dialogs means null below proves the second start showed no
        // tutorial.
        ShadowDialog.reset();
        startCrop();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void strokesPaintAtTheBrushSizeAndOffsetTheEraserClearsAndUndoRedoAct() {
        startCrop();
        // the eraser, tapped before the brush, takes its size from the slider too
        drag(drawing, 50, 100, 150, 100);
        crop.findViewById(R.id.ic_eraser).performClick();
        ((SeekBar) crop.findViewById(R.id.seek_Bsize)).setProgress(10);
        // The eraser at size 10 clears y = 100 but not y = 112, so its reach stays under 12 px
        // from the line.
        drag(drawing, 50, 100, 150, 100);
        assertEquals(0, alphaAt(100, 100));
        assertEquals(255, alphaAt(100, 112));
        // Two undos remove both the erase and the first stroke, leaving the surface empty.
        crop.findViewById(R.id.ic_undo).performClick();
        crop.findViewById(R.id.ic_undo).performClick();
        crop.findViewById(R.id.ic_brush).performClick();
        ((SeekBar) crop.findViewById(R.id.seek_Bsize)).setProgress(20);
        // The brush at size 20 paints 9 px from the line but not 12 px.
        drag(drawing, 50, 100, 150, 100);
        assertEquals(255, alphaAt(100, 109));
        assertEquals(0, alphaAt(100, 112));
        crop.findViewById(R.id.ic_brush_move).performClick();
        ((SeekBar) crop.findViewById(R.id.seek_Bmove)).setProgress(50);
        // With a move offset of 50, a finger at y = 250 paints at y = 200, so the stroke lands 50
        // px above the finger.
        drag(drawing, 50, 250, 150, 250);
        assertEquals(255, alphaAt(100, 200));
        assertEquals(0, alphaAt(100, 250));
        crop.findViewById(R.id.ic_eraser).performClick();
        // The eraser keeps the 50 px offset: a finger at y = 150 clears y = 100 and leaves the
        // stroke at y = 200.
        drag(drawing, 50, 150, 150, 150);
        assertEquals(0, alphaAt(100, 100));
        assertEquals(255, alphaAt(100, 200));
        // Undo brings back the pixel the eraser cleared, and redo clears it again.
        crop.findViewById(R.id.ic_undo).performClick();
        assertEquals(255, alphaAt(100, 100));
        crop.findViewById(R.id.ic_redo).performClick();
        assertEquals(0, alphaAt(100, 100));
    }

    @Test
    public void backAndYesReturnHomeWithTheStrokesGone() {
        startCrop();
        drag(drawing, 50, 100, 150, 100);
        crop.onBackPressed();
        // Confirming the back dialog clears the strokes and mask and goes home.
        clickYes();
        assertTrue(DrawingView.paths.isEmpty());
        assertNull(CommonUtilities.BitmapMask);
        assertEquals(MainActivity.class.getName(), started(crop));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void okOpensThePosterOfOneMaskedLayerPerMaskAMissingKeyLeavesOnlyItsFieldUnsetAndResetClears() {
        PhotoFrameActivity poster = poster();
        ViewGroup layers = poster.findViewById(R.id.RL_MagicEffect);
        // The progress dialog is closed once the layers are built.
        assertFalse(MagicEffectMainFragment.progress.isShowing());
        assertEquals(2, layers.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(layers.getChildAt(i).findViewById(R.id.imgMaskableFrameLayout) instanceof MaskableFrameLayout);
            // the layer is the composite of the blurred and the masked photo, as wide as the screen
            assertEquals(320, bitmapOf(layers.getChildAt(i).findViewById(R.id.imgCroppdImage)).getWidth());
        }
        // Per-mask settings read from the frame. The first mask has every key. The second lacks a
        // blur value, so only that field is null while its other fields are still read.
        PosterizeBeans first = MagicEffectMainFragment.arrayList.get(0), second = MagicEffectMainFragment.arrayList.get(1);
        assertEquals("mask1", first.MaskName);
        assertEquals("5", first.getBlurValue());
        assertEquals("128", first.getBlendScreenOpacity());
        assertEquals("blend1", first.getBlendScreenDefaultFile());
        assertEquals("OFF", second.getBlurStatus());
        assertNull(second.getBlurValue());
        assertEquals("ON", second.getSepiaStatus());
        // the Reset and Save header lies above the picture
        int[] header = new int[2], picture = new int[2];
        View bar = poster.findViewById(R.id.header);
        bar.getLocationInWindow(header);
        poster.findViewById(R.id.FL_ImageFinal).getLocationInWindow(picture);
        // The header must have height and end at or above the top of the picture.
        assertTrue(bar.getHeight() > 0 && header[1] + bar.getHeight() <= picture[1]);
        // Reset returns to the crop screen with no strokes
        assertFalse(DrawingView.paths.isEmpty());
        // Reset clears the strokes and mask and goes back to the crop screen.
        poster.findViewById(R.id.imgReset).performClick();
        assertTrue(DrawingView.paths.isEmpty());
        assertNull(CommonUtilities.BitmapMask);
        assertEquals(CropimageActivity.class.getName(), started(poster));
        assertTrue(poster.isFinishing());
    }

    @Test
    public void aFrameWithNoMasksGivesThePosterNoLayers() {
        // Must be set before poster() so the poster reads the frame that has no masks.
        new AppPrefs(RuntimeEnvironment.getApplication()).setPipName("effect/None");
        ViewGroup layers = poster().findViewById(R.id.RL_MagicEffect);
        assertFalse(MagicEffectMainFragment.progress.isShowing());
        assertEquals(0, layers.getChildCount());
    }

    @Test
    public void saveOpensTheToneCurveFiltersOnThePosterWithOrWithoutAnAd() throws InterruptedException {
        PhotoFrameActivity activity = null;
        // The first pass clears the ad flags, so the save proceeds without an ad. The second pass
        // keeps them, so an ad shows first.
        for (boolean ad : new boolean[]{false, true}) {
            activity = poster();
            if (!ad) {
                // The ad fields sit on the fragment in R.id.Container.
                noAdLoaded(activity.getSupportFragmentManager().findFragmentById(R.id.Container));
            }
            activity.findViewById(R.id.imgButtonImage).performClick();
            // 1500 ms covers the ad and the change to the filter fragment.
            idle(1500);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof MagicEffectFilterFragment);
        }
        GPUImageView shown = activity.findViewById(R.id.gpuImageView);
        // The filter screen shows the blurred bitmap object itself, 320 px wide.
        assertSame(CommonUtilities.BlurBitmap, shown.capture());
        assertEquals(320, shown.capture().getWidth());
        LinearLayout filters = activity.findViewById(R.id.filterRow);
        assertEquals(20, filters.getChildCount());
        // The row holds 20 filters, and the last one, at index 19, applies a tone curve.
        filters.getChildAt(19).performClick();
        assertTrue(shown.getFilter() instanceof GPUImageToneCurveFilter);
    }
}
