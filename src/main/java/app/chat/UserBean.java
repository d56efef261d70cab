/*
 * Immutable user record with value equality: its ten fields are set once by the constructor,
 * compared field by field in equals, folded into hashCode and printed by toString. The shorter
 * constructor fills userDbId and chatTimes with 0. copy$default rebuilds a record from an existing
 * one, with a bitmask that decides field by field whether the old value is kept.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class UserBean {

    public final boolean isOnceVip;
    public final boolean isVip;
    public final String token;
    public final String userName;
    public final String expireTime;
    public final int chatTimes;
    public final long userDbId;
    public final long logonTime;
    public final long userId;

    public final String userNameType;

    /**
     * token, userName and userNameType are checked and throw on null before any field is set;
     * expireTime is not checked and may be null, which equals and hashCode allow for.
     */
    public UserBean(long userDbId, long logonTime, String token, long userId, String userName, String userNameType, boolean isVip, boolean isOnceVip, String expireTime, int chatTimes) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(userNameType, "userNameType");

        this.userDbId = userDbId;
        this.logonTime = logonTime;
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.userNameType = userNameType;
        this.isVip = isVip;
        this.isOnceVip = isOnceVip;
        this.expireTime = expireTime;
        this.chatTimes = chatTimes;
    }

    /**
     * For example, UserBean(t, tok, 7, name, type, false, false, null) gives userDbId 0 and
     * chatTimes 0, with the other fields passed through.
     */
    public UserBean(long logonTime, String token, long userId, String userName, String userNameType, boolean isVip, boolean isOnceVip, String expireTime) {
        this(0L, logonTime, token, userId, userName, userNameType, isVip, isOnceVip, expireTime, 0);
    }

    /** Ads are shown to users without VIP. */
    public final boolean getShowAds() {
        return !this.isVip;
    }

    /**
     * A set bit in par keeps that field from b; a clear bit takes 0 or null for the first six
     * fields and the matching argument for the last four. With par 63 the identity fields are kept
     * and isVip, isOnceVIP, expireTime and chatTimes come from the arguments; par 1023 returns an
     * equal copy.
     */
    public static UserBean copy$default(UserBean b, boolean isVip, boolean isOnceVIP, String expireTime, int chatTimes, int par) {
        long userdbid = (par & 1) != 0 ? b.userDbId : 0;
        long logon_time = (par & 2) != 0 ? b.logonTime : 0;
        String token = (par & 4) != 0 ? b.token : null;
        long userID = (par & 8) != 0 ? b.userId : 0;
        String userName = (par & 16) != 0 ? b.userName : null;
        String userNameType = (par & 32) != 0 ? b.userNameType : null;
        boolean isVip1 = (par & 64) != 0 ? b.isVip : isVip;
        boolean isOnceVIP1 = (par & 128) != 0 ? b.isOnceVip : isOnceVIP;
        String expireTime1 = (par & 256) != 0 ? b.expireTime : expireTime;
        int chatTimes1 = (par & 512) != 0 ? b.chatTimes : chatTimes;

        // The checks run on the chosen values, so a clear bit 4, 16 or 32 leaves that string null
        // and the call throws.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(userNameType, "userNameType");

        UserBean copy = new UserBean(userdbid, logon_time, token, userID, userName, userNameType, isVip1, isOnceVIP1, expireTime1, chatTimes1);

        return copy;
    }


    /**
     * Two records are equal only when all ten fields match; the strings go through
     * Intrinsics.areEqual, which treats two null expireTime values as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserBean)) {
            return false;
        }
        UserBean userBean = (UserBean) obj;
        if (this.userDbId != userBean.userDbId) {
            return false;
        }
        if (this.logonTime != userBean.logonTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, userBean.token)) {
            return false;
        }
        if (this.userId != userBean.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, userBean.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userNameType, userBean.userNameType)) {
            return false;
        }
        if (this.isVip != userBean.isVip) {
            return false;
        }
        if (this.isOnceVip != userBean.isOnceVip) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireTime, userBean.expireTime)) {
            return false;
        }
        return this.chatTimes == userBean.chatTimes;
    }

    /**
     * Folds the fields in the order equals compares them, with the multiplier 31; a null
     * expireTime adds 0, so equal records always hash alike.
     */
    @Override
    public int hashCode() {
        int hashCode = Long.hashCode(this.userDbId) * 31;
        hashCode = (hashCode + Long.hashCode(this.logonTime)) * 31;
        hashCode = (hashCode + this.token.hashCode()) * 31;
        hashCode = (hashCode + Long.hashCode(this.userId)) * 31;
        hashCode = (hashCode + this.userName.hashCode()) * 31;
        int hashCode2 = (hashCode + this.userNameType.hashCode()) * 31;
        int i2 = this.isVip ? 1 : 0;
        int i3 = (hashCode2 + i2) * 31;
        i2 = this.isOnceVip ? 1 : 0;
        int i4 = (((i3 + i2) * 31) + (this.expireTime == null ? 0 : this.expireTime.hashCode())) * 31;
        return i4 + Integer.hashCode(this.chatTimes);
    }

    /**
     * The labels differ from the field names, such as userDBID and logon_time, so logs show those
     * spellings.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserBean(userDBID=");
        sb.append(this.userDbId).append(", logon_time=").append(this.logonTime).append(", token=").append(this.token).append(", userID=").append(this.userId).append(", userName=").append(this.userName).append(", userNameType=").append(this.userNameType).append(", isVip=").append(this.isVip).append(", isOnceVIP=").append(this.isOnceVip).append(", expireTime=").append(this.expireTime).append(", chatTimes=");
        return sb.append(this.chatTimes).append(')').toString();
    }
}
