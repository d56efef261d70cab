/*
 * Base for components that reuse two untyped slots, holder and host, whose types depend on the
 * method called. In broadcast use, host is an AppDelegate and holder is the lazily created
 * receiver; register replaces any earlier registration using the subclass filter, and each
 * broadcast calls back execute. Other methods read holder as an SdkEnvironment, or as a Context
 * with host as a Class to build a MediaUriLoader. Others still read holder as an EffectOperation
 * with host as a CancelSignal. An instance must therefore call only the group of methods that
 * matches how it was constructed.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import app.identity.IdentityExecutors;
import app.identity.IdentityRequest;
import app.identity.IdentitySession;
import app.identity.IdentitySettings;
import app.identity.IdentityTask;
import app.identity.InitState;
import app.identity.UserBean;

import fragments.EffectOperation;

import java.io.File;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import mediastore.MediaUriLoader;

import sdk.SdkEnvironment;

import sdkconfig.SdkConfig;

import signals.CancelSignal;

public abstract class ReceiverRegistration implements LoaderFactory {

    public Object host;
    public Object holder;

    public ReceiverRegistration(Object holder, Object host) {
        this.holder = holder;
        this.host = host;
    }

    public ReceiverRegistration(AppDelegate host) {
        this.host = host;
    }

    public ReceiverRegistration() {

    }

    public abstract String getName();

    public final InitState getDetails() {
        return (InitState) ((SdkEnvironment) holder).state;
    }

    public final SdkConfig getConfig() {
        return (SdkConfig) ((SdkEnvironment) holder).config;
    }

    public abstract IntentFilter createFilter();

    public final void unregister() {
        // Does nothing when no receiver exists. Otherwise it unregisters, ignoring the
        // IllegalArgumentException thrown for a receiver that is not registered, and drops the
        // receiver so register builds a fresh one.
        if ((BroadcastReceiver) holder == null) {
            return;
        } else {
            try {
                ((AppDelegate) host).context.unregisterReceiver(((BroadcastReceiver) holder));
            } catch (IllegalArgumentException e) {
            }

            holder = null;
        }
    }

    public final IdentitySettings getSettings() {
        return (IdentitySettings) ((SdkEnvironment) holder).settings;
    }

    public final IdentitySession getSession() {
        return ((SdkEnvironment) holder).getSession();
    }

    public abstract int getFlags();

    public final void start() {
        prepare();
        // prepare runs on the calling thread before the task is queued on the background executor.
        IdentityExecutors.background.execute(new IdentityTask(3, this));
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void prepare() {}

    public abstract IdentityRequest createRequest();

    public abstract void execute();

    /**
     * Double-checked lazy creation: the first caller's SdkEnvironment context builds the shared
     * instance, and later calls return it whatever their own context.
     */
    public final UserBean getDatabaseHelper() {
        Context context = (Context) ((SdkEnvironment) holder).context;
        if (UserBean.instance == null) {
            synchronized (UserBean.class) {
                if (UserBean.instance == null) {
                    UserBean.instance = new UserBean(context);
                }

            }
        }

        return UserBean.instance;
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Wraps loaders for File and Uri models, both producing the Class held in host, and uses
        // the Context held in holder.
        return new MediaUriLoader((Context) this.holder, registry.build(File.class, (Class) this.host), registry.build(Uri.class, (Class) this.host), (Class) this.host);
    }

    public final void register() {
        // Unregistering first keeps at most one registration for this receiver at a time. A null
        // filter, or one with no actions, then leaves nothing registered.
        unregister();
        IntentFilter intentFilter = createFilter();
        if (intentFilter == null || intentFilter.countActions() == 0) {
            return;
        } else {
            if ((BroadcastReceiver) holder == null) {
                // The receiver has type 0, so its onReceive calls execute on this object.
                holder = new AppBroadcastReceiver(0, this);
            }

            ((AppDelegate) host).context.registerReceiver(((BroadcastReceiver) holder), intentFilter);
        }
    }

    public final boolean isOperationVisible() {
        int operationState = ((EffectOperation) holder).finalState;
        View view = ((EffectOperation) holder).fragment.mView;
        Intrinsics.checkNotNullExpressionValue(view, "operation.fragment.mView");
        int ret = androidx.camera.extensions.internal.sessionprocessor.d_2.a(view);
        // True when the view's value equals the final state, or when neither value is 2. For
        // example, 0 and 1 give true, while 2 and 0 give false.
        return ret == operationState || (ret != 2 && operationState != 2);
    }

    public final void removeSignal() {
        EffectOperation op = (EffectOperation) holder;
        CancelSignal signal = (CancelSignal) host;
        op.getClass();
        Intrinsics.checkNotNullParameter(signal, "signal");
        Set signals = op.cancelSignals;
        // Completes only when this call removed a signal that was present and left the set empty.
        // Removing an unknown or already removed signal never completes.
        if (signals.remove(signal) && signals.isEmpty()) {
            op.complete();
        }
    }
}
