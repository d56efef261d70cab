package app.chat;

import jc.Intrinsics;

/**
 * One row of general_information_table. Field order matches the column order in the insert and
 * update statements, where bind index n takes the nth field. Adding or moving a field means
 * changing both SQL strings, both binders, equals, hashCode and toString together.
 */
public final class GeneralInformation {
    /**
     * On insert this is written through nullif(?, 0), so an id of 0 goes in as NULL. Updates find
     * their row by this value, bound unchanged.
     */
    public final long informationId;

    /**
     * This and the other non-final fields feed equals and hashCode. Changing one while the object
     * is in a hash-based set, or is a map key, leaves it unfindable.
     */
    public String language;

    public final String qq;

    public String weixin;

    public long weixinSaveTime;

    public String soulSoup;

    public long soulSoupSaveTime;

    public final String monthlyNotice;

    public final long monthlyNoticeSaveTime;

    /**
     * The three counters are ints. They are bound as long values, which loses nothing.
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
        // Only the sixteen String parameters go through Intrinsics.u. Each is labelled with its
        // column name rather than its field name.
        Intrinsics.u(language, "language");
        Intrinsics.u(qq, "qq");
        Intrinsics.u(weixin, "weixin");
        Intrinsics.u(soulSoup, "soul_soup");
        Intrinsics.u(monthlyNotice, "monthly_notice");
        Intrinsics.u(practiseInfoTitle1, "practise_info_title1");
        Intrinsics.u(practiseInfoTitle2, "practise_info_title2");
        Intrinsics.u(practiseInfoDesc, "practise_info_desc");
        Intrinsics.u(paiPlusTitle1, "pai_plus_title1");
        Intrinsics.u(paiPlusDesc1, "pai_plus_desc1");
        Intrinsics.u(paiPlusUrl1, "pai_plus_url1");
        Intrinsics.u(paiPlusTitle2, "pai_plus_title2");
        Intrinsics.u(paiPlusDesc2, "pai_plus_desc2");
        Intrinsics.u(paiPlusUrl2, "pai_plus_url2");
        Intrinsics.u(imagePlus1, "image_plus_1");
        Intrinsics.u(imagePlus2, "image_plus_2");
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
     * Every number is 0 and every string is empty. Inserting this instance as is sends an id of 0,
     * which the nullif turns into NULL.
     */
    public GeneralInformation() {
        this(0, "", "", "", 0, "", 0, "", 0, 0, 0, 0, 0, "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Compares all 24 fields: strings through Intrinsics.g, numbers with !=. Any field added here
     * must also be added to hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof GeneralInformation))
            return false;
        GeneralInformation other = (GeneralInformation) obj;
        if (informationId != other.informationId)
            return false;
        if (!Intrinsics.g(language, other.language))
            return false;
        if (!Intrinsics.g(qq, other.qq))
            return false;
        if (!Intrinsics.g(weixin, other.weixin))
            return false;
        if (weixinSaveTime != other.weixinSaveTime)
            return false;
        if (!Intrinsics.g(soulSoup, other.soulSoup))
            return false;
        if (soulSoupSaveTime != other.soulSoupSaveTime)
            return false;
        if (!Intrinsics.g(monthlyNotice, other.monthlyNotice))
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
        if (!Intrinsics.g(practiseInfoTitle1, other.practiseInfoTitle1))
            return false;
        if (!Intrinsics.g(practiseInfoTitle2, other.practiseInfoTitle2))
            return false;
        if (!Intrinsics.g(practiseInfoDesc, other.practiseInfoDesc))
            return false;
        if (!Intrinsics.g(paiPlusTitle1, other.paiPlusTitle1))
            return false;
        if (!Intrinsics.g(paiPlusDesc1, other.paiPlusDesc1))
            return false;
        if (!Intrinsics.g(paiPlusUrl1, other.paiPlusUrl1))
            return false;
        if (!Intrinsics.g(paiPlusTitle2, other.paiPlusTitle2))
            return false;
        if (!Intrinsics.g(paiPlusDesc2, other.paiPlusDesc2))
            return false;
        if (!Intrinsics.g(paiPlusUrl2, other.paiPlusUrl2))
            return false;
        if (!Intrinsics.g(imagePlus1, other.imagePlus1))
            return false;
        if (!Intrinsics.g(imagePlus2, other.imagePlus2))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 24 fields as equals, in the same order, with multiplier 31. Two instances
        // that are equal under equals must give the same result here.
        int result = Long.hashCode(informationId) * 31;
        result = d1.d1_2.m(language, result, 31);
        result = d1.d1_2.m(qq, result, 31);
        result = d1.d1_2.m(weixin, result, 31);
        result = w0.k_2.d(weixinSaveTime, result, 31);
        result = d1.d1_2.m(soulSoup, result, 31);
        result = w0.k_2.d(soulSoupSaveTime, result, 31);
        result = d1.d1_2.m(monthlyNotice, result, 31);
        result = w0.k_2.d(monthlyNoticeSaveTime, result, 31);
        result = d1.d1_2.l(today, result, 31);
        result = d1.d1_2.l(sevenDay, result, 31);
        result = d1.d1_2.l(totalLoginDays, result, 31);
        result = w0.k_2.d(learnInformationSaveTime, result, 31);
        result = d1.d1_2.m(practiseInfoTitle1, result, 31);
        result = d1.d1_2.m(practiseInfoTitle2, result, 31);
        result = d1.d1_2.m(practiseInfoDesc, result, 31);
        result = d1.d1_2.m(paiPlusTitle1, result, 31);
        result = d1.d1_2.m(paiPlusDesc1, result, 31);
        result = d1.d1_2.m(paiPlusUrl1, result, 31);
        result = d1.d1_2.m(paiPlusTitle2, result, 31);
        result = d1.d1_2.m(paiPlusDesc2, result, 31);
        result = d1.d1_2.m(paiPlusUrl2, result, 31);
        result = d1.d1_2.m(imagePlus1, result, 31);
        // The last field is added without a further multiplication by 31.
        return result + imagePlus2.hashCode();
    }

    @Override
    public final String toString() {
        // Labels are the table's column names, such as informationID and weixin_save_time, not the
        // Java field names.
        return w0.k_2.g(new StringBuilder("GeneralInformation(informationID=").append(informationId).append(", language=").append(language).append(", qq=").append(qq)
                .append(", weixin=").append(weixin).append(", weixin_save_time=").append(weixinSaveTime).append(", soul_soup=").append(soulSoup)
                .append(", soul_soup_save_time=").append(soulSoupSaveTime).append(", monthly_notice=").append(monthlyNotice)
                .append(", monthly_notice_save_time=").append(monthlyNoticeSaveTime).append(", today=").append(today).append(", sevenDay=").append(sevenDay)
                .append(", totalLoginDays=").append(totalLoginDays).append(", learn_information_save_time=").append(learnInformationSaveTime)
                .append(", practise_info_title1=").append(practiseInfoTitle1).append(", practise_info_title2=").append(practiseInfoTitle2)
                .append(", practise_info_desc=").append(practiseInfoDesc).append(", pai_plus_title1=").append(paiPlusTitle1).append(", pai_plus_desc1=")
                .append(paiPlusDesc1).append(", pai_plus_url1=").append(paiPlusUrl1).append(", pai_plus_title2=").append(paiPlusTitle2)
                .append(", pai_plus_desc2=").append(paiPlusDesc2).append(", pai_plus_url2=").append(paiPlusUrl2).append(", image_plus_1=")
                .append(imagePlus1).append(", image_plus_2="), imagePlus2,
                ')');
    }
}
