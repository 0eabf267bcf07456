/*
 * Shows a six-digit code as six boxes, while the typing goes into an EditText laid over them. That
 * EditText has transparent text and background and no cursor. After every change, CodeWatcher
 * copies each character into its box and blanks the rest. It then passes the whole text to the
 * listener and also calls onComplete when the length reaches six. The length filter keeps the text
 * from exceeding six characters.
 */
package com.talnetro.hrs100.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;

/**
 * 验证码输入框: one box per digit. The digits are typed into a hidden field laid over the boxes;
 * the listener hears every change and, once all boxes are filled, the whole code.
 */
public class VerificationCodeView extends FrameLayout {
    /**
     * Sets the box count, the input length limit and the completion length together, so all three
     * stay the same.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    public interface OnCodeFinishListener extends OnCompleteListener {
        void onTextChange(View view, String content);
    }

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(getResources().getColor(R.color.text_color));
            box.setBackgroundResource(R.drawable.btn_rect_background_white_solid_gray_stroke);
            // Zero width with weight 1 shares the row equally among the boxes. Each box is 40 dp
            // high with 5 dp of margin on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.leftMargin = size / 8;
            params.rightMargin = size / 8;
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the row, so it lies on top in the FrameLayout and receives the taps. It has
        // the same height as the boxes.
        input = new EditText(context);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.addTextChangedListener(new CodeWatcher());
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    private class CodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString();
            for (int i = 0; i < CODE_LENGTH; i++) {
                // Example: "123" fills boxes 0 to 2 and clears 3 to 5, so deleting a digit also
                // empties its box.
                boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            }
            if (listener != null) {
                listener.onTextChange(VerificationCodeView.this, code);
                // onComplete fires on each change that leaves six characters. Replacing the text
                // with another full code reports again, and deleting one digit does not.
                if (code.length() == CODE_LENGTH) {
                    listener.onComplete(code);
                }
            }
        }
    }
}
