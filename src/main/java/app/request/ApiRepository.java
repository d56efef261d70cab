/*
 * Turns each chat action it is handed into one background request. handleRequest casts the
 * incoming ChatAction to Action and takes the first branch whose instanceof or equality check
 * matches. Most branches build a fresh ChatStreamRepository over ApiFactory.service and launch a
 * task in the view model's scope, passing this so the task can report back. Image upload, end,
 * practice and suggestion requests first store the current time as the application's last request
 * time and hand that same value to their task. sendMessage is the shared entry for text and
 * show-answer requests, and readStream joins a response stream into one string, using rethrow to
 * pass its errors on.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.api.ApiFactory;
import app.api.ChatStreamRepository;
import com.mellavo.camerastudy.MyApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Every request launched here runs in ViewModelKt's viewModelScope, so each task is cancelled when
 * this view model is cleared.
 */
public class ApiRepository extends StudyViewModel {

    // Joins all lines of the stream, without line separators.
    public static final StringBuilder readStream(ApiRepository viewModel, InputStream stream) {
        try {
            StringBuilder builder = new StringBuilder();
            // InputStreamReader without a charset argument decodes with the platform default
            // charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = reader.readLine();
                // readLine returns null only at end of stream, so an empty stream yields an empty
                // builder.
                if (line == null) {
                    return builder;
                }
                // Line terminators are dropped, so a body "a\nb\n" becomes "ab".
                builder.append(line);
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable itself, so callers see the same IOException or
            // error, not a wrapper; the throw keyword is only there for the compiler, because
            // rethrow never returns.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void handleRequest(ChatAction event) {
        // The cast throws ClassCastException for a ChatAction that is not an Action, and an Action
        // that matches none of the branches below starts nothing.
        Action action = (Action) event;
        if (action instanceof UploadImageToQuestion) {
            UploadImageToQuestion askQuestion = (UploadImageToQuestion) action;
            String token = askQuestion.token;
            // An UploadImageToQuestion with a null token starts nothing and leaves the last request time as
            // it was.
            if (token != null) {
                String question = askQuestion.imagePath;
                // One timestamp is both stored on the application and given to the collector, so
                // the task receives exactly the value recorded as the last request time.
                long currentTimeMillis = System.currentTimeMillis();
                MyApplication context = com.bumptech.glide.AppGlobals.application;
                context.setLastRequestTime(currentTimeMillis);
                // Each request gets its own ChatStreamRepository over the shared
                // ApiFactory.service, and no repository is kept between calls.
                ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
                // EmptyCoroutineContext adds nothing to the scope's context and
                // CoroutineStart.DEFAULT schedules the body at once, so the collector runs on the
                // scope's own dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                        new UploadFileCollector(repository, token, question, this, currentTimeMillis).invoke(scope, continuation));
            }
        } else if (action instanceof SendShowAnswerNowReqest) {
            // This starts the same PagingLoader as the SendFirstAIQuestionReqest branch:
            // sendMessage(2, 1, …) becomes PagingLoader(that string, token, this, 1, 2, …).
            sendMessage(2, 1, "+=direct get answer=+", ((SendShowAnswerNowReqest) action).token);
        } else if (action instanceof SendTextQuestion) {
            SendTextQuestion message = (SendTextQuestion) action;
            // A typed question uses type 1 and flag 0, so it reaches PagingLoader as (question,
            // token, this, 0, 1, …), and unlike the image branch it does not record a request
            // time.
            sendMessage(1, 0, message.question, message.token);
        } else if (action instanceof SendEndQuestionQuestionReqest) {
            String token = ((SendEndQuestionQuestionReqest) action).token;
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication context = com.bumptech.glide.AppGlobals.application;
            context.setLastRequestTime(currentTimeMillis);
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            // FetchFlowCollector gets a fixed string in place of user text, together with the
            // timestamp recorded just above.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new FetchFlowCollector(repository, "+=end problem=+", token, this, currentTimeMillis).invoke(scope, continuation));
        } else if (action instanceof SendFirstAIQuestionReqest) {
            String token = ((SendFirstAIQuestionReqest) action).token;
            // The refs are built inline here instead of through sendMessage, but the loader
            // arguments equal those of sendMessage(2, 1, same string, token).
            Ref.LongRef flagRef = new Ref.LongRef();
            Ref.ObjectRef textRef = new Ref.ObjectRef();
            textRef.element = "";
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PagingLoader("+=direct get answer=+", token, this, 1, 2, flagRef, textRef));
        } else if (action instanceof SendForRegenerate) {
            String token = ((SendForRegenerate) action).token;
            Ref.LongRef flagRef = new Ref.LongRef();
            Ref.ObjectRef textRef = new Ref.ObjectRef();
            textRef.element = "";
            // TokenSubjectLoader gets a fresh LongRef and an empty ObjectRef like PagingLoader
            // does, but no question string.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new TokenSubjectLoader(token, this, flagRef, textRef));
        } else if (action instanceof SendFeedback) {
            SendFeedback feedback = (SendFeedback) action;
            String token = feedback.token;
            int type = feedback.type;
            String content = feedback.content;
            // Feedback leaves the application's last request time untouched.
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new SendMessageCollector(type, repository, token, content).invoke(scope, continuation));
        } else if (action instanceof LoadHistoryAction) {
            LoadHistoryAction request = (LoadHistoryAction) action;
            String token = request.token;
            int subjectId = request.subjectId;
            int page = request.page;
            int pageSize = request.pageSize;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            // The history page is fetched by calling LoadHistoryCoroutine directly with the
            // launch's continuation rather than through a task object.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadHistoryCoroutineKt.LoadHistoryCoroutine(repository, token, subjectId, page, pageSize, this, continuation));
        } else if (action instanceof SendTitleRequest) {
            SendTitleRequest request = (SendTitleRequest) action;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            // TokenFetchLambda is invoked with the continuation only, and the scope is not passed
            // on.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new TokenFetchLambda(repository, request.token, this).invoke(continuation));
        } else if (action instanceof RequestForSubjectsHistory) {
            RequestForSubjectsHistory request = (RequestForSubjectsHistory) action;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadSubjectCoroutineKt.LoadSubjectCoroutine(repository, request.token, this, continuation));
        } else if (action instanceof RequestChatHistoryDeleteOne) {
            RequestChatHistoryDeleteOne request = (RequestChatHistoryDeleteOne) action;
            String token = request.token;
            int problemId = request.problem_id;
            int subjectId = request.subject_id;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            // PagedFetchLambda takes the view model between problemId and subjectId, so swapping
            // the two ints would still compile.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new PagedFetchLambda(repository, token, problemId, this, subjectId).invoke(continuation));
        } else if (action instanceof RequestChatHistoryDeleteAll) {
            RequestChatHistoryDeleteAll request = (RequestChatHistoryDeleteAll) action;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new DeleteChatHistoryAllTask(repository, request.token, this));
        } else if (action instanceof HistoryTabAllDeleted) {
            // HistoryTabAllDeleted, ClearAllHistory and HistoryTabAll each launch ResetCoroutine2
            // with only this view model, so they behave alike here and subject_id is not read.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    ResetCoroutine2Kt.ResetCoroutine2(this));
        } else if (action instanceof ClearAllHistory) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    ResetCoroutine2Kt.ResetCoroutine2(this));
        } else if (action instanceof HistoryTabAll) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    ResetCoroutine2Kt.ResetCoroutine2(this));
        } else if (action instanceof RequestUserPoints) {
            RequestUserPoints request = (RequestUserPoints) action;
            String token = request.token;
            int subjectId = request.subjectId;
            int page = request.pageNo;
            int pageSize = request.pageSize;
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            // The action's pageNo becomes RequestHistoryPageTask's page argument.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RequestHistoryPageTask(repository, token, subjectId, page, pageSize, this));
        } else if (action instanceof RequestUserPointsPractice) {
            RequestUserPointsPractice askProblem = (RequestUserPointsPractice) action;
            String token = askProblem.token;
            int problemId = askProblem.pointId;
            int subjectId = askProblem.subjectId;
            // The action's pointId is passed on as AskProblemTask's problem id.
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication context = com.bumptech.glide.AppGlobals.application;
            context.setLastRequestTime(currentTimeMillis);
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AskProblemTask(repository, token, problemId, subjectId, this, currentTimeMillis));
        } else if (action instanceof RecommendSuggestAction) {
            String token = ((RecommendSuggestAction) action).token;
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication context = com.bumptech.glide.AppGlobals.application;
            context.setLastRequestTime(currentTimeMillis);
            ChatStreamRepository repository = new ChatStreamRepository(ApiFactory.service);
            // TokenShareCoroutine is called here, and the block it returns is what gets launched.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    TokenShareCoroutineKt.TokenShareCoroutine(repository, token, this, currentTimeMillis));
        } else if (Intrinsics.areEqual(action, StatelessAction.defaultInstance)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    IdleStateCoroutineKt.IdleStateCoroutine(this));
        } else if (Intrinsics.areEqual(action, StatelessAction.alternateInstance)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    ResetCoroutine3Kt.ResetCoroutine3(this));
        }
    }

    /**
     * Starts one PagingLoader. Each call builds its own LongRef and ObjectRef pair, with the text
     * starting empty.
     */
    public final void sendMessage(int type, int sendFirstAiQuestion, String question, String token) {
        Ref.LongRef flagRef = new Ref.LongRef();
        Ref.ObjectRef textRef = new Ref.ObjectRef();
        textRef.element = "";
        // PagingLoader takes sendFirstAiQuestion before type, so sendMessage(1, 0, q, t) builds
        // PagingLoader(q, t, this, 0, 1, …).
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PagingLoader(question, token, this, sendFirstAiQuestion, type, flagRef, textRef));
    }

    // Throws a checked exception without declaring it.
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original object is
        // thrown; because callers infer T as an unchecked type, they need no throws clause.
        throw (T) thrown;
    }
}
