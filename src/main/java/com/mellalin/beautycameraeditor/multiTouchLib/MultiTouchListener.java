/*
 * Moves, scales and rotates the view it is attached to from its touch events. One finger drags the
 * view by how far the raw screen position moved since the last event. Two fingers set the scale
 * and rotation relative to the spacing and angle saved when the second finger went down. Every
 * event is consumed.
 */
package com.mellalin.beautycameraeditor.multiTouchLib;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    /**
     * lastX of NaN means there is no usable single-finger reference, and lastY is read only while
     * lastX holds a number.
     */
    private float lastX = Float.NaN, lastY;
    /**
     * The two-finger baseline, captured once at ACTION_POINTER_DOWN. All later two-finger moves
     * are measured against it, not against the previous move.
     */
    private float startSpacing, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translating the view shifts its own
                // coordinate frame, so view-local deltas would feed back into themselves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // If both pointers touch the same spot, the spacing is 0 and the move branch then
                // skips scaling rather than dividing by zero.
                startSpacing = spacing(event);
                startAngle = angle(event);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 0) {
                        // Example: startScale 1.0 with spacing growing from 100 to 150 gives scale
                        // 1.5. Both axes get the same value.
                        float scale = startScale * spacing(event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(startRotation + angle(event) - startAngle);
                    }
                } else if (!Float.isNaN(lastX)) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                if (event.getPointerCount() == 1) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /**
     * Distance between pointers 0 and 1 in view-local coordinates. Any pointers beyond the second
     * are ignored, and at least two must be down.
     */
    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
