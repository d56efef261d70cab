package app.request;

import com.mellavo.camerastudy.http.bean.LogonBean;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLogon;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.io.IOException;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import okhttp3.ResponseBody;

/**
 * Collects a logon response body, parses it and forwards a ResultRequestLogon tagged with logonType to
 * the dispatcher.
 */
public final class LogonHandler implements FlowCollector {
    public final app.request.ActionDispatcher logonService;
    public final int logonType;

    public LogonHandler(app.request.ActionDispatcher logonService, int logonType) {
        super();
        this.logonService = logonService;
        this.logonType = logonType;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object emit(@org.jetbrains.annotations.Nullable()
    java.lang.Object value, @org.jetbrains.annotations.NotNull()
    Continuation continuation) {
        // The value must be a ResponseBody or the cast throws. The whole body is read into one
        // string here.
        try {
        // Hides the loading dialog first, as the send-code and Google/Facebook collectors do.
        // chatEvents keeps the latest value and drops the oldest, so tryEmit always succeeds without
        // suspending.
        logonService.chatEvents.tryEmit(ToggleState.DISABLED);
        java.lang.String json = ((ResponseBody) value).string();
        Moshi config = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        ResponseBeanOfLogon logon = (ResponseBeanOfLogon) config.adapter(ResponseBeanOfLogon.class).fromJson(json);
        java.lang.Object unit = Unit.INSTANCE;
        int logonType = this.logonType;
        app.request.ActionDispatcher dispatcher = logonService;
        java.lang.Object emitted;
        // A missing response or one without an error message is reported as a failed logon (code 201)
        if (logon == null) {
            // A placeholder bean goes out with code 201, so the receiver always gets a non-null
            // ResponseBeanOfLogon, even when parsing yielded nothing.
            LogonBean bean = new LogonBean();
            ResponseBeanOfLogon failed = new ResponseBeanOfLogon(201, bean, "");
            emitted = dispatcher.emitEvent(new ResultRequestLogon(failed, logonType), continuation);
        } else if (logon.getErrorMsg() == null) {
            LogonBean bean = new LogonBean();
            ResponseBeanOfLogon failed = new ResponseBeanOfLogon(201, bean, "");
            emitted = dispatcher.emitEvent(new ResultRequestLogon(failed, logonType), continuation);
        } else {
            // Only a parsed response with a non-null error message is forwarded unchanged.
            emitted = dispatcher.emitEvent(new ResultRequestLogon(logon, logonType), continuation);
        }
        // When emitting did not suspend, Unit is returned. Otherwise the suspension marker is
        // passed up so the caller waits.
        if (emitted != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return unit;
        }
        return emitted;
        } catch (IOException e) {
            throw ApiRepository.rethrow(e);
        }
    }
}
