/*
 * Edit block that stores one long preference key inside a DataStore preferences edit. invoke makes
 * a copy through create that holds the passed MutablePreferences in store, runs invokeSuspend on
 * it, and that sets the boxed long.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LongPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long longValue;
    public final Preferences.Key key;
    /**
     * Only the copy from create has this set. Calling invokeSuspend on the original would fail on
     * a null reference.
     */
    public Object store;

    public LongPreferenceWriter(final Preferences.Key key, final long longValue, final Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.longValue = longValue;
    }

    @Override
    public final Object invoke(final Object preferences, final Object continuation) {
        // Returns invokeSuspend's result directly, which is always Unit because the body never
        // suspends.
        return ((LongPreferenceWriter)this.create((MutablePreferences)preferences, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object store, final Continuation continuation) {
        final LongPreferenceWriter longPreferenceWriter = new LongPreferenceWriter(this.key, this.longValue, continuation);
        longPreferenceWriter.store = store;
        return longPreferenceWriter;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final MutablePreferences preferences = (MutablePreferences)this.store;
        final Long value = new Long(this.longValue);
        preferences.getClass();
        final Preferences.Key key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        // Replaces any value already stored under the key.
        preferences.set(key, value);
        return Unit.INSTANCE;
    }
}
