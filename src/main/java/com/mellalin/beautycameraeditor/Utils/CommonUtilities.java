package com.mellalin.beautycameraeditor.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmaps shared between the screens, and small helpers.
 */
public class CommonUtilities {
    public static Bitmap bitmap, Original, BitmapMask, BlurBitmap, BlurBitmapTemp, FinalBitmap, mBitmapBrush;
    public static int canvasWidth, canvasHeight;

    public static Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
        int width = Math.round(sentBitmap.getWidth() * scale);
        int height = Math.round(sentBitmap.getHeight() * scale);
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(sentBitmap, width, height, false).getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            blurLines(pixels, height, width, width, 1, radius);
            blurLines(pixels, width, height, 1, width, radius);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    // each pixel of each line becomes the mean of the pixels within radius on that line; line l
    // starts at l * lineStep and its pixels lie step apart
    private static void blurLines(int[] pixels, int lines, int length, int lineStep, int step, int radius) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            int[] sum = new int[4];
            int count = 0;
            for (int i = 0; i < Math.min(radius, length); i++) {
                count += addPixel(sum, line[i], 1);
            }
            for (int i = 0; i < length; i++) {
                if (i + radius < length) {
                    count += addPixel(sum, line[i + radius], 1);
                }
                if (i - radius - 1 >= 0) {
                    count += addPixel(sum, line[i - radius - 1], -1);
                }
                pixels[start + i * step] = (sum[0] / count) << 24 | (sum[1] / count) << 16 | (sum[2] / count) << 8 | sum[3] / count;
            }
        }
    }

    private static int addPixel(int[] sum, int pixel, int sign) {
        for (int c = 0; c < 4; c++) {
            sum[c] += sign * (pixel >>> (24 - 8 * c) & 0xFF);
        }
        return sign;
    }

    public static Bitmap getBitmapFromAsset(String path, Context context) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getPixelsFromDPs(int dps, Activity activity) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, activity.getResources().getDisplayMetrics());
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
    }
}
