package com.mellalin.beautycameraeditor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.activities.MainActivity;

import org.junit.Test;

/**
 * Starts the app under Robolectric: builds MainActivity, lets the home screen settle and prints
 * each visible view with its id name and text. Run it with the README's start command.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        MainActivity activity = start(MainActivity.class, null);
        idle(3000);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
