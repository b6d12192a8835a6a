package com.telnono.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.telnono.common.R;

/**
 * Input field helpers: a clear button that shows while there is text, and the show/hide
 * password eye.
 */
public class EditUtil {

    /**
     * The clear view shows while the field has text; clicking it empties the field.
     */
    public static void toggleEditClear(EditText editText, View clear) {
        clear.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clear.setOnClickListener(v -> editText.setText(""));
    }

    public static void togglePs(EditText editText, ImageView eye) {
        togglePs(editText, eye, R.mipmap.common_login_show_icon, R.mipmap.common_login_hide_icon);
    }

    /**
     * Switches the field between hidden and shown password text, keeping the cursor at the end,
     * and sets the eye to the matching icon.
     */
    public static void togglePs(EditText editText, ImageView eye, @DrawableRes int show, @DrawableRes int hide) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(show);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(hide);
        }
        editText.setSelection(editText.length());
    }
}
