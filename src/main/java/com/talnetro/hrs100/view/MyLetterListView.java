/*
 * Draws 27 labels in equal-height rows and maps each touch's y position to a row. onTouchEvent
 * calls the listener only when that row differs from touchedIndex. Release or cancel resets
 * touchedIndex to -1, so the same letter is reported again on the next touch. The strip's
 * background is grey while a finger is down and transparent after.
 */
package com.talnetro.hrs100.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnetro.hrs100.R;

/**
 * 字母索引条: "#" then A to Z from top to bottom. Touching or sliding over a letter reports it once
 * each time the touched letter changes.
 */
public class MyLetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no row is touched. Otherwise it holds the index last reported, which stops repeats
     * while the finger slides within one row.
     */
    private int touchedIndex = -1;

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.text_blue));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Ascent is negative, so -ascent-descent is the glyph height. Adding half the leftover
            // space to the row top centres the text in row i.
            float y = rowHeight * i + (rowHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            setBackgroundColor(Color.TRANSPARENT);
            return true;
        }
        setBackgroundColor(getResources().getColor(R.color.list_item_gray));
        // Example: a height of 540 gives 20 px rows, and y = 45 gives (int)(45/540*27) = 2, "B".
        // Below the view the index is 27 or more and is ignored. Just above the top, truncation
        // gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
            touchedIndex = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }
}
