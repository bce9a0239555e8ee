package com.mellalin.beautycameraeditor.PosterPhotoFrame.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The layer the user paints the kept area on. Brush strokes are opaque and eraser strokes clear,
 * so the drawing's alpha is the mask. The strokes are static, so they outlive the activity until
 * someone clears them.
 */
public class DrawingView extends ImageView {
    public static ArrayList<Stroke> paths = new ArrayList<>();
    public static ArrayList<Stroke> undonePaths = new ArrayList<>();
    public int brushMove;
    private int brushSize = 40;
    private boolean touchable, eraser;
    private Stroke stroke;
    private Bitmap drawing;

    public static class Stroke {
        final ArrayList<PointF> points = new ArrayList<>();
        final int size, color;

        Stroke(int size, int color) {
            this.size = size;
            this.color = color;
        }
    }

    public DrawingView(Context context) {
        super(context);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
        eraser = false;
    }

    public void setTouchableeraser(boolean eraser) {
        this.touchable = eraser;
        this.eraser = eraser;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    public void onClickUndo() {
        if (paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            touch_up3();
        }
    }

    public void onClickRedo() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            touch_up3();
        }
    }

    public void touch_up2() {
        stroke = null;
    }

    /**
     * Paints the drawing again from the kept strokes, once the view has a size to paint on.
     */
    public void touch_up3() {
        if (drawing != null) {
            drawing.eraseColor(Color.TRANSPARENT);
            for (Stroke kept : paths) {
                for (int i = 0; i < kept.points.size(); i++) {
                    paintSegment(kept, kept.points.get(Math.max(0, i - 1)), kept.points.get(i));
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        touch_up3();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing != null) {
            canvas.drawBitmap(drawing, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || drawing == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stroke = new Stroke(brushSize, eraser ? Color.TRANSPARENT : Color.rgb(255, 64, 129));
            paths.add(stroke);
            undonePaths.clear();
        }
        if (stroke != null) {
            PointF point = new PointF(event.getX(), event.getY() - brushMove);
            paintSegment(stroke, stroke.points.isEmpty() ? point : stroke.points.get(stroke.points.size() - 1), point);
            stroke.points.add(point);
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touch_up2();
        }
        return true;
    }

    /**
     * Stamps the stroke's round brush along the line between two points, close enough to overlap.
     */
    private void paintSegment(Stroke stroke, PointF from, PointF to) {
        int radius = stroke.size / 2;
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(to.x - from.x, to.y - from.y) / Math.max(1, radius / 2)));
        int[] row = new int[2 * radius + 1];
        Arrays.fill(row, stroke.color);
        for (int s = 0; s <= steps; s++) {
            int cx = Math.round(from.x + (to.x - from.x) * s / steps), cy = Math.round(from.y + (to.y - from.y) * s / steps);
            for (int dy = -radius; dy <= radius; dy++) {
                int half = (int) Math.sqrt(radius * radius - dy * dy);
                int left = Math.max(0, cx - half), right = Math.min(drawing.getWidth() - 1, cx + half);
                if (cy + dy >= 0 && cy + dy < drawing.getHeight() && left <= right) {
                    drawing.setPixels(row, 0, right - left + 1, left, cy + dy, right - left + 1, 1);
                }
            }
        }
    }
}
