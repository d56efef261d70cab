package mathutils;

/**
 * Limits for star ratings.
 */
public final class RatingMath {
    private RatingMath() {
    }

    /**
     * The minimum rating kept within 0..numStars and on a multiple of stepSize (rounded down).
     */
    public static float clampMinimumStars(float minimumStars, float stepSize, int numStars) {
        float value = Math.max(0.0F, Math.min(minimumStars, (float) numStars));
        if (stepSize > 0.0F) {
            value = (float) (Math.floor(value / stepSize + 1.0E-4F) * stepSize);
        }
        return value;
    }
}
