package com.mellalin.beautycameraeditor;

import static com.mellalin.beautycameraeditor.TestSupport.assertPhoto;
import static com.mellalin.beautycameraeditor.TestSupport.bitmapOf;
import static com.mellalin.beautycameraeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mellalin.beautycameraeditor.InstaSquare.activities.FragmentParentActivity;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.CropimageActivity;
import com.mellalin.beautycameraeditor.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class PickTest {
    private MainActivity activity;
    private Uri photo;

    @Before
    public void setUp() throws IOException {
        activity = TestSupport.home();
        photo = TestSupport.photo();
    }

    private Activity pickWith(int button, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        Intent opened = TestSupport.pick(activity, photo);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    @Test
    public void photoEditorAndInstaSquareOpenTheSquareEditorOnThePhoto() {
        for (int button : new int[]{R.id.LL_PhotoEditor, R.id.LL_Instasquare}) {
            Activity editor = pickWith(button, FragmentParentActivity.class);
            assertPhoto(bitmapOf(editor.findViewById(R.id.CropImage)));
        }
    }

    @Test
    public void photoFilterOpensTheFiltersOnThePhoto() throws InterruptedException {
        Activity filters = pickWith(R.id.LL_PhotoFilter, FragmentParentActivity.class);
        assertPhoto(((GPUImageView) filters.findViewById(R.id.gpuImageView)).capture());
    }

    @Test
    public void photoFrameOpensTheCropScreenOnThePhoto() {
        activity.findViewById(R.id.LL_PhotoFrame).performClick();
        idle(100);
        Activity crop = pickWith(R.id.ThemePreviewImage, CropimageActivity.class);
        assertEquals(photo, crop.getIntent().getData());
        assertPhoto(bitmapOf(crop.findViewById(R.id.imgCropedImage)));
    }

    @Test
    public void aCancelledPickStaysHome() {
        activity.findViewById(R.id.LL_PhotoEditor).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
