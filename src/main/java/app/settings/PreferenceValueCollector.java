package app.settings;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector behind TypedPreferenceFlow: passes on the value stored under key in each
 * Preferences it receives, or the default when the key is unset (data.map { it[key] ?: default }).
 * kind 1 carries a Boolean default, kind 2 an Integer one.
 */
public final class PreferenceValueCollector implements FlowCollector<Object> {
    public final FlowCollector collector;
    public final Preferences.Key key;
    public final Object defaultValue;
    public final int kind;

    public PreferenceValueCollector(final FlowCollector collector, final Preferences.Key key, final Object defaultValue, final int kind) {
        this.collector = collector;
        this.key = key;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }

    @Override
    public Object emit(final Object value, final Continuation continuation) {
        Object stored = value == null ? null : ((Preferences) value).get(this.key);
        if (stored == null) {
            stored = this.defaultValue;
        }
        return this.collector.emit(stored, continuation);
    }
}
