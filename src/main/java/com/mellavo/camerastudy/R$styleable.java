package com.mellavo.camerastudy;

public final class R$styleable {
    /**
     * IDs are ascending and read by position, so their order must not change.
     */
    public static final int[] viewAttrIds = new int[] {
            2130969704,
            2130969705,
            2130969706,
            2130969707,
            2130969708,
            2130969709,
            2130969710,
            2130969711,
            2130969712,
            2130969713,
            2130969714,
            2130969715,
            2130969716
    };

    public static final int[] groupAttrIds = new int[] {
            2130969033,
            2130969355,
            2130969356,
            2130969625,
            2130969626,
            2130969627,
            2130969962,
            2130969963,
            2130969964,
            2130969965
    };

    /**
     * Reading attributes with this array yields no values.
     */
    public static final int[] emptyAttrIds = new int[] {};
}
