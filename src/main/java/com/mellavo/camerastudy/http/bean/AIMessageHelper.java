package com.mellavo.camerastudy.http.bean;

public final class AIMessageHelper {
    public static final AIMessageHelper INSTANCE = new AIMessageHelper();

    private AIMessageHelper() {
    }

    /**
     * Sets the id to 0 and stamps the message with the current epoch milliseconds.
     */
    public final AIMessage getAIMessage(long problemId, String message_content, long parentId) {
        return new AIMessage(0L, problemId, message_content, null, 0, 0, null, parentId, false, System.currentTimeMillis(), 377, null);
    }

    public static final int $stable = 0;
}
