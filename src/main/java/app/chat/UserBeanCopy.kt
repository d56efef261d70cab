package app.chat

/**
 * The data-class copy Kotlin callers use on the Java UserBean: the five identity fields after the
 * row id are kept (mask 62), the VIP fields and chat count take the arguments. The row id is 0, so
 * saveUser inserts the copy as a new row (the latest row is the current user) instead of failing
 * on the saved row's id.
 */
fun UserBean.copy(
    isVip: Boolean = this.isVip,
    isOnceVip: Boolean = this.isOnceVip,
    expireTime: String? = this.expireTime,
    chatTimes: Int = this.chatTimes,
): UserBean = UserBean.`copy$default`(this, isVip, isOnceVip, expireTime, chatTimes, 62)
