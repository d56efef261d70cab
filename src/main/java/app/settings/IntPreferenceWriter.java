/*
 * Edit block that writes one int preference key inside a DataStore preferences edit. invoke uses
 * create to make a copy holding the passed MutablePreferences in store, then runs invokeSuspend on
 * that copy, which boxes the int and sets it.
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

public final class IntPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int intValue;
    public final Preferences.Key key;
    /**
     * Filled in only on the copy made by create. Running the original instance would leave it
     * null, and the preferences call would throw.
     */
    public Object store;

    public IntPreferenceWriter(final Preferences.Key key, final int intValue, final Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.intValue = intValue;
    }

    @Override
    public final Object invoke(final Object items, final Object continuation) {
        final IntPreferenceWriter intPreferenceWriter = (IntPreferenceWriter)this.create((MutablePreferences)items, (Continuation)continuation);
        final Unit unit = Unit.INSTANCE;
        // The write completes without suspending, so Unit is returned straight away.
        intPreferenceWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object store, final Continuation continuation) {
        final IntPreferenceWriter intPreferenceWriter = new IntPreferenceWriter(this.key, this.intValue, continuation);
        intPreferenceWriter.store = store;
        return intPreferenceWriter;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final MutablePreferences preferences = (MutablePreferences)this.store;
        final Integer value = new Integer(this.intValue);
        preferences.getClass();
        final Preferences.Key key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        // Overwrites any earlier value under the key. The value is boxed to match the key's value
        // type.
        preferences.set(key, value);
        return Unit.INSTANCE;
    }
}
