package com.mellalin.beautycameraeditor;

import static com.mellalin.beautycameraeditor.TestSupport.drag;
import static com.mellalin.beautycameraeditor.TestSupport.idle;
import static com.mellalin.beautycameraeditor.TestSupport.snapshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.CropimageActivity;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.DrawingView;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.mellalin.beautycameraeditor.Utils.AppPrefs;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private CropimageActivity crop;
    private DrawingView drawing;

    @Before
    public void setUp() throws IOException {
        TestSupport.pauseFrames();
        DrawingView.paths.clear();
        DrawingView.undonePaths.clear();
        CommonUtilities.BitmapMask = null;
        CommonUtilities.bitmap = TestSupport.photoBitmap();
    }

    private void start() {
        crop = Robolectric.buildActivity(CropimageActivity.class).setup().get();
        idle(100);
        drawing = (DrawingView) ((ViewGroup) crop.findViewById(R.id.fl_Editor)).getChildAt(0);
    }

    private int alphaAt(int x, int y) {
        return Color.alpha(snapshot(drawing).getPixel(x, y));
    }

    @Test
    public void previewsListTheFramesAndTheTappedOneIsKeptForThePicker() {
        MainActivity activity = TestSupport.home();
        activity.findViewById(R.id.LL_PhotoFrame).performClick();
        idle(100);
        RecyclerView previews = activity.findViewById(R.id.PreviewRecyclerView);
        assertEquals(2, previews.getChildCount());
        assertEquals("Frame2", ((TextView) previews.getChildAt(1).findViewById(R.id.txtImageName)).getText().toString());
        previews.getChildAt(1).findViewById(R.id.ThemePreviewImage).performClick();
        AppPrefs prefs = new AppPrefs(activity);
        assertEquals("1", prefs.getPipId());
        assertEquals("effect/Frame2", prefs.getPipName());
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theTutorialStepsThroughThreeStepsOnTheFirstVisitOnly() {
        start();
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        TextView description = tutorial.findViewById(R.id.txtThemeName);
        View button = tutorial.findViewById(R.id.GetStarted);
        button.performClick();
        idle(700);
        assertTrue(description.getText().toString().startsWith("Brush the Area"));
        button.performClick();
        idle(700);
        assertEquals("GET THE RESULT", description.getText().toString());
        button.performClick();
        assertFalse(tutorial.isShowing());
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void strokesPaintAtTheBrushSizeAndOffsetAndTheEraserClears() {
        start();
        crop.findViewById(R.id.ic_brush).performClick();
        ((SeekBar) crop.findViewById(R.id.seek_Bsize)).setProgress(20);
        drag(drawing, 50, 100, 150, 100);
        assertEquals(255, alphaAt(100, 109));
        assertEquals(0, alphaAt(100, 112));
        crop.findViewById(R.id.ic_brush_move).performClick();
        ((SeekBar) crop.findViewById(R.id.seek_Bmove)).setProgress(50);
        drag(drawing, 50, 250, 150, 250);
        assertEquals(255, alphaAt(100, 200));
        assertEquals(0, alphaAt(100, 250));
        crop.findViewById(R.id.ic_eraser).performClick();
        drag(drawing, 50, 150, 150, 150);
        assertEquals(0, alphaAt(100, 100));
        assertEquals(255, alphaAt(100, 200));
    }

    @Test
    public void undoRemovesAndRedoRestoresTheLastStroke() {
        start();
        drag(drawing, 50, 100, 150, 100);
        crop.findViewById(R.id.ic_undo).performClick();
        assertEquals(0, alphaAt(100, 100));
        crop.findViewById(R.id.ic_redo).performClick();
        assertEquals(255, alphaAt(100, 100));
    }

    @Test
    public void okKeepsTheDrawingAsTheMaskAndOpensThePoster() {
        start();
        drag(drawing, 50, 100, 150, 100);
        crop.findViewById(R.id.ic_ok).performClick();
        idle(16);
        assertEquals(255, Color.alpha(CommonUtilities.BitmapMask.getPixel(100, 100)));
        assertEquals(0, Color.alpha(CommonUtilities.BitmapMask.getPixel(100, 200)));
        assertEquals(PhotoFrameActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void backAndYesReturnHomeWithTheStrokesGone() {
        start();
        drag(drawing, 50, 100, 150, 100);
        crop.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(16);
        assertTrue(DrawingView.paths.isEmpty());
        assertNull(CommonUtilities.BitmapMask);
        assertEquals(MainActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }
}
