package com.mellavo.camerastudy.http.bean;

public final class AIMessageHelper {
    public static final AIMessageHelper INSTANCE = new AIMessageHelper();

    private AIMessageHelper() {
    }

    /**
     * Sets the id to 0, the type to 1 (normal) and stamps the message with the current epoch
     * milliseconds.
     */
    public static final AIMessage getAIMessage(long problemId, String message_content, long userId) {
        return new AIMessage(0L, problemId, message_content, "", 1, 0, "", userId, false, System.currentTimeMillis());
    }

    public static final int $stable = 0;
}
