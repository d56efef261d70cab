/*
 * Lays out star views in a row and fills each by a clip level; setRating clamps values, and
 * onTouchEvent turns drags and taps into ratings through ratingAt. fillStars draws currentRating,
 * and the listener hears only changes to it.
 */
package ratingbase;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of numStars stars showing a rating in steps of stepSize: each star draws the "off"
 * drawable with the "on" drawable clipped over it to its filled share. Subclasses set the fields
 * and then call initStars() and setRating(float). Touch input rates, unless isIndicator.
 */
public class IndicatorView extends LinearLayout {
    public int numStars = 5;
    public int padding;
    public int starWidth;
    public int starHeight;
    public float minimumStars;
    /**
     * Starts at -1 so a first setRating of 0 still differs and reaches the listener; initStars
     * draws it as 0.
     */
    public float currentRating = -1.0F;
    /**
     * The rating at ACTION_DOWN; a tap that lands on this same value clears the rating.
     */
    public float previousRating;
    public float stepSize = 1.0F;
    public boolean isIndicator;
    public boolean isScrollable = true;
    public boolean isClickable = true;
    public boolean clearRatingEnabled = true;
    public Drawable starDrawableOn;
    public Drawable starDrawableOff;
    public RatingBarListener onRatingChangeListener;

    private float startX;
    private float startY;

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Builds one view per star from the current fields. */
    public void initStars() {
        // Old stars go first, so a second call rebuilds the row instead of appending to it.
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    starWidth > 0 ? starWidth : LayoutParams.WRAP_CONTENT,
                    starHeight > 0 ? starHeight : LayoutParams.WRAP_CONTENT);
            star.setLayoutParams(params);
            star.setPadding(padding, padding, padding, padding);
            // Each star gets its own mutated copy, so setting one star's level leaves the others'
            // drawables alone.
            Drawable off = starDrawableOff == null ? null : copyOf(starDrawableOff);
            Drawable on = starDrawableOn == null ? null : copyOf(starDrawableOn);
            if (off != null && on != null) {
                // The off drawable sits below; the on drawable is clipped from the start edge to
                // the level's share of 0 to 10000.
                star.setImageDrawable(new LayerDrawable(new Drawable[]{off, new ClipDrawable(on, Gravity.START, ClipDrawable.HORIZONTAL)}));
            } else if (on != null) {
                star.setImageDrawable(new ClipDrawable(on, Gravity.START, ClipDrawable.HORIZONTAL));
            } else if (off != null) {
                star.setImageDrawable(off);
            }
            addView(star);
        }
        fillStars(Math.max(currentRating, 0.0F));
    }

    private static Drawable copyOf(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }

    private void fillStars(float rating) {
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = ((ImageView) getChildAt(i)).getDrawable();
            // For rating 3.5: stars 0 to 2 get level 10000, star 3 gets 5000, star 4 gets 0 since
            // -0.5 is clamped.
            float share = Math.max(0.0F, Math.min(1.0F, rating - i));
            int level = (int) (share * 10000);
            if (drawable instanceof LayerDrawable) {
                ((LayerDrawable) drawable).getDrawable(1).setLevel(level);
            } else if (drawable instanceof ClipDrawable) {
                drawable.setLevel(level);
            }
        }
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Clamped to minimumStars..numStars but not snapped to stepSize: with 5 stars and minimum
        // 1, 7 becomes 5 and 0 becomes 1.
        float value = Math.max(minimumStars, Math.min(rating, (float) numStars));
        // Equal values stop here, so the listener hears each distinct rating once.
        if (value == currentRating) {
            return;
        }
        currentRating = value;
        fillStars(value);
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, value, fromUser);
        }
    }

    public float getRating() {
        return currentRating;
    }

    public int getNumStars() {
        return numStars;
    }

    public void setIsIndicator(boolean indicator) {
        this.isIndicator = indicator;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    public void setOnRatingChangeListener(RatingBarListener listener) {
        this.onRatingChangeListener = listener;
    }

    /** The rating at x: the stars left of it plus the touched star's share, rounded up to a step. */
    private float ratingAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View star = getChildAt(i);
            if (x < star.getLeft()) {
                // A touch before star i counts as i full stars, or minimumStars before the first
                // star.
                return i == 0 ? minimumStars : i;
            }
            if (x <= star.getRight()) {
                float share = (x - star.getLeft()) / Math.max(1, star.getWidth());
                // For a 100-pixel star and stepSize 0.5, x 30 pixels in gives ceil(0.6) = 1, so
                // 0.5 more; the small offset keeps an exact 0.5 from stepping to 1.
                float steps = (float) Math.ceil(share / stepSize - 1.0E-4F);
                return i + Math.min(1.0F, steps * stepSize);
            }
        }
        return numStars;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                previousRating = currentRating;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScrollable) {
                    setRating(ratingAt(event.getX()), true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Under 10 pixels of travel counts as a tap; larger moves are left to ACTION_MOVE.
                if (isClickable && Math.abs(event.getX() - startX) < 10 && Math.abs(event.getY() - startY) < 10) {
                    float rating = ratingAt(event.getX());
                    // Compares against the rating at ACTION_DOWN, not one a drag set meanwhile;
                    // tapping the right end of the third star when 3 was set returns to
                    // minimumStars.
                    if (clearRatingEnabled && previousRating == rating) {
                        setRating(minimumStars, true);
                    } else {
                        setRating(rating, true);
                    }
                }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what makes the later MOVE and UP events arrive here.
        return true;
    }
}
