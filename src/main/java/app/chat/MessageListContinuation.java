package app.chat;

import java.util.List;

/**
 * Suspend frame for ChatInfoDao.loadMessageList. s keeps the resumed value and calls back in.
 */
public final class MessageListContinuation extends qh.c_2 {
    public ChatInfoDao repository;
    public List list;
    public int label;
    public Object result;
    public final ChatInfoDao owner;

    public MessageListContinuation(ChatInfoDao repository, oh.f_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object s(Object object) {
        result = object;
        // Sets the sign bit to flag a resume; the other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMessageList(null, this);
    }
}
