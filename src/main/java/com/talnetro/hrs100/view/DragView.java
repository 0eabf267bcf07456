/*
 * A floating image that follows the finger inside its parent and still works as a button. Each
 * gesture starts at ACTION_DOWN, which records the raw finger position and the current
 * translation; every move then sets the translation to that start plus the finger's total travel,
 * clamped to the parent by moveTo. Once the travel passes the touch slop the gesture becomes a
 * drag and the pressed look is cleared; a gesture that never got that far calls performClick on
 * release. Moving uses translation, not layout, so getLeft and getTop stay fixed during the drag,
 * and moveTo clamps against them.
 */
package com.talnetro.hrs100.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A floating image button that the finger can drag anywhere inside its parent. A touch that does
 * not move farther than the touch slop is a click.
 */
public class DragView extends ImageView {
    private final int touchSlop;
    private float downX, downY;
    private float startTranslationX, startTranslationY;
    private boolean dragging;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform slop in pixels for this screen density, used to tell a tap from the start
        // of a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger;
                // coordinates local to the view would shift with every translation.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example with a slop of 24 px: a move of (10, 20) is about 22.4 px and stays a
                // tap; a move of (20, 20) is about 28.3 px and becomes a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // The offset is the total travel from ACTION_DOWN, not the step since the last
                    // event, so the view stays under the finger.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                // Other actions, such as extra pointers, get ImageView's own handling.
                return super.onTouchEvent(event);
        }
    }

    /** Keeps the whole view inside the parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Example: with left 100, right 200 and a parent 1080 wide, translationX is held
            // between -100 and 880, so the view's edges stay within 0 and 1080.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
