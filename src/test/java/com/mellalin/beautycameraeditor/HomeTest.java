package com.mellalin.beautycameraeditor;

import static com.mellalin.beautycameraeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.activities.GalleryView;
import com.mellalin.beautycameraeditor.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        File data = File.createTempFile("apps", ".json");
        Files.write(data.toPath(), ("{\"apps\": [" + app("One") + ", " + app("Two") + ", " + app("Three") + "]}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", data.getPath());
        activity = TestSupport.home();
    }

    private static String app(String name) {
        return "{\"name\": \"" + name + "\", \"link\": \"https://example.com/" + name + "\"}";
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridShowsTheAppsAfterTheSlideUpAndATapOpensTheLink() {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(View.INVISIBLE, grid.getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.featureLinear).getVisibility());
        assertEquals(3, grid.getChildCount());
        assertEquals("Two", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/Two", opened.getDataString());
    }

    @Test
    public void privacyOpensThePolicyWhenConnectedAndAsksForInternetWhenNot() {
        assertEquals("http://policy-site.example/privacy-policy.html", tap(R.id.LL_Privacy).getDataString());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tap(R.id.LL_Privacy));
        assertEquals("Please check Internet!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppAndMenuAdOpenTheStore() {
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cardgame", tap(R.id.LL_MoreApp).getDataString());
        Intent store = tap(R.id.LL_MenuAd);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void menuShowsThePolicyPageAndBackReturnsHome() throws IOException {
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        idle(100);
        WebView page = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/4Square Studio.html", shadowOf(page).getLastLoadedUrl());
        activity.getAssets().open("4Square Studio.html").close();
        assertEquals("Privacy Policy", activity.getTitle().toString());
        activity.onBackPressed();
        idle(100);
        assertNull(activity.findViewById(R.id.webView));
        assertNotNull(activity.findViewById(R.id.RL_Main));
    }

    @Test
    public void myWorkOpensTheGalleryOnceTheAdCloses() {
        assertNull(tap(R.id.LL_Mywork));
        idle(16);
        assertTrue(activity.isFinishing());
        assertEquals(GalleryView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
