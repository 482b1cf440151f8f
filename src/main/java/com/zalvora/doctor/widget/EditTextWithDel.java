/*
 * Adds a clearing icon to an EditText. updateDeleteIcon alone decides whether the icon shows, and
 * it runs from the constructor, after every text change and on every focus change. It keeps the
 * left, top and bottom compound drawables as they were. onTouchEvent clears the text when a
 * finished tap lands over the right slot.
 */
package com.zalvora.doctor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalvora.doctor.R;

/**
 * An EditText with a delete icon at its right end, shown while it has focus and text. A tap on the
 * icon clears the text.
 */
public class EditTextWithDel extends AppCompatEditText {

    private final Drawable deleteDrawable;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_et_delete);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the bounds the
        // drawable already has, so the icon is given its intrinsic size once here.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // Sets the starting state, so prefilled text in a field without focus shows no icon.
        updateDeleteIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Both conditions are required: text without focus, or focus on an empty field, clears the
        // right slot.
        Drawable right = (hasFocus() && length() > 0) ? deleteDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon occupies the right compound padding, between the text area and the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Clearing the text fires afterTextChanged, which removes the icon again through
            // updateDeleteIcon.
            setText("");
        }
        // The event still goes to the EditText's own handling, so the tap also moves focus and the
        // cursor as usual.
        return super.onTouchEvent(event);
    }
}
