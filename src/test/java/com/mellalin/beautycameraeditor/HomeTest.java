/*
 * Robolectric tests of the home screen: the app grid read from a JSON database file, the privacy,
 * store and menu links, the menu's policy page, My Work with and without a loaded interstitial,
 * and the picker routes into the editors and the gallery. setUp starts MainActivity over a
 * three-app database and writes a fresh PNG photo. tap and pickWith drive buttons on that activity
 * and return or start whatever screen opens.
 */
package com.mellalin.beautycameraeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.support.v7.widget.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.mellalin.beautycameraeditor.InstaSquare.activities.*;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.*;
import com.mellalin.beautycameraeditor.Utils.*;
import com.mellalin.beautycameraeditor.activities.*;

import org.junit.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.*;

public class HomeTest extends AppTest {
    private MainActivity activity;
    private Uri photo;

    @Before
    public void setUp() throws IOException {
        // Single-quoted JSON with three apps in order, where only the second, Two, carries a link.
        startWithDatabase("{'apps': [{'name': 'One'}, {'name': 'Two', 'link': 'https://example.com/Two'}, {'name': 'Three'}]}");
        photo = photo();
    }

    private void startWithDatabase(String json) throws IOException {
        File data = File.createTempFile("apps", ".json");
        Files.write(data.toPath(), json.getBytes());
        // The file path is handed over through a system property, so it has to be set before start
        // for the new activity to read this file.
        System.setProperty("firebase.database.file", data.getPath());
        activity = start(MainActivity.class, null);
    }

    /**
     * Returns the intent the click started, or null when the click started nothing.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks a picker button, answers the picker with the photo and checks which screen opens. It
     * then starts that screen with the same intent so the screen receives the photo URI.
     */
    private Activity pickWith(int button, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        Intent opened = pick(activity, photo);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return start(screen, opened);
    }

    @Test
    public void gridShowsTheAppsAfterTheSlideUpATapOpensTheLinkAndNoAppsNodeLeavesItEmpty() throws IOException {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The grid is hidden until its slide-up has run, and the 3000 ms idle lets it finish.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getChildCount());
        // Index 1 is Two because the grid keeps database order.
        assertEquals("Two", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/Two", opened.getDataString());
        // a database with no apps node leaves the grid empty
        startWithDatabase("{}");
        idle(3000);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void privacyOpensThePolicyWhenConnectedElseAsksForInternetAndMoreAppAndMenuAdOpenTheStore() {
        assertEquals("http://policy-site.example/privacy-policy.html", tap(R.id.LL_Privacy).getDataString());
        // With no active network the tap starts nothing, so tap returns null and a toast is shown
        // instead.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tap(R.id.LL_Privacy));
        assertEquals("Please check Internet!!", ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cardgame", tap(R.id.LL_MoreApp).getDataString());
        assertTrue(tap(R.id.LL_MenuAd).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void menuShowsThePolicyPageAndBackReturnsHome() throws IOException {
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        idle(100);
        WebView page = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/4Square Studio.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Privacy Policy", activity.getTitle().toString());
        activity.onBackPressed();
        idle(100);
        assertNull(activity.findViewById(R.id.webView));
        assertNotNull(activity.findViewById(R.id.RL_Main));
    }

    @Test
    public void myWorkOpensTheGalleryOnceTheAdClosesOrAtOnceWhenNoAdLoaded() {
        // With the interstitial counted as loaded, the tap starts nothing at once. One 16 ms frame
        // later the gallery has started and home is finishing.
        assertNull(tap(R.id.LL_Mywork));
        idle(16);
        assertTrue(activity.isFinishing());
        assertEquals(GalleryView.class.getName(), started(activity));
        activity = start(MainActivity.class, null);
        // The ad fields sit on the fragment placed in android.R.id.content. Clearing them makes
        // the second tap open the gallery immediately.
        noAdLoaded(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertEquals(GalleryView.class.getName(), tap(R.id.LL_Mywork).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoEditorAndInstaSquareOpenTheSquareEditorOnThePhoto() {
        for (int button : new int[]{R.id.LL_PhotoEditor, R.id.LL_Instasquare}) {
            // Both buttons lead to the same screen, whose CropImage must show the 40x30 red and
            // blue photo.
            assertPhoto(bitmapOf(pickWith(button, FragmentParentActivity.class).findViewById(R.id.CropImage)));
        }
    }

    @Test
    public void aCancelledPickStaysHome() {
        activity.findViewById(R.id.LL_PhotoEditor).performClick();
        // The picker request is read and then answered with RESULT_CANCELED and no data.
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photoFilterShowsThePhotoAndItsSavesAreMyWorkNewestFirst() throws InterruptedException {
        // The gallery lists nothing before any save.
        assertEquals(0, ((GridView) start(GalleryView.class, null).findViewById(R.id.gridWork)).getCount());
        Activity filters = pickWith(R.id.LL_PhotoFilter, FragmentParentActivity.class);
        assertPhoto(((GPUImageView) filters.findViewById(R.id.gpuImageView)).capture());
        filters.findViewById(R.id.btnSave).performClick();
        // The test treats the lexically larger file name as the newer save. The 1000 ms pause
        // between saves keeps the two names distinct and in order.
        idle(1000);
        filters.findViewById(R.id.btnSave).performClick();
        File[] saved = filters.getExternalFilesDir("My Work").listFiles();
        // Picks the path of whichever of the two files has the larger name. The toast must name
        // that file.
        String newest = saved[0].getName().compareTo(saved[1].getName()) > 0 ? saved[0].getPath() : saved[1].getPath();
        assertEquals("Saved to " + newest, ShadowToast.getTextOfLatestToast());
        GridView grid = start(GalleryView.class, null).findViewById(R.id.gridWork);
        assertEquals(2, grid.getCount());
        // Each gallery item is a map whose "path" entry holds the file. Position 0 must be the
        // newest save.
        assertEquals(newest, ((Map<?, ?>) grid.getItemAtPosition(0)).get("path"));
    }
}
