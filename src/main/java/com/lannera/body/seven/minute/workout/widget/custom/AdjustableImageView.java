/*
 * Extends ImageView so that, once adjustViewBounds is set, a view with exactly one dimension fixed
 * by its parent takes the other dimension from the drawable's aspect ratio. The scaled side is
 * capped at the size the parent offers, unless an ancestor delays pressed state, in which case it
 * is used as computed. Without a drawable, without the flag, or with both or neither side exact,
 * measuring falls back to ImageView.
 */
package com.lannera.body.seven.minute.workout.widget.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AdjustableImageView extends ImageView {

    /**
     * Set only through setAdjustViewBounds; while it is false, onMeasure leaves all measuring to
     * ImageView.
     */
    boolean adjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }


    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Walks up the ancestors and returns true at the first ViewGroup whose
     * shouldDelayChildPressedState is true, or false once the chain reaches a non-ViewGroup.
     */
    private boolean hasDelayingParent() {
        boolean hasDelayingParent = false;
        ViewParent p = getParent();
        while (p instanceof ViewGroup) {
            hasDelayingParent = ((ViewGroup) p).shouldDelayChildPressedState();
            if (hasDelayingParent) {
                break;
            }
            p = p.getParent();
        }
        return hasDelayingParent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (adjustViewBounds) {
                int dIntrinsicWidth = d.getIntrinsicWidth();
                int dIntrinsicHeight = d.getIntrinsicHeight();
                int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
                int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                // With the height fixed, the width follows the drawable ratio: a height of 300
                // with a 400x200 drawable gives 300 * 400 / 200 = 600.
                if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                    int scaledViewWidth = viewHeight * dIntrinsicWidth / dIntrinsicHeight;
                    if (hasDelayingParent()) {
                        setMeasuredDimension(scaledViewWidth, viewHeight);
                    } else {
                        // The width is capped at the parent's offered width, so with an offer of
                        // 500 the result 600 becomes 500.
                        setMeasuredDimension(Math.min(scaledViewWidth, viewWidth), Math.min(viewHeight, viewHeight));
                    }
                } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                    // With the width fixed, the height follows the drawable ratio: a width of 300
                    // with a 400x200 drawable gives 300 * 200 / 400 = 150.
                    int scaledViewHeight = viewWidth * dIntrinsicHeight / dIntrinsicWidth;
                    if (hasDelayingParent()) {
                        setMeasuredDimension(viewWidth, scaledViewHeight);
                    } else {
                        // The height is capped at the parent's offered height, unless the
                        // delaying-parent branch above is taken.
                        setMeasuredDimension(Math.min(viewWidth, viewWidth), Math.min(scaledViewHeight, viewHeight));
                    }
                } else {
                    // When both sides or neither side are exact, no single side can be derived
                    // from the other, so ImageView's own measuring is used.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // The flag is recorded for onMeasure, and ImageView still receives the same value.
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }
}
