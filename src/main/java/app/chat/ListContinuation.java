package app.chat;

import java.util.List;

/**
 * Suspend frame for ChatInfoDao.loadList. It keeps the resumed value and re-enters loadList.
 */
public final class ListContinuation extends qh.c_2 {
    public ChatInfoDao repository;
    public List list;
    public int label;
    public Object result;
    public final ChatInfoDao owner;

    public ListContinuation(ChatInfoDao repository, oh.f_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object s(Object object) {
        result = object;
        // Sets the sign bit as a resume flag; the OR keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadList(null, this);
    }
}
