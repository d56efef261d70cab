/*
 * Wraps a Jetpack DataStore of preferences, one per file name, with helpers to read and write
 * boolean values. forKey keeps a registry so each name maps to a single SettingsStore. Each store
 * holds a preferencesDataStore delegate, whose DataStore getDataStore2 resolves from a Context.
 * Reads take the first value from a TypedPreferenceFlow, and writes run a BooleanPreferenceWriter
 * inside an edit transaction. INSTANCE is the store for the default file.
 */
package app.settings;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.HashMap;

public final class SettingsStore {
    /**
     * Property metadata handed to the delegate's getValue; it holds only the dataStore property
     * reference.
     */
    public static final KProperty[] PROPERTIES;
    public static volatile SettingsStore INSTANCE;
    /**
     * Guarded by its own monitor in forKey. The HashMap accepts the null key that stands for the
     * default file.
     */
    private static final HashMap<String, SettingsStore> STORES = new HashMap<>();
    public final ReadOnlyProperty<Context, DataStore<Preferences>> holder;

    static {
        final KProperty[] properties = new KProperty[1];
        final PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(CallableReference.NO_RECEIVER, SettingsStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        properties[0] = dataStoreProperty;
        PROPERTIES = properties;
        // Runs after STORES is initialised, because static initialisers execute in textual order
        // and STORES is declared above this block.
        INSTANCE = forKey(null);
    }

    public SettingsStore(final String s) {
        // null selects the default file name.
        final String name = s == null ? "MiniGamePreferencesDataStore" : s;
        // No migrations are used. The store's scope runs on the IO dispatcher under a
        // SupervisorJob, so one failing child does not cancel the others.
        this.holder = PreferenceDataStoreDelegateKt.preferencesDataStore(name, null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    // One store per file name (null = the default file): a file may have only one active DataStore
    public static SettingsStore forKey(final String name) {
        // Locking the map means two threads asking for the same name get one instance.
        synchronized (STORES) {
            SettingsStore store = STORES.get(name);
            if (store == null) {
                store = new SettingsStore(name);
                STORES.put(name, store);
            }
            return store;
        }
    }

    // Reads the current value once (default when unset)
    public final Object observeBoolean(final Context context, final String s, final Boolean b, final Continuation<? super Boolean> continuation) {
        // Preferences.Key equality is by name, so this matches a key written by putBoolean with
        // the same string.
        final Preferences.Key e_2 = new Preferences.Key(s);
        final Flow data = this.getDataStore2(context).getData();
        // first completes on the first emission and cancels the upstream collection.
        return FlowKt.first(new TypedPreferenceFlow(data, e_2, b, 0), continuation);
    }

    public final Object putBoolean(final Context context, final String s, final boolean b, final Continuation<? super Unit> continuation) {
        final Preferences.Key key = new Preferences.Key(s);
        final DataStore<Preferences> dataStore2 = this.getDataStore2(context);
        final BooleanPreferenceWriter writer = new BooleanPreferenceWriter(key, b, null);
        final Object result = PreferencesKt.edit(dataStore2, writer, (Continuation) continuation);
        // Passes the suspension marker up so the caller's coroutine resumes once the edit
        // finishes.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * The delegate builds the DataStore on first access and returns that same object on later
     * calls for this store.
     */
    public final DataStore<Preferences> getDataStore2(final Context context) {
        final KProperty property = SettingsStore.PROPERTIES[0];
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.holder.getValue(context, property);
    }
}
