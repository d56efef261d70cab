package ratingbase;

/**
 * Told of every rating change of an IndicatorView; fromUser is true for a touch.
 */
public interface RatingBarListener {
    void onRatingChange(IndicatorView ratingBar, float rating, boolean fromUser);
}
