/*
 * Holds one row of the general information table in the shape of a Kotlin data class: a full
 * constructor that rejects null strings, a no-argument constructor of zeros and empty strings, and
 * field-by-field equals, hashCode and toString. The insert and update adapters read its public
 * fields directly to bind their statements, so these fields and the 24 table columns must change
 * together. Several fields are not final, so callers can edit a loaded row before writing it back.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralInformation {
    /**
     * Key column; the insert statement wraps it in nullif(?, 0), so a value of 0 is stored as
     * NULL, which lets SQLite assign a row id when the column is an integer primary key.
     */
    public final long informationId;

    /**
     * Matched against the lookup argument in the dao. It can be changed after construction, but
     * equals and hashCode both read it, so changing it on an object held in a hash set or used as
     * a map key loses that entry.
     */
    public String language;

    public final String qq;

    public String weixin;

    /**
     * Save times are plain longs with no unit or range enforced here; they take part in equals and
     * hashCode like every other field.
     */
    public long weixinSaveTime;

    public String soulSoup;

    public long soulSoupSaveTime;

    public final String monthlyNotice;

    public final long monthlyNoticeSaveTime;

    /**
     * The three day counters are ints and are widened to long when the adapters bind them.
     */
    public int today;

    public int sevenDay;

    public int totalLoginDays;

    public long learnInformationSaveTime;

    public String practiseInfoTitle1;

    public String practiseInfoTitle2;

    public String practiseInfoDesc;

    public String paiPlusTitle1;

    public String paiPlusDesc1;

    public String paiPlusUrl1;

    public String paiPlusTitle2;

    public String paiPlusDesc2;

    public String paiPlusUrl2;

    public String imagePlus1;

    public String imagePlus2;

    public GeneralInformation(long informationId, String language, String qq, String weixin, long weixinSaveTime, String soulSoup, long soulSoupSaveTime,
            String monthlyNotice, long monthlyNoticeSaveTime, int today, int sevenDay, int totalLoginDays, long learnInformationSaveTime,
            String practiseInfoTitle1, String practiseInfoTitle2, String practiseInfoDesc, String paiPlusTitle1, String paiPlusDesc1, String paiPlusUrl1,
            String paiPlusTitle2, String paiPlusDesc2, String paiPlusUrl2, String imagePlus1, String imagePlus2) {
        // Every string parameter is checked before any field is set, so a null fails with an
        // exception and no half-built object escapes. The label passed is mostly the column-style
        // name, for example soul_soup, not the Java parameter name.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(qq, "qq");
        Intrinsics.checkNotNullParameter(weixin, "weixin");
        Intrinsics.checkNotNullParameter(soulSoup, "soul_soup");
        Intrinsics.checkNotNullParameter(monthlyNotice, "monthly_notice");
        Intrinsics.checkNotNullParameter(practiseInfoTitle1, "practise_info_title1");
        Intrinsics.checkNotNullParameter(practiseInfoTitle2, "practise_info_title2");
        Intrinsics.checkNotNullParameter(practiseInfoDesc, "practise_info_desc");
        Intrinsics.checkNotNullParameter(paiPlusTitle1, "pai_plus_title1");
        Intrinsics.checkNotNullParameter(paiPlusDesc1, "pai_plus_desc1");
        Intrinsics.checkNotNullParameter(paiPlusUrl1, "pai_plus_url1");
        Intrinsics.checkNotNullParameter(paiPlusTitle2, "pai_plus_title2");
        Intrinsics.checkNotNullParameter(paiPlusDesc2, "pai_plus_desc2");
        Intrinsics.checkNotNullParameter(paiPlusUrl2, "pai_plus_url2");
        Intrinsics.checkNotNullParameter(imagePlus1, "image_plus_1");
        Intrinsics.checkNotNullParameter(imagePlus2, "image_plus_2");
        // Plain assignments with no trimming or defaulting, so each stored string is the very
        // reference that was passed in.
        this.informationId = informationId;
        this.language = language;
        this.qq = qq;
        this.weixin = weixin;
        this.weixinSaveTime = weixinSaveTime;
        this.soulSoup = soulSoup;
        this.soulSoupSaveTime = soulSoupSaveTime;
        this.monthlyNotice = monthlyNotice;
        this.monthlyNoticeSaveTime = monthlyNoticeSaveTime;
        this.today = today;
        this.sevenDay = sevenDay;
        this.totalLoginDays = totalLoginDays;
        this.learnInformationSaveTime = learnInformationSaveTime;
        this.practiseInfoTitle1 = practiseInfoTitle1;
        this.practiseInfoTitle2 = practiseInfoTitle2;
        this.practiseInfoDesc = practiseInfoDesc;
        this.paiPlusTitle1 = paiPlusTitle1;
        this.paiPlusDesc1 = paiPlusDesc1;
        this.paiPlusUrl1 = paiPlusUrl1;
        this.paiPlusTitle2 = paiPlusTitle2;
        this.paiPlusDesc2 = paiPlusDesc2;
        this.paiPlusUrl2 = paiPlusUrl2;
        this.imagePlus1 = imagePlus1;
        this.imagePlus2 = imagePlus2;
    }

    /**
     * Builds a blank row: id 0, all counters and times 0, and all strings empty, so the null
     * checks pass. Inserting this object sends a 0 id, which the insert's nullif turns into NULL.
     */
    public GeneralInformation() {
        this(0, "", "", "", 0, "", 0, "", 0, 0, 0, 0, 0, "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Compares all 24 fields in declaration order and returns at the first difference; areEqual
     * tolerates null on either side, so this still works if a mutable string field is later set to
     * null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof GeneralInformation))
            return false;
        GeneralInformation other = (GeneralInformation) obj;
        // Primitives compare by value with !=, while strings go through areEqual, which calls
        // equals rather than comparing references.
        if (informationId != other.informationId)
            return false;
        if (!Intrinsics.areEqual(language, other.language))
            return false;
        if (!Intrinsics.areEqual(qq, other.qq))
            return false;
        if (!Intrinsics.areEqual(weixin, other.weixin))
            return false;
        if (weixinSaveTime != other.weixinSaveTime)
            return false;
        if (!Intrinsics.areEqual(soulSoup, other.soulSoup))
            return false;
        if (soulSoupSaveTime != other.soulSoupSaveTime)
            return false;
        if (!Intrinsics.areEqual(monthlyNotice, other.monthlyNotice))
            return false;
        if (monthlyNoticeSaveTime != other.monthlyNoticeSaveTime)
            return false;
        if (today != other.today)
            return false;
        if (sevenDay != other.sevenDay)
            return false;
        if (totalLoginDays != other.totalLoginDays)
            return false;
        if (learnInformationSaveTime != other.learnInformationSaveTime)
            return false;
        if (!Intrinsics.areEqual(practiseInfoTitle1, other.practiseInfoTitle1))
            return false;
        if (!Intrinsics.areEqual(practiseInfoTitle2, other.practiseInfoTitle2))
            return false;
        if (!Intrinsics.areEqual(practiseInfoDesc, other.practiseInfoDesc))
            return false;
        if (!Intrinsics.areEqual(paiPlusTitle1, other.paiPlusTitle1))
            return false;
        if (!Intrinsics.areEqual(paiPlusDesc1, other.paiPlusDesc1))
            return false;
        if (!Intrinsics.areEqual(paiPlusUrl1, other.paiPlusUrl1))
            return false;
        if (!Intrinsics.areEqual(paiPlusTitle2, other.paiPlusTitle2))
            return false;
        if (!Intrinsics.areEqual(paiPlusDesc2, other.paiPlusDesc2))
            return false;
        if (!Intrinsics.areEqual(paiPlusUrl2, other.paiPlusUrl2))
            return false;
        if (!Intrinsics.areEqual(imagePlus1, other.imagePlus1))
            return false;
        if (!Intrinsics.areEqual(imagePlus2, other.imagePlus2))
            return false;
        return true;
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31, so equal objects give
     * equal hashes. Worked through for the blank object: Long.hashCode(0) is 0, times 31 is 0, and
     * adding the hash of an empty string, 0, keeps it at 0 to the end. With informationId 1 and
     * everything else blank, the first step gives 31, the next gives 961, and so on.
     */
    @Override
    public final int hashCode() {
        // Long.hashCode folds the value as value ^ (value >>> 32), so ids or times that differ
        // only in their high 32 bits still change the hash.
        int result = Long.hashCode(informationId) * 31;
        result = (result + language.hashCode()) * 31;
        result = (result + qq.hashCode()) * 31;
        result = (result + weixin.hashCode()) * 31;
        result = (result + Long.hashCode(weixinSaveTime)) * 31;
        result = (result + soulSoup.hashCode()) * 31;
        result = (result + Long.hashCode(soulSoupSaveTime)) * 31;
        result = (result + monthlyNotice.hashCode()) * 31;
        result = (result + Long.hashCode(monthlyNoticeSaveTime)) * 31;
        result = (result + Integer.hashCode(today)) * 31;
        result = (result + Integer.hashCode(sevenDay)) * 31;
        result = (result + Integer.hashCode(totalLoginDays)) * 31;
        result = (result + Long.hashCode(learnInformationSaveTime)) * 31;
        result = (result + practiseInfoTitle1.hashCode()) * 31;
        result = (result + practiseInfoTitle2.hashCode()) * 31;
        result = (result + practiseInfoDesc.hashCode()) * 31;
        result = (result + paiPlusTitle1.hashCode()) * 31;
        result = (result + paiPlusDesc1.hashCode()) * 31;
        result = (result + paiPlusUrl1.hashCode()) * 31;
        result = (result + paiPlusTitle2.hashCode()) * 31;
        result = (result + paiPlusDesc2.hashCode()) * 31;
        result = (result + paiPlusUrl2.hashCode()) * 31;
        result = (result + imagePlus1.hashCode()) * 31;
        return result + imagePlus2.hashCode();
    }

    /**
     * Labels mostly follow the column names rather than the field names. Strings are appended
     * without quotes, so an empty string shows as nothing after its equals sign.
     */
    @Override
    public final String toString() {
        return new StringBuilder("GeneralInformation(informationID=").append(informationId).append(", language=").append(language).append(", qq=").append(qq)
                .append(", weixin=").append(weixin).append(", weixin_save_time=").append(weixinSaveTime).append(", soul_soup=").append(soulSoup)
                .append(", soul_soup_save_time=").append(soulSoupSaveTime).append(", monthly_notice=").append(monthlyNotice)
                .append(", monthly_notice_save_time=").append(monthlyNoticeSaveTime).append(", today=").append(today).append(", sevenDay=").append(sevenDay)
                .append(", totalLoginDays=").append(totalLoginDays).append(", learn_information_save_time=").append(learnInformationSaveTime)
                .append(", practise_info_title1=").append(practiseInfoTitle1).append(", practise_info_title2=").append(practiseInfoTitle2)
                .append(", practise_info_desc=").append(practiseInfoDesc).append(", pai_plus_title1=").append(paiPlusTitle1).append(", pai_plus_desc1=")
                .append(paiPlusDesc1).append(", pai_plus_url1=").append(paiPlusUrl1).append(", pai_plus_title2=").append(paiPlusTitle2)
                .append(", pai_plus_desc2=").append(paiPlusDesc2).append(", pai_plus_url2=").append(paiPlusUrl2).append(", image_plus_1=")
                .append(imagePlus1).append(", image_plus_2=").append(imagePlus2)
                .append(')').toString();
    }
}
