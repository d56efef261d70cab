package app.chat

/**
 * The data-class copy Kotlin callers use on the Java UserBean: five identity fields are kept
 * (mask 62), the VIP fields and chat count take the arguments. The row id is not kept (0), so
 * saving the copy adds the newest row (INSERT ... nullif(?, 0)), the one the user store reads.
 */
fun UserBean.copy(
    isVip: Boolean = this.isVip,
    isOnceVip: Boolean = this.isOnceVip,
    expireTime: String? = this.expireTime,
    chatTimes: Int = this.chatTimes,
): UserBean = UserBean.`copy$default`(this, isVip, isOnceVip, expireTime, chatTimes, 62)
