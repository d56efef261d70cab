/*
 * A no-argument function whose invoke only returns Unit. The constructor's int is not stored, so
 * noOpAction and defaultAction behave the same.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantAction extends Lambda implements Function0 {

    public static final ConstantAction noOpAction = new ConstantAction(0);
    public static final ConstantAction defaultAction = new ConstantAction(4);

    public ConstantAction(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
