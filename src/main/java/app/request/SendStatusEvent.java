package app.request;

/**
 * Send-status event built by sendStatus: time used, question code, authorization, callback URL
 * and answer flag.
 */
public final class SendStatusEvent extends ActionBase {
    public final long consumeTime;
    public final long qCode;
    public final String authorization;
    public final String callbackUrl;
    public final boolean answerSign;

    public SendStatusEvent(long consumeTime, long qCode, String authorization, String callbackUrl, boolean answerSign) {
        super();
        this.consumeTime = consumeTime;
        this.qCode = qCode;
        this.authorization = authorization;
        this.callbackUrl = callbackUrl;
        this.answerSign = answerSign;
    }
}
