package app.request;

import app.api.ApiFactory;
import app.api.ChatStreamRepository;
import com.mellavo.camerastudy.MyApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Turns each incoming Action into one background task built from the request's fields. Every
 * network task gets its own new ChatStreamRepository over ApiFactory.service.
 */
public final class ApiRepository extends StudyViewModel {

    // Joins all lines of the stream, without line separators.
    public static final StringBuilder readStream(ApiRepository viewModel, InputStream stream) {
        // Any Throwable, checked ones included, leaves unchanged through rethrow. Text is decoded
        // with the platform default charset; for example "ab\ncd\n" comes back as "abcd".
        try {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return builder;
                }
                builder.append(line);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts only Action instances; any other ChatAction fails the cast with ClassCastException.
     * An action that matches no branch is ignored.
     */
    @Override
    public final void handleRequest(ChatAction event) {
        Action action = (Action) event;
        if (action instanceof AskQuestion) {
            AskQuestion askQuestion = (AskQuestion) action;
            String token = askQuestion.token;
            // An AskQuestion with a null token starts nothing and leaves the last request time as
            // it was.
            if (token != null) {
                String question = askQuestion.question;
                // The same timestamp is stored on the application and handed to the task, so both
                // record the same start time for this request.
                long currentTimeMillis = System.currentTimeMillis();
                MyApplication context = com.bumptech.glide.d_2.b;
                context.setLastRequestTime(currentTimeMillis);
                ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
                jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                        new AskQuestionTask(repository, question, token, this, currentTimeMillis, null), 3);
            }
        } else if (action instanceof GetDirectAnswer) {
            // Direct answers go through sendMessage with type 2 and sendFirstAiQuestion 1, with a
            // fixed marker text in place of a user question.
            sendMessage(2, 1, "+=direct get answer=+", ((GetDirectAnswer) action).token);
        } else if (action instanceof SendChatMessage) {
            SendChatMessage message = (SendChatMessage) action;
            // Chat messages use type 1 and sendFirstAiQuestion 0, with the user's question as the
            // text.
            sendMessage(1, 0, message.question, message.token);
        } else if (action instanceof EndProblem) {
            String token = ((EndProblem) action).token;
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication context = com.bumptech.glide.d_2.b;
            context.setLastRequestTime(currentTimeMillis);
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new EndProblemTask(repository, "+=end problem=+", token, this, currentTimeMillis, null), 3);
        } else if (action instanceof StreamDirectAnswer) {
            String token = ((StreamDirectAnswer) action).token;
            // Each request gets new u_2 and v_2 objects, with a set to empty, so no two running
            // tasks share them.
            xh.u_2 flagRef = new xh.u_2();
            xh.v_2 textRef = new xh.v_2();
            textRef.a = "";
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new DirectAnswerTask("+=direct get answer=+", token, this, flagRef, textRef, null), 3);
        } else if (action instanceof StreamAnswer) {
            String token = ((StreamAnswer) action).token;
            xh.u_2 flagRef = new xh.u_2();
            xh.v_2 textRef = new xh.v_2();
            textRef.a = "";
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new StreamAnswerTask(token, this, flagRef, textRef, null), 3);
        } else if (action instanceof SendFeedback) {
            SendFeedback feedback = (SendFeedback) action;
            String token = feedback.token;
            int type = feedback.type;
            String content = feedback.content;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new SendFeedbackTask(type, repository, token, content, null), 3);
        } else if (action instanceof RequestChatHistory) {
            RequestChatHistory request = (RequestChatHistory) action;
            String token = request.token;
            int subjectId = request.subjectId;
            int page = request.page;
            int pageSize = request.pageSize;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new RequestChatHistoryTask(repository, token, subjectId, page, pageSize, this, null), 3);
        } else if (action instanceof RequestSubjectList) {
            RequestSubjectList request = (RequestSubjectList) action;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new RequestSubjectListTask(repository, request.token, this, null), 3);
        } else if (action instanceof RequestUserProfile) {
            RequestUserProfile request = (RequestUserProfile) action;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new RequestUserProfileTask(repository, request.token, this, null), 3);
        } else if (action instanceof RequestChatHistoryDeleteOne) {
            RequestChatHistoryDeleteOne request = (RequestChatHistoryDeleteOne) action;
            String token = request.token;
            int problemId = request.problem_id;
            int subjectId = request.subject_id;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new DeleteChatHistoryOneTask(repository, token, problemId, this, subjectId, null), 3);
        } else if (action instanceof RequestChatHistoryDeleteAll) {
            RequestChatHistoryDeleteAll request = (RequestChatHistoryDeleteAll) action;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new DeleteChatHistoryAllTask(repository, request.token, this, null), 3);
        } else if (action instanceof HistoryTabAllDeleted) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new HistoryTabAllDeletedTask(this, action, null), 3);
        } else if (action instanceof ClearAllHistory) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new ClearAllHistoryTask(this, null), 3);
        } else if (action instanceof HistoryTabAll) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new HistoryTabAllTask(this, null), 3);
        } else if (action instanceof RequestHistoryPage) {
            RequestHistoryPage request = (RequestHistoryPage) action;
            String token = request.token;
            int subjectId = request.subjectId;
            int page = request.page;
            int pageSize = request.pageSize;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new RequestHistoryPageTask(repository, token, subjectId, page, pageSize, this, null), 3);
        } else if (action instanceof AskProblem) {
            AskProblem askProblem = (AskProblem) action;
            String token = askProblem.token;
            int problemId = askProblem.problemId;
            int subjectId = askProblem.subjectId;
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication context = com.bumptech.glide.d_2.b;
            context.setLastRequestTime(currentTimeMillis);
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new AskProblemTask(repository, token, problemId, subjectId, this, currentTimeMillis, null), 3);
        } else if (action instanceof StartProblem) {
            String token = ((StartProblem) action).token;
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication context = com.bumptech.glide.d_2.b;
            context.setLastRequestTime(currentTimeMillis);
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new StartProblemTask(repository, token, this, currentTimeMillis, null), 3);
        } else if (jc.d_2.g(action, SimpleAction.first)) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new SimpleActionFirstTask(this, null), 3);
        } else if (jc.d_2.g(action, SimpleAction.second)) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new SimpleActionSecondTask(this, null), 3);
        }
    }

    /**
     * Starts one SendMessageTask. Each call builds its own u_2 and v_2 pair, with the text
     * starting empty.
     */
    public final void sendMessage(int type, int sendFirstAiQuestion, String question, String token) {
        xh.u_2 flagRef = new xh.u_2();
        xh.v_2 textRef = new xh.v_2();
        textRef.a = "";
        jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                new SendMessageTask(question, token, this, sendFirstAiQuestion, type, flagRef, textRef, null), 3);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and never fails at run time, so the original throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
