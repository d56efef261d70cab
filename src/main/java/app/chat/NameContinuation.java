package app.chat;

/**
 * Suspend frame for ChatInfoDao.loadName. s keeps the resumed value and re-enters loadName.
 */
public final class NameContinuation extends qh.c_2 {
    public ChatInfoDao repository;
    public int label;
    public Object result;
    public String name;
    public final ChatInfoDao owner;

    public NameContinuation(ChatInfoDao repository, oh.f_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit to flag a resume; the OR keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadName(null, this);
    }
}
