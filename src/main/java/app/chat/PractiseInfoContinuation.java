package app.chat;

import com.mellavo.camerastudy.http.bean.PractiseInfo;

/**
 * Suspend frame for ChatInfoDao.loadPractiseInfo. s stores the resumed value and re-enters that
 * method.
 */
public final class PractiseInfoContinuation extends qh.c_2 {
    public ChatInfoDao repository;
    public PractiseInfo practiseInfo;
    public int label;
    public Object result;
    public final ChatInfoDao owner;

    public PractiseInfoContinuation(ChatInfoDao repository, oh.f_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit to flag a resume; the other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPractiseInfo(null, this);
    }
}
