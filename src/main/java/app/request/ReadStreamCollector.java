package app.request;

/**
 * Reads each response body it receives to the end through ApiRepository.readStream. The mode only
 * selects a switch branch, and every branch does the same.
 */
public final class ReadStreamCollector implements ki.g_2 {
    public final int mode;
    public final ApiRepository viewModel;

    public ReadStreamCollector(ApiRepository viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Delegates to readBody and returns the unit value in every mode.
     */
    @Override
    public final Object a(Object value, oh.f_2 completion) {
        int mode = this.mode;
        kh.o_2 unit = kh.o_2.a;
        switch (mode) {
            case 0:
                {
                    readBody((pi.s0_2) value, completion);
                    return unit;
                }
            case 1:
                {
                    readBody((pi.s0_2) value, completion);
                    return unit;
                }
            default:
                {
                    readBody((pi.s0_2) value, completion);
                    return unit;
                }
        }
    }

    /**
     * Blocks until the body stream ends. A read error leaves unchanged through readStream.
     */
    public final Object readBody(pi.s0_2 body, oh.f_2 completion) {
        kh.o_2 unit = kh.o_2.a;
        int mode = this.mode;
        ApiRepository viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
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
