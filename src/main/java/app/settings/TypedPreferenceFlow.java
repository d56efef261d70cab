/*
 * Flow that reads one typed preference from a source flow of Preferences. collect wraps the
 * downstream collector in a PreferenceValueCollector carrying the key, the default and a mode
 * code, then collects the source through that wrapper.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;


public final class TypedPreferenceFlow implements Flow {
    /**
     * Also sets the code passed to the collector: 1 for kind 0, 2 otherwise. A non-null default of
     * the wrong type makes collect throw ClassCastException.
     */
    public final int kind;
    public final Preferences.Key key;
    public final Flow source;
    public final Object value;

    public TypedPreferenceFlow(final Flow source, final Preferences.Key key, final Object value, final int n) {
        this.kind = n;
        this.source = source;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation) {
        final Object a = Unit.INSTANCE;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final Flow source = this.source;
        Object flow;
        // kind 0 carries a Boolean default, any other kind an Integer one
        if (this.kind == 0) {
            flow = new PreferenceValueCollector(collector, this.key, (Boolean)this.value, 1);
        }
        else {
            flow = new PreferenceValueCollector(collector, this.key, (Integer)this.value, 2);
        }
        flow = source.collect((FlowCollector)flow, continuation);
        // Returns the suspension marker unchanged so the caller suspends. Otherwise collection has
        // finished and Unit is returned.
        if (flow == coroutine_SUSPENDED) {
            return flow;
        }
        return a;
    }
}
