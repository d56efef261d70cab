/*
 * Holds one chat message, with Moshi reading the JSON keys "problem_id" and "problem" into
 * problem_id and message_content. Equality ignores content and sender, so two messages with the
 * same messageTime count as the same item in sets, maps and list lookups.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class AIMessage(
    var message_id: Long = 0,
    @Json(name = "problem_id")
    var problem_id: Long,
    @Json(name = "problem")
    var message_content: String,
    var chat_id: String = "",
    //消息类型
    var message_type: Int = 1,
    //消息分享类型
    var message_share_type: Int = 0,
    var choosedAnswerInMessage: String = "",
    var messageUserID: Long,
    var isBrokenMessage: Boolean = false,
    var messageTime: Long
) {
    // Messages are considered equal when their timestamps match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AIMessage
        return messageTime == other.messageTime
    }

    override fun hashCode(): Int {
        // Hashing only messageTime matches equals, so equal messages always land in the same hash
        // bucket.
        return messageTime.hashCode()
    }
}
