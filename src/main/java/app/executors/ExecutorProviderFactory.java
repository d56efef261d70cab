/*
 * Supplies coroutine dispatchers to a Firebase component container. Each instance carries a kind
 * code, and create looks up the Executor registered under the matching qualifier annotation and
 * wraps it in a new dispatcher. Kind 0 maps to Background, 1 to Lightweight, 2 to Blocking, and
 * any other value, such as 3, to UiThread. One preset instance exists for each code from 0 to 3.
 */
package app.executors;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class ExecutorProviderFactory implements ComponentFactory {
    public static final ExecutorProviderFactory PROVIDER_0 = new ExecutorProviderFactory(0);
    public static final ExecutorProviderFactory PROVIDER_1 = new ExecutorProviderFactory(1);
    public static final ExecutorProviderFactory PROVIDER_2 = new ExecutorProviderFactory(2);
    public static final ExecutorProviderFactory PROVIDER_3 = new ExecutorProviderFactory(3);
    /**
     * Selects the executor qualifier. It is fixed at construction, so one instance always yields a
     * dispatcher over the same qualified executor.
     */
    public final int kind;

    public ExecutorProviderFactory(final int n) {
        this.kind = n;
    }

    /**
     * Builds a new dispatcher on each call. The wrapped executor is whatever the container returns
     * for the chosen qualifier.
     */
    public final ExecutorCoroutineDispatcherImpl createExecutor(final ComponentContainer c) {
        final int kind = this.kind;
        switch (kind) {
            // Any code other than 0, 1 or 2 lands here. So PROVIDER_3, and any out-of-range code,
            // resolves the UI-thread executor.
            default: {
                final Qualified qualified = new Qualified(UiThread.class, Executor.class);
                final Object obj = c.get(qualified);
                // Fails with an exception carrying this message if the container returns null,
                // before the cast and the wrap.
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)obj);
            }
            case 2: {
                final Qualified qualified = new Qualified(Blocking.class, Executor.class);
                final Object obj2 = c.get(qualified);
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)obj2);
            }
            case 1: {
                final Qualified qualified = new Qualified(Lightweight.class, Executor.class);
                final Object obj3 = c.get(qualified);
                Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)obj3);
            }
            case 0: {
                final Qualified qualified = new Qualified(Background.class, Executor.class);
                final Object obj4 = c.get(qualified);
                Intrinsics.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)obj4);
            }
        }
    }

    /**
     * Entry point called by the container. Every branch delegates to createExecutor, which does
     * the kind dispatch itself, so this outer switch does not change the result.
     */
    @Override
    public final Object create(final ComponentContainer container) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                return this.createExecutor(container);
            }
            case 2: {
                return this.createExecutor(container);
            }
            case 1: {
                return this.createExecutor(container);
            }
            case 0: {
                return this.createExecutor(container);
            }
        }
    }
}
