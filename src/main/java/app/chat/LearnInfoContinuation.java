package app.chat;

import com.mellavo.camerastudy.http.bean.LearnInfo;

/**
 * Suspend frame for ChatInfoDao.loadLearnInfo. s keeps the resumed value and calls back in.
 */
public final class LearnInfoContinuation extends qh.c_2 {
    public ChatInfoDao repository;
    public LearnInfo learnInfo;
    public int label;
    public Object result;
    public final ChatInfoDao owner;

    public LearnInfoContinuation(ChatInfoDao repository, oh.f_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object s(Object object) {
        result = object;
        // Sets the sign bit to flag a resume; the other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLearnInfo(null, this);
    }
}
