/*
 * Robolectric tests of the square editor. They cover the background blur, colour, pattern and
 * texture menus, the padding, border and shadow sliders, flips and rotation, the text bubble, and
 * stickers. They also cover stepping back through panels with Done and back, and Next into the
 * filter canvas. setUp resets the statics, makes the 40x30 photo both the front and blurred
 * bitmap, starts the editor and waits 400 ms. The helpers look views up on that editor, so a test
 * that restarts the editor must reassign the editor field.
 */
package com.mellalin.beautycameraeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.mellalin.beautycameraeditor.InstaSquare.activities.*;
import com.mellalin.beautycameraeditor.InstaSquare.fragments.*;
import com.mellalin.beautycameraeditor.Utils.*;
import com.mellalin.beautycameraeditor.activities.*;

import org.junit.*;
import org.robolectric.shadows.*;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.*;

public class SquareTest extends AppTest {
    private FragmentParentActivity editor;

    @Before
    public void setUp() throws IOException {
        // Statics outlive a test, so the category and panel counter are set before each start.
        MainActivity.Cat = 2;
        SquareMainFragment.viewCounter = 0;
        CommonUtilities.bitmap = CommonUtilities.BlurBitmap = photoBitmap();
        editor = start(FragmentParentActivity.class, null);
        idle(400);
    }

    private <T extends View> T view(int id) {
        return editor.findViewById(id);
    }

