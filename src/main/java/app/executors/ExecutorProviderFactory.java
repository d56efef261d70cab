package app.executors;

import he.b_2;
import he.c_2;

import hi.t0_2;

import ie.f_2;
import ie.t_2;

import java.util.concurrent.Executor;

import jc.d_2;

import m.b3_2;

public final class ExecutorProviderFactory implements f_2 {
    public static final ExecutorProviderFactory PROVIDER_0 = new ExecutorProviderFactory(0);
    public static final ExecutorProviderFactory PROVIDER_1 = new ExecutorProviderFactory(1);
    public static final ExecutorProviderFactory PROVIDER_2 = new ExecutorProviderFactory(2);
    public static final ExecutorProviderFactory PROVIDER_3 = new ExecutorProviderFactory(3);
    public final int kind;

    public ExecutorProviderFactory(final int n) {
        this.kind = n;
    }

    public final t0_2 createExecutor(final b3_2 c) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final t_2 qualified = new t_2(he.d_2.class, Executor.class);
                final Object obj = c.c(qualified);
                d_2.t(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new t0_2((Executor)obj);
            }
            case 2: {
                final t_2 qualified = new t_2(b_2.class, Executor.class);
                final Object obj2 = c.c(qualified);
                d_2.t(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new t0_2((Executor)obj2);
            }
            case 1: {
                final t_2 qualified = new t_2(c_2.class, Executor.class);
                final Object obj3 = c.c(qualified);
                d_2.t(obj3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new t0_2((Executor)obj3);
            }
            case 0: {
                final t_2 qualified = new t_2(he.a_2.class, Executor.class);
                final Object obj4 = c.c(qualified);
                d_2.t(obj4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new t0_2((Executor)obj4);
            }
        }
    }

    @Override
    public final Object f(final b3_2 container) {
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
