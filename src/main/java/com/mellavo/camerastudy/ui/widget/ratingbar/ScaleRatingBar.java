/*
 * Builds a star rating view from XML attributes. Defaults are set first, then overridden by styled
 * attribute values and corrected to valid ranges. The corrected values are used to build the stars
 * and apply the initial rating.
 */
package com.mellavo.camerastudy.ui.widget.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import mathutils.RatingMath;

import com.mellavo.camerastudy.R;

import java.util.UUID;

import ratingbase.IndicatorView;
import ratingbase.RatingBarListener;

import androidx.core.content.ContextCompat;

/**
 * RatingBar
 *
 */
public class ScaleRatingBar extends IndicatorView {
    public Handler handler;
    public RatingBarListener ratingListener;
    public final String token;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.viewAttrIds);
        this.padding = 20;
        this.minimumStars = 0.0F;
        this.currentRating = -1.0F;
        this.stepSize = 1.0F;
        this.previousRating = 0.0F;
        this.isIndicator = false;
        this.isScrollable = true;
        this.isClickable = true;
        this.clearRatingEnabled = true;
        // Read before minimumStars is overwritten, so a missing rating attribute falls back to 0,
        // not to the XML minimum.
        final float rating = array.getFloat(7, this.minimumStars);
        this.numStars = array.getInt(6, this.numStars);
        this.padding = array.getDimensionPixelSize(10, this.padding);
        this.stepSize = array.getFloat(12, this.stepSize);
        this.minimumStars = array.getFloat(5, this.minimumStars);
        this.starWidth = array.getDimensionPixelSize(11, 0);
        this.starHeight = array.getDimensionPixelSize(9, 0);
        // Absent drawable attributes leave null here, which the checks below replace with the
        // bundled star drawables.
        this.starDrawableOn = array.hasValue(2) ? ContextCompat.getDrawable(context, array.getResourceId(2, -1)) : null;
        this.starDrawableOff = (array.hasValue(3) ? ContextCompat.getDrawable(context, array.getResourceId(3, -1)) : null);
        this.isIndicator = array.getBoolean(4, this.isIndicator);
        this.isScrollable = array.getBoolean(8, this.isScrollable);
        this.isClickable = array.getBoolean(1, this.isClickable);
        this.clearRatingEnabled = array.getBoolean(0, this.clearRatingEnabled);
        array.recycle();
        // numStars of zero or less becomes 5, and negative padding becomes 0.
        if (this.numStars <= 0) {
            this.numStars = 5;
        }
        if (this.padding < 0) {
            this.padding = 0;
        }
        if (this.starDrawableOn == null) {
            this.starDrawableOn = ContextCompat.getDrawable(getContext(), R.drawable.widget_ratingbar_star_color_on);
        }
        if (this.starDrawableOff == null) {
            this.starDrawableOff = ContextCompat.getDrawable(getContext(), R.drawable.widget_ratingbar_star_color_off);
        }
        // Keeps stepSize within 0.1 to 1.0; 2.5 becomes 1.0 and 0.05 becomes 0.1.
        if (this.stepSize > 1.0F) {
            this.stepSize = 1.0F;
        } else if (this.stepSize < 0.1F) {
            this.stepSize = 0.1F;
        }
        // Runs after stepSize and numStars are final because the clamp takes both.
        this.minimumStars = RatingMath.clampMinimumStars(this.minimumStars, this.stepSize, this.numStars);
        this.initStars();
        // The initial rating is applied only after the stars exist and all limits are clamped.
        this.setRating(rating);
        this.token = UUID.randomUUID().toString();
        // The no-argument Handler binds to the constructing thread's Looper and throws on a thread
        // without one.
        this.handler = new Handler();
    }
}
