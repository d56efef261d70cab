/*
 * Edit block that sets one boolean preference key to a fixed value inside a DataStore preferences
 * edit. The edit passes in the mutable preferences, and invoke goes through create to make a fresh
 * copy holding that object in store. It then runs invokeSuspend on the copy, which writes the
 * value.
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

public final class BooleanPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    /**
     * Set only on the copy made by create. If invokeSuspend ran on the original instance, this
     * would still be null and the preferences call would throw.
     */
    public Object store;
    public final boolean value;

    public BooleanPreferenceWriter(final Preferences.Key key, final boolean value, final Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object items, final Object continuation) {
        final BooleanPreferenceWriter booleanPreferenceWriter = (BooleanPreferenceWriter)this.create((MutablePreferences)items, (Continuation)continuation);
        final Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned at once.
        booleanPreferenceWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object store, final Continuation continuation) {
        final BooleanPreferenceWriter booleanPreferenceWriter = new BooleanPreferenceWriter(this.key, this.value, continuation);
        booleanPreferenceWriter.store = store;
        return booleanPreferenceWriter;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final MutablePreferences preferences = (MutablePreferences)this.store;
        final Boolean booleanValue = this.value;
        preferences.getClass();
        final Preferences.Key key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        // Replaces any existing value under the key. Only the MutablePreferences handed in by the
        // edit is changed.
        preferences.set(key, booleanValue);
        return Unit.INSTANCE;
    }
}
