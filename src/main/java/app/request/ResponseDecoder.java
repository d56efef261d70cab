/*
 * A flow collector that decodes each emitted okhttp ResponseBody with Moshi into a typed response
 * bean and posts it to a StudyViewModel as an event. The index fixed at construction picks the
 * bean type and the event wrapper, so one class serves four kinds of request. emit hands each
 * value to decode. decode returns COROUTINE_SUSPENDED when the view model's emit suspends, letting
 * the upstream flow wait, and returns Unit otherwise.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBean;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLearnInformation;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPackageList;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUserVipInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.io.IOException;
import okhttp3.ResponseBody;

public final class ResponseDecoder implements FlowCollector{

    /**
     * Index 0 decodes learn information, 1 decodes a plain ResponseBean wrapped as
     * RequestLogonUserLink, 2 decodes a package list, and any other value decodes user VIP info.
     */
    public final int index;
    
    public final StudyViewModel viewModel;

    public ResponseDecoder(StudyViewModel viewModel,int i) {
        index = i;
        this.viewModel = viewModel;
    }

    @Override 
    public final Object emit(Object obj, Continuation continuation) {
        // Every case makes the same call; the real branching on index happens in decode. A value
        // that is not a ResponseBody throws ClassCastException here.
        switch (index) {
            case 0:
                return decode((ResponseBody) obj, continuation);
            case 1:
                return decode((ResponseBody) obj, continuation);
            case 2:
                return decode((ResponseBody) obj, continuation);
            default:
                return decode((ResponseBody) obj, continuation);
        }
    }

    // Parses the response body and forwards the typed result to the view model.
    public final Object decode(ResponseBody responseSource, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = index;
        StudyViewModel studyViewModel = this.viewModel;
        try {
        // Every call builds a new Moshi instance with the Kotlin reflection adapter.
        // responseSource.string() reads the whole body, so a body can be decoded only once.
        // fromJson yields null for a JSON null, and that null is placed into the event as it is.
        switch (i) {
            case 0:
                Object emitEvent = studyViewModel.emitEvent(new ResultRequestLearnInformation(
                        (ResponseBeanOfLearnInformation) new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                                .adapter(ResponseBeanOfLearnInformation.class).fromJson(responseSource.string())
                ), (Continuation) continuation);
                // Returning the suspension marker tells the caller to wait until studyEvents
                // delivers the event; any other value is turned into Unit.
                return emitEvent == coroutineSingletons ? emitEvent : unit;
            case 1:
                Object emitEvent2 = studyViewModel.emitEvent(new RequestLogonUserLink((ResponseBean)
                        new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                                .adapter(ResponseBean.class).fromJson(responseSource.string())
                ), (Continuation) continuation);
                return emitEvent2 == coroutineSingletons ? emitEvent2 : unit;
            case 2:
                Object emitEvent3 = studyViewModel.emitEvent(new ResultRequestPackageList((ResponseBeanOfPackageList)
                        new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().
                                adapter(ResponseBeanOfPackageList.class).fromJson(responseSource.string())), (Continuation) continuation);
                return emitEvent3 == coroutineSingletons ? emitEvent3 : unit;
            default:
                Object emitEvent4 = studyViewModel.emitEvent(new ResultRequestUserVipInfo((ResponseBeanOfUserVipInfo)
                        new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ResponseBeanOfUserVipInfo.class).fromJson(responseSource.string())), (Continuation) continuation);
                return emitEvent4 == coroutineSingletons ? emitEvent4 : unit;
        }
        } catch (IOException e) {
            throw ApiRepository.rethrow(e);
        }
    }
}
