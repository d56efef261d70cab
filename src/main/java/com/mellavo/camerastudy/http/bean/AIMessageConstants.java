/*
 * Holds the fixed ids and type codes for chat messages plus a short marker string; the class has a
 * single shared instance and a private constructor.
 */
package com.mellavo.camerastudy.http.bean;

public final class AIMessageConstants {
    public static final AIMessageConstants INSTANCE = new AIMessageConstants();

    /**
     * 0 matches the id that AIMessageHelper gives new messages; -1 and -2 lie outside the positive
     * ids AUTOINCREMENT assigns.
     */
    public static final long MESSAGE_ID_NEW_PROBLEM = 0L;

    public static final long MESSAGE_ID_START = -1L;

    public static final long MESSAGE_ID_END = -2L;

    public static final int MESSAGE_TYPE_NORMAL = 1;

    public static final int MESSAGE_TYPE_SHARE_NULL = 0;

    public static final int MESSAGE_TYPE_SHARE_QUESTION = 1;

    public static final int MESSAGE_TYPE_SHARE_ANSWER = 2;

    public static final int MESSAGE_TYPE_ERROR = 3;

    public static final int MESSAGE_TYPE_CHOOSED_ANSWER = 4;

    public static final int MESSAGE_TYPE_RATING = 2;

    public static final String MESSAGE_DOT = " ●";

    private AIMessageConstants() {
    }

    public static final int $stable = 0;
}
