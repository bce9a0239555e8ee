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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import javax.imageio.ImageIO;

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

    // a PNG file, its left half red and its right half blue
    static Uri photo() throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                image.setRGB(x, y, x < WIDTH / 2 ? Color.RED : Color.BLUE);
            }
        }
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    static Bitmap photoBitmap() throws IOException {
        return BitmapFactory.decodeFile(photo().getPath());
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

    static void clickYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(16);
    }
}
