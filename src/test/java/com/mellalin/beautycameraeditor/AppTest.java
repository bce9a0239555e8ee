package com.mellalin.beautycameraeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * What the tests share. Frames follow the test's clock, one each 16 ms: the home screen's app grid
 * pulses for as long as it runs, so frames that ran on their own would never let the clock stop.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final int WIDTH = 40, HEIGHT = 30;

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // a photo whose left half is red and right half blue, and a PNG file of it
    static Bitmap photoBitmap() {
        int[] colors = new int[WIDTH * HEIGHT];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = i % WIDTH < WIDTH / 2 ? Color.RED : Color.BLUE;
        }
        return Bitmap.createBitmap(colors, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    static Uri photo() throws IOException {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photoBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // answers the picker the app just opened with the photo; returns the screen the app opens then
    static Intent pick(Activity activity, Uri photo) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo));
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertPhoto(Bitmap shown) {
        assertEquals(WIDTH, shown.getWidth());
        assertEquals(HEIGHT, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(0, 0));
        assertEquals(Color.BLUE, shown.getPixel(WIDTH - 1, HEIGHT - 1));
    }

    static Bitmap bitmapOf(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // a finger down at the first point, through the middle, up at the second
    static void drag(View view, float x1, float y1, float x2, float y2) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(0, i, actions[i], x1 + (x2 - x1) * i / 2, y1 + (y2 - y1) * i / 2, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    // neither interstitial of the screen has loaded, as offline or right after launch
    static void noAdLoaded(Object screen) {
        for (String ad : new String[]{"googleFullAd", "fbFullAd"}) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(screen, ad), "loaded", false);
        }
    }

    static void clickYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(16);
    }
}