    // taps and lets the panels fly in, after the ad that some of them wait for
    private void tap(int id) {
        view(id).performClick();
        idle(500);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void seek(int id, int progress) {
        ((SeekBar) view(id)).setProgress(progress);
    }

    private void assertShown(int id) {
        assertEquals(View.VISIBLE, view(id).getVisibility());
    }

    private void tapItem(int list, int position) {
        ((RecyclerView) view(list)).getChildAt(position).performClick();
    }

    // the colour picker's swatch of hue position * 360 / 12, then OK
    private void pickColor(int position) {
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(position).performClick();
        // clickYes presses the dialog's OK and waits one frame.
        clickYes();
    }

    @Test
    public void theCanvasShowsTheBlurredPhotoBehindTheFramedPhotoAndTheBackgroundMenuActs() {
        // The front image shows the very bitmap object set in setUp.
        assertSame(CommonUtilities.bitmap, bitmapOf(view(R.id.CropImage)));
        Bitmap back = bitmapOf(view(R.id.blurImage));
        assertEquals(WIDTH, back.getWidth());
        // The pixel at column 19, the last red one, holds both red and blue, so the background has
        // been blurred.
        int border = back.getPixel(WIDTH / 2 - 1, 0);
        assertTrue(Color.red(border) > 0 && Color.blue(border) > 0);
        tap(R.id.LL_BackGround);
        assertShown(R.id.fragment_background);
        tap(R.id.LL_Background_Rotate);
        // Rotating swaps the sides, so the 40x30 background becomes 30 wide.
        assertEquals(HEIGHT, bitmapOf(view(R.id.blurImage)).getWidth());
        tap(R.id.LL_Background_Blur);
        assertShown(R.id.fragment_Blur);
        Bitmap before = bitmapOf(view(R.id.blurImage));
        seek(R.id.seekBarBlur, 70);
        // Moving the slider replaces the background bitmap with a new one.
        assertNotSame(before, bitmapOf(view(R.id.blurImage)));
        assertEquals("70 %", text(R.id.txtBlurProgressValue));
        tap(R.id.LL_Done);
        // While the blur panel is open the counter is 1, and Done then steps back one level.
        assertEquals(1, SquareMainFragment.viewCounter);
        tap(R.id.LL_Background_Color);
        tapItem(R.id.color_recycler_view, 2);
        // The third swatch of the colour list sets a solid colour drawable.
        assertEquals(0xFFF44336, ((ColorDrawable) ((ImageView) view(R.id.blurImage)).getDrawable()).getColor());
        SquareMainFragment.manageBackPressed();
        idle(500);
        int[] items = {R.id.LL_Background_Pattern, R.id.LL_Background_Background, R.id.LL_Background_Gradiant, R.id.LL_Background_Texture};
        // The expected top-left pixel after choosing the second item of each menu, in the same
        // order as items.
        int[] colors = {0xFF673AB7, 0xFF607D8B, 0xFF00BCD4, 0xFFCDDC39};
        for (int i = 0; i < items.length; i++) {
            tap(items[i]);
            tapItem(R.id.background_recycler_view, 1);
            assertEquals(colors[i], bitmapOf(view(R.id.blurImage)).getPixel(0, 0));
            SquareMainFragment.manageBackPressed();
            idle(500);
        }
    }

    @Test
    public void paddingBorderAndShadowSeekBarsAndTheirClearButtonsAct() {
        tap(R.id.LL_Padding);
        seek(R.id.seekBarMargin, 30);
        // A margin of 30 gives 60 px of left padding here, and clearing leaves 40.
        assertEquals(60, view(R.id.LL_ImageCrop).getPaddingLeft());
        tap(R.id.ic_clear_margin);
        assertEquals(40, view(R.id.LL_ImageCrop).getPaddingLeft());
        seek(R.id.seekBarBorder, 6);
        // Border padding equals the slider value in pixels.
        assertEquals(6, view(R.id.CropImage).getPaddingTop());
        tap(R.id.view_border_color);
        // Swatch 4 has hue 4 * 360 / 12 = 120, which is green.
        pickColor(4);
        assertEquals(Color.GREEN, ((ColorDrawable) view(R.id.CropImage).getBackground()).getColor());
        tap(R.id.ic_clear_border);
        assertEquals(0, view(R.id.CropImage).getPaddingTop());
        seek(R.id.seekBarDropShadow, 20);
        // Card elevation equals the slider value.
        assertEquals(20f, ((CardView) view(R.id.card_view_left)).getCardElevation(), 0.01f);
        tap(R.id.ic_clear_drop_shadow);
        assertEquals(0f, ((CardView) view(R.id.card_view_left)).getCardElevation(), 0.01f);
    }

    // the new photo is the old one through a matrix (Robolectric keeps no pixels through one)
    private void assertTurned(int button, int index) {
        Bitmap before = bitmapOf(view(R.id.CropImage));
        tap(button);
        Bitmap now = bitmapOf(view(R.id.CropImage));
        // The shown bitmap was created from the previous one. The matrix entry at index is -1:
        // scale x for a horizontal flip, scale y for a vertical flip, and skew x for a 90 degree
        // turn.
        assertSame(before, shadowOf(now).getCreatedFromBitmap());
        float[] values = new float[9];
        shadowOf(now).getCreatedFromMatrix().getValues(values);
        assertEquals(-1f, values[index], 0f);
    }

    @Test
    public void rotateAndTheFlipsTurnThePhotoAndLeaveNoPhotoAlone() {
        assertTurned(R.id.LL_FLIP_HORIZONTAL, Matrix.MSCALE_X);
        assertTurned(R.id.LL_FLIP_VERTICAL, Matrix.MSCALE_Y);
        assertTurned(R.id.LL_Rotate, Matrix.MSKEW_X);
        // After the turn the 40x30 photo is 30 wide.
        assertEquals(HEIGHT, bitmapOf(view(R.id.CropImage)).getWidth());
        // a photo that could not be read leaves the front image without one, and it stays so
        CommonUtilities.bitmap = null;
        editor = start(FragmentParentActivity.class, null);
        // Each button is tapped on a null photo and the front image must still have none.
        for (int button : new int[]{R.id.LL_FLIP_HORIZONTAL, R.id.LL_FLIP_VERTICAL, R.id.LL_Rotate}) {
            tap(button);
        }
        assertNull(bitmapOf(view(R.id.CropImage)));
    }

    @Test
    public void textPanelAddsStylesMovesAndClosesTheBubble() {
        tap(R.id.LL_Text);
        assertShown(R.id.FL_View_Text);
        assertEquals("Done", text(R.id.txtButtonText));
        tap(R.id.LL_AddText);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etBubbleInput)).setText("Hello");
        // Typing "Hello" and pressing Done puts that text on the bubble.
        input.findViewById(R.id.btnBubbleDone).performClick();
        TextView bubble = view(R.id.textbubble);
        assertEquals("Hello", bubble.getText().toString());
        assertShown(R.id.FrameLayoutText);
        drag(view(R.id.FrameLayoutText), 10, 10, 60, 40);
        // drag's middle point is x = 35, so the 25 px translation is the step from DOWN to MOVE
        // only, and the UP step to 60 does not add to it.
        assertEquals(25f, view(R.id.FrameLayoutText).getTranslationX(), 0f);
        tap(R.id.LL_FontStyle);
        tapItem(R.id.recycler_view, 0);
        assertEquals("fonts/DejaVuSansMono-BoldOblique.ttf", shadowOf(bubble.getTypeface()).getFontDescription().getFamilyName());
        SquareMainFragment.manageBackPressed();
        idle(500);
        tap(R.id.LL_TextColor);
        // Swatch 8 has hue 8 * 360 / 12 = 240, which is blue.
        pickColor(8);
        assertEquals(Color.BLUE, bubble.getCurrentTextColor());
        tap(R.id.LL_TextOpacity);
        seek(R.id.seekBarTextOpacity, 128);
        // Progress 128 gives alpha 128 / 255, about 0.502, and the label shows 50%.
        assertEquals(128 / 255f, bubble.getAlpha(), 0.001f);
        assertEquals("50%", text(R.id.txtProgressValue));
        tap(R.id.imgTextClose);
        assertEquals(View.GONE, view(R.id.FrameLayoutText).getVisibility());
    }

    @Test
    public void stickerAndAbcAddTheTappedImageWhichAFingerDrags() {
        View stickers = view(R.id.sticker_view);
        // width / 2 serves as both x and y of the sampled point.
        int middle = stickers.getWidth() / 2;
        tap(R.id.LL_Sticker);
        tapItem(R.id.recycler_sticker, 0);
        // The first sticker is centred, so its yellow covers the middle point.
        assertEquals(0xFFFFEB3B, snapshot(stickers).getPixel(middle, middle));
        drag(stickers, middle, middle, middle + 100, middle);
        assertEquals(0, snapshot(stickers).getPixel(middle - 20, middle));
        // StickerView applies the UP step too, so the sticker moves the full 100 px and its old
        // spot 20 px left of the middle is clear.
        assertEquals(0xFFFFEB3B, snapshot(stickers).getPixel(middle + 100, middle));
        SquareMainFragment.manageBackPressed();
        idle(500);
        tap(R.id.LL_Abc);
        tapItem(R.id.recycler_sticker, 0);
        // a pixel of the left leg of abc/a.png's letter, in the middle of the view
        assertEquals(0xFFF44336, snapshot(stickers).getPixel(middle - 12, middle + 10));
    }

    @Test
    public void applyDoneAndBackStepBackThroughThePanelsThenAskBeforeGoingHome() {
        tap(R.id.LL_BackGround);
        tap(R.id.LL_Background_Blur);
        // A sub-panel labels the button Apply.
        assertEquals("Apply", text(R.id.txtButtonText));
        tap(R.id.LL_Done);
        assertShown(R.id.LL_Background_MainMenu);
        tap(R.id.LL_Done);
        // Two Dones return to the main menu with the counter back at 0, and the button reads Next.
        assertEquals(0, SquareMainFragment.viewCounter);
        assertShown(R.id.LL_Main_Menu);
        assertEquals("Next", text(R.id.txtButtonText));
        tap(R.id.LL_Padding);
        // Back from the padding panel returns to the main menu. Back on the main menu then asks
        // before leaving.
        editor.onBackPressed();
        idle(500);
        assertShown(R.id.LL_Main_Menu);
        editor.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        clickYes();
        assertTrue(editor.isFinishing());
        assertEquals(MainActivity.class.getName(), started(editor));
    }

    @Test
    public void nextShowsTheCanvasWithFiltersAndBackReturnsToTheEditor() throws InterruptedException {
        tap(R.id.LL_Done);
        // Done on the main menu puts the filters fragment into the container.
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SquareFiltersFragment);
        GPUImageView picture = view(R.id.gpuImageView);
        // The canvas shows the FinalBitmap object, as wide as FragmentParentActivity.width.
        assertSame(CommonUtilities.FinalBitmap, picture.capture());
        assertEquals(FragmentParentActivity.width, picture.capture().getWidth());
        LinearLayout filters = view(R.id.filterRow);
        assertEquals("Sepia", ((TextView) filters.getChildAt(1)).getText().toString());
        // The second filter, labelled Sepia, sets a sepia filter.
        filters.getChildAt(1).performClick();
        assertTrue(picture.getFilter() instanceof GPUImageSepiaFilter);
        editor.onBackPressed();
        idle(100);
        assertNotNull(view(R.id.LL_Main));
    }
}
