/*
 * Ten shared key strings are computed once, when the class is first initialized. All nineteen
 * lookup calls run in a fixed order.
 */
package app.identity;

import app.compose.RatingMath;

public abstract class ConfigKeys {
    public static final String keyEight;
    public static final String keyFive;
    public static final String keyFour;
    public static final String keyNine;
    public static final String keyOne;
    public static final String keySeven;
    public static final String keySix;
    public static final String keyTen;
    public static final String keyThree;
    public static final String keyTwo;

    static {
        // The results of the first three calls are discarded. The calls still run, in order,
        // before the stored keys.
        RatingMath.lookup("");
        RatingMath.lookup("");
        RatingMath.lookup("");
        // The next ten results, in order, become keyOne through keyTen.
        keyOne = RatingMath.lookup("");
        keyTwo = RatingMath.lookup("");
        keyThree = RatingMath.lookup("");
        keyFour = RatingMath.lookup("");
        keyFive = RatingMath.lookup("");
        keySix = RatingMath.lookup("");
        keySeven = RatingMath.lookup("");
        keyEight = RatingMath.lookup("");
        keyNine = RatingMath.lookup("");
        keyTen = RatingMath.lookup("");
        // The last six results are also discarded.
        RatingMath.lookup("");
        RatingMath.lookup("");
        RatingMath.lookup("");
        RatingMath.lookup("");
        RatingMath.lookup("");
        RatingMath.lookup("");
    }
}
