package app.chat

/**
 * The data-class copy Kotlin callers use on the Java UserBean: the six identity fields are kept
 * (mask 63), the VIP fields and chat count take the arguments.
 */
fun UserBean.copy(
    isVip: Boolean = this.isVip,
    isOnceVip: Boolean = this.isOnceVip,
    expireTime: String? = this.expireTime,
    chatTimes: Int = this.chatTimes,
): UserBean = UserBean.`copy$default`(this, isVip, isOnceVip, expireTime, chatTimes, 63)
