package app.chat2;

public final class ResumeStateContinuation extends qh.c_2 {

    public final AiChatFragment host;

    public AiChatFragment owner;

    public Object result;

    public int label;

    public ResumeStateContinuation(AiChatFragment host, oh.f_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // 置最高位，标记本次为恢复调用
        this.label |= 0x80000000;
        return AiChatFragment.continueTypewriter(this.host,
                0, null, this);
    }

}
