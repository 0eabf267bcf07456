package com.talnetro.hrs100.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;

/**
 * 标题栏: 返回(buttonReturn), 关闭(btnLeft), 标题, 右侧文字按钮(btnRight), 右侧图片按钮(btnImageRight).
 * The buttons carry android:onClick="onClick", so a click goes to the onClick of the activity that
 * holds the bar. Layout attributes: titleText, leftText, rightText and rightImage; a button whose
 * attribute is missing stays hidden until the screen shows it, as does the right one where
 * rightVisible is false.
 */
public class MyRelativeTitle extends RelativeLayout {
    private TextView titleText;
    private View returnButton;
    private Button rightButton;
    private ImageView rightImage;

    public MyRelativeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        if (getBackground() == null) {
            setBackgroundResource(R.color.title_color);
        }
        titleText = (TextView) findViewById(R.id.textTitleBar);
        returnButton = findViewById(R.id.buttonReturn);
        rightButton = (Button) findViewById(R.id.btnRight);
        rightImage = (ImageView) findViewById(R.id.btnImageRight);
        Button leftButton = (Button) findViewById(R.id.btnLeft);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRelativeTitle);
        titleText.setText(a.getString(R.styleable.MyRelativeTitle_titleText));
        String left = a.getString(R.styleable.MyRelativeTitle_leftText);
        if (!TextUtils.isEmpty(left)) {
            leftButton.setText(left);
            leftButton.setVisibility(VISIBLE);
        }
        String right = a.getString(R.styleable.MyRelativeTitle_rightText);
        if (!TextUtils.isEmpty(right)) {
            setRightBtnText(right);
            if (!a.getBoolean(R.styleable.MyRelativeTitle_rightVisible, true)) {
                rightButton.setVisibility(GONE);
            }
        }
        Drawable image = a.getDrawable(R.styleable.MyRelativeTitle_rightImage);
        if (image != null) {
            rightImage.setImageDrawable(image);
            rightImage.setVisibility(VISIBLE);
        }
        a.recycle();
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setBackVisible(int visibility) {
        returnButton.setVisibility(visibility);
    }

    public void setBtnRightVisible(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setImageRightVisible(int visibility) {
        rightImage.setVisibility(visibility);
    }

    /**
     * Shows the right button with the given text.
     */
    public void setRightBtnText(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(VISIBLE);
    }

    public String getRightBtnText() {
        return rightButton.getText().toString();
    }
}
