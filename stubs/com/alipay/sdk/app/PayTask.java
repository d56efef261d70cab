// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. There is no Alipay app
// here: payV2 answers with the result map a test queued (StandIn.queueResult), and otherwise as the SDK does
// when the user leaves the payment unpaid (resultStatus "6001", cancelled).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {

    /** Results a test lets the stand-in hand out, one per payV2 call. */
    public static final class StandIn {
        private static final List<Map<String, String>> queued = new ArrayList<>();

        private StandIn() {
        }

        public static synchronized void queueResult(Map<String, String> result) {
            queued.add(new HashMap<>(result));
        }

        public static synchronized void reset() {
            queued.clear();
        }

        static synchronized Map<String, String> next() {
            return queued.isEmpty() ? null : queued.remove(0);
        }
    }

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> queued = StandIn.next();
        if (queued != null) {
            return queued;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
