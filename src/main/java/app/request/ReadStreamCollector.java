/*
 * Flow collector that reads each emitted ResponseBody through ApiRepository.readStream and then
 * reports Unit. emit hands the value to readBody, which opens the body's byte stream and has its
 * lines joined. readBody returns Unit rather than the joined text. Every mode value, whether 0, 1
 * or any other, takes the same path in both methods.
 */
package app.request;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

public final class ReadStreamCollector implements FlowCollector<Object> {
    public final int mode;
    public final ApiRepository viewModel;

    public ReadStreamCollector(ApiRepository viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> completion) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // A value that is not a ResponseBody fails here with ClassCastException.
                    readBody((ResponseBody) value, completion);
                    return unit;
                }
            case 1:
                {
                    readBody((ResponseBody) value, completion);
                    return unit;
                }
            default:
                {
                    readBody((ResponseBody) value, completion);
                    return unit;
                }
        }
    }

    public final Object readBody(ResponseBody body, Continuation<? super Unit> completion) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        ApiRepository viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
                    // A read error comes out unchanged through readStream's rethrow and is not
                    // caught here.
                    ApiRepository.readStream(viewModel, body.byteStream());
                    return unit;
                }
            case 1:
                {
                    ApiRepository.readStream(viewModel, body.byteStream());
                    return unit;
                }
            default:
                {
                    ApiRepository.readStream(viewModel, body.byteStream());
                    return unit;
                }
        }
    }
}
