package app.settings;

import android.content.Context;

import hi.j0_2;
import hi.z_2;

import tc.a0_2;

import x0.g0_2;
import x0.s0_2;

import java.util.List;

public final class SettingsStore {
    public static final a0_2 DATASTORE_PROPERTY;
    public static final di.f_2[] PROPERTIES;
    public static volatile SettingsStore INSTANCE;
    public final v4.b_2 holder;

    static {
        final di.f_2[] properties = new di.f_2[1];
        final xh.p_2 dataStoreProperty = new xh.p_2(xh.a_2.a, SettingsStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        xh.w_2.a.getClass();
        properties[0] = dataStoreProperty;
        PROPERTIES = properties;
        DATASTORE_PROPERTY = new a0_2(20, 0);
    }

    public SettingsStore(final String s) {
        final String name = s == null ? "MiniGamePreferencesDataStore" : s;
        this.holder = new v4.b_2(name, v4.a_2.b, mc.f_2.a(mc.f_2.k(j0_2.b, gb.b_2.a())));
    }

    public final Object observeBoolean(final Context context, final String s, final Boolean b, final oh.f_2 continuation) {
        final w4.e_2 e_2 = new w4.e_2(s);
        final ki.f_2 data = this.getDataStore2(context).a.b();
        return fa.i_2.m(new TypedPreferenceFlow(data, e_2, b, 0), continuation);
    }

    public final Object putBoolean(final Context context, final String s, final boolean b, final oh.f_2 continuation) {
        final w4.e_2 key = new w4.e_2(s);
        final w4.d_2 dataStore2 = this.getDataStore2(context);
        final BooleanPreferenceWriter writer = new BooleanPreferenceWriter(key, b, null);
        final Object result = dataStore2.a(new w4.h_2(writer, null), continuation);
        if (result == ph.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return kh.o_2.a;
    }
    
    public final w4.d_2 getDataStore2(final Context context) {
        final v4.b_2 holder = this.holder;
        final di.f_2 property = SettingsStore.PROPERTIES[0];
        holder.getClass();
        jc.d_2.u(context, "thisRef");
        jc.d_2.u(property, "property");
        w4.d_2 e = holder.e;
        if (e == null) {
            final Object d = holder.d;
            synchronized (d) {
                if (holder.e == null) {
                    final Context applicationContext = context.getApplicationContext();
                    final wh.c_2 b = holder.b;
                    jc.d_2.t(applicationContext, "applicationContext");
                    final List migrations = (List)b.i(applicationContext);
                    final z_2 scope = holder.c;
                    final g0_2 fileProducer = new g0_2(applicationContext, 15, holder);
                    jc.d_2.u(migrations, "migrations");
                    jc.d_2.u(scope, "scope");
                    final u4.f_2 storage = new u4.f_2(cj.n_2.a, new s0_2(6, fileProducer));
                    final fe.b_2 handler = new fe.b_2(0);
                    final List migrationList = jc.d_2.W(new s4.e_2(migrations, null));
                    final s4.s0_2 store = new s4.s0_2(storage, migrationList, handler, scope);
                    final w4.d_2 inner = new w4.d_2(store);
                    holder.e = new w4.d_2(inner);
                }
                e = holder.e;
                jc.d_2.r(e);
            }
        }
        return e;
    }
}
