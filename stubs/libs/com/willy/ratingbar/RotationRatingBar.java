// Stand-in for com.github.ome450901:SimpleRatingBar (RotationRatingBar), which no registry here serves (see README, stubs/).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A five-star rating bar that takes whole stars. */
public class RotationRatingBar extends RatingBar {
    public RotationRatingBar(Context context) {
        this(context, null);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        setStepSize(1f);
    }
}
