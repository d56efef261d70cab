package app.request;

/**
 * Chat action carrying only the user token, sent by StringEventPoster. No view model in the tree
 * handles it.
 */
public final class UserInfoRequest extends Action {
    public final String token;

    public UserInfoRequest(String token) {
        super();
        this.token = token;
    }

    @Override
    public final String toString() {
        return "UserInfoRequest(token=" + token + ")";
    }
}
