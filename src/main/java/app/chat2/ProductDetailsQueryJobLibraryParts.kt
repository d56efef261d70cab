// Holds ProductDetailsQueryJob's decompiled Play Billing library internals that can't compile: BillingClientImpl's product-details query (its private state, executeAsync, the query callable and timeout runnable, BillingResult constants, logging) and the ProductDetailsResponseListener/deferred wiring (v8.*, m.k_2, o5.c_2, hi.o_2, play_billing s_2); these internals have no public API to point at, and the compiled ProductDetailsQueryJob uses BillingClient.queryProductDetailsAsync instead. Not built (listed in build/excluded.txt).
package app.chat2

import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.play_billing.s_2
import hi.o_2
import m.k_2
import o5.c_2
import v8.l_2
import v8.m_2
import v8.p_2
import v8.r_2
import java.util.ArrayList

class ProductDetailsQueryJob(
    private val owner: ProductController,
    private val listener: c_2,
) {
    suspend fun run(): Any? {
        val bc = owner.billingClient
        val stub = l_2(listener)
        val deferred = o_2(true)
        deferred.P(null)
        // Completes the deferred once the billing client reports a result.
        val cb = c_2(5, deferred)
        // Each failure branch calls cb.t with an empty list, so the deferred still completes.
        if (!bc.a()) {
            val result = r_2.g
            bc.e(p_2.a(2, 7, result))
            cb.t(result, ArrayList())
        } else if (!bc.p) {
            s_2.e("BillingClient", "Querying product details is not supported.")
            val result = r_2.l
            bc.e(p_2.a(20, 7, result))
            cb.t(result, ArrayList())
        } else {
            // Timeout is 30000 ms. Callbacks go to this thread's looper, or to bc.c when the
            // thread has none.
            val task = bc.d(
                m_2(bc, stub, cb, 0),
                30000L,
                k_2(bc, cb, 15),
                if (Looper.myLooper() == null) bc.c else Handler(Looper.myLooper()!!),
            )
            // A null task means the query never got scheduled, so cb is called here instead.
            if (task == null) {
                val result = if (bc.a != 0 && bc.a != 3) r_2.e else r_2.g
                bc.e(p_2.a(25, 7, result))
                cb.t(result, ArrayList())
            }
        }
        // Every path above either calls cb.t or hands cb to the scheduled query.
        return deferred.s()
    }
}
