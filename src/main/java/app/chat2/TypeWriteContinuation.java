package app.chat2;

import com.mellavo.camerastudy.ui.widget.TypeWriteContainer;

public final class TypeWriteContinuation extends qh.c_2 {
    public AiChatFragment container;
    public String prefix;
    public String fullText;
    public long delay;
    public TypeWriteContainer typeWriteContainer;
    public final AiChatFragment host;
    public int state;
    public Object result;

    public TypeWriteContinuation(
            AiChatFragment host,
            oh.f_2 continuation
    ) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the top bit of state marks a resumed call while keeping the lower bits intact.
        this.state |= Integer.MIN_VALUE;
        // This object is passed as the continuation, so the saved fields travel with the call.
        return AiChatFragment.renderStreamingText(this.host, null, 0L, null, 0L, false, this);
    }
}
