package app.chat;

/**
 * Suspend frame for ChatInfoDao.loadNameType. s keeps the resumed value and re-enters it.
 */
public final class NameTypeContinuation extends qh.c_2 {
    public ChatInfoDao repository;
    public int label;
    public Object result;
    public String nameType;
    public final ChatInfoDao owner;

    public NameTypeContinuation(ChatInfoDao repository, oh.f_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit to flag a resume; the OR keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadNameType(null, this);
    }
}
