/*
 * Draws a stack of bitmaps at their top-left positions and lets one finger drag the topmost one
 * under the touch. stickers and positions are parallel lists that addSticker keeps the same
 * length. List order is paint order, so the last added sticker is drawn on top and hit-tested
 * first. Touches that land on no sticker return false, so the rest of that gesture is not
 * delivered here.
 */
package com.mellalin.beautycameraeditor.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class StickerView extends View {
    private final ArrayList<Bitmap> stickers = new ArrayList<>();
    private final ArrayList<PointF> positions = new ArrayList<>();
    /**
     * Index of the sticker being dragged, or -1 when the last DOWN hit nothing.
     */
    private int dragged = -1;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        stickers.add(bitmap);
        // Centres the sticker in the current view size. Example: a 300x300 view and a 100x100
        // bitmap place it at (100, 100). Before layout the width is 0, so the offset comes out
        // negative.
        positions.add(new PointF((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < stickers.size(); i++) {
            canvas.drawBitmap(stickers.get(i), positions.get(i).x, positions.get(i).y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                // Scans from the top of the stack, and the dragged < 0 test stops at the first
                // hit.
                for (int i = stickers.size() - 1; i >= 0 && dragged < 0; i--) {
                    PointF at = positions.get(i);
                    // Half-open rectangle test: the left and top edges count as inside, the right
                    // and bottom edges do not.
                    if (x >= at.x && y >= at.y && x < at.x + stickers.get(i).getWidth() && y < at.y + stickers.get(i).getHeight()) {
                        dragged = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
            // UP is handled like MOVE, so the last step of the finger is applied too.
            case MotionEvent.ACTION_UP:
                if (dragged >= 0) {
                    positions.get(dragged).offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
        }
        // Stored after every event, DOWN included, so the first MOVE is measured from the down
        // point.
        lastX = x;
        lastY = y;
        return dragged >= 0;
    }
}
