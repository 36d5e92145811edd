/*
 * A FrameLayout that pairs its single EditText child with a small label TextView taken from the
 * field's hint. The constructor builds the label from styled attributes. When the EditText is
 * added, addView moves the field to the bottom, gives it a top margin equal to the label's text
 * size and attaches text and focus listeners to it. hideLabel and showLabel run 150 ms
 * fade-and-slide animations on the label; below Honeycomb they only switch its visibility.
 */
package com.belvilin.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvilin.StyleableIds;

public final class FloatLabelLayout extends FrameLayout {
    TextView label;

    private EditText editText;

    public FloatLabelLayout(Context context) {
        this(context, null);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 of this styleable is read as the label's horizontal padding and index 1 as its
        // text appearance.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FloatLabelLayout);
        // The default padding is 12dp converted to pixels. For example, at density 2.0 it is 12 ×
        // 2.0 = 24 px.
        final int padding = a.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics()));

        label = new TextView(context);
        label.setPadding(padding, 0, padding, 0);
        // The label stays hidden until showLabel makes it visible.
        label.setVisibility(INVISIBLE);
        label.setTextAppearance(context, a.getResourceId(1, android.R.style.TextAppearance_Small));
        // This goes through the overridden addView. The label is a TextView, not an EditText, so
        // it skips the EditText handling.
        this.addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The TypedArray must be recycled after use; both values have already been read.
        a.recycle();
    }

    // Fades the label out while sliding it down; older platforms just hide it.
    static void hideLabel(FloatLabelLayout layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Resetting alpha and offset first makes the hide start from the fully shown position,
            // even if a show animation was halfway through.
            layout.label.setAlpha(1.0F);
            layout.label.setTranslationY(0.0F);
            // Slides down by the label's own height. getHeight is 0 before layout, and then only
            // the fade is visible.
            layout.label.animate().alpha(0.0F).translationY(layout.label.getHeight()).setDuration(150L)
                    .setListener(new FloatLabelAnimatorListener(layout)).start();
        } else {
            layout.label.setVisibility(INVISIBLE);
        }
    }

    // Shows the label, fading it in and sliding it up where animations are available.
    static void showLabel(FloatLabelLayout layout) {
        layout.label.setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            layout.label.setAlpha(0.0F);
            layout.label.setTranslationY(layout.label.getHeight());
            // animate() returns the same animator each time, so clearing the listener keeps
            // FloatLabelAnimatorListener from a previous hide out of this show.
            layout.label.animate().alpha(1.0F).translationY(0.0F).setDuration(150L).setListener(null).start();
        }
    }

    /**
     * The label copies the field's hint text and hint colours once, at this point, so a later hint
     * change is not reflected.
     */
    private void setEditText(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new FloatLabelTextWatcher(this));
        editText.setOnFocusChangeListener(new FloatLabelFocusListener(this));
        label.setText(editText.getHint());
        label.setTextColor(editText.getHintTextColors());
    }

    public final EditText getEditText() {
        return editText;
    }

    public final TextView getLabel() {
        return label;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child instanceof EditText){
            // A second EditText child is rejected with IllegalArgumentException.
            if(editText != null)
                throw new IllegalArgumentException("We already have an EditText, can only have one");

            // The incoming params are copied into FrameLayout params so that gravity and margins
            // can be set. For example, a 14 px label text size gives a 14 px top margin.
            final LayoutParams editParams = new LayoutParams(params);
            editParams.gravity = Gravity.BOTTOM;
            editParams.topMargin = (int)label.getTextSize();
            params = editParams;
            setEditText((EditText)child);
        }

        super.addView(child, index, params);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
    }
}
