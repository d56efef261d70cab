/*
 * A Flow of strings whose collection is forwarded to a source flow through a BodyReader. Each
 * BodyReader is built from the downstream collector, the ApiRepository and an integer tag. The tag
 * comes from the index given at construction, so one class serves several pipelines that
 * BodyReader tells apart. collect returns COROUTINE_SUSPENDED when the source collection suspends,
 * and Unit once it finishes without suspending.
 */
package app.request;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements Flow<String> {

    /**
     * Selects the BodyReader tag. Values 0 through 8 pass through unchanged, and every other
     * value, whether negative or above 8, becomes 9.
     */
    public final int index;
    
    /**
     * The upstream flow that is actually collected; IndexedFlow emits nothing itself.
     */
    public final Flow $source;
    
    /**
     * Handed to every BodyReader that this flow creates.
     */
    public final ApiRepository $viewModel;

    public IndexedFlow(Flow inputFlow, ApiRepository viewModel, int i) {
        index = i;
        this.$source = inputFlow;
        this.$viewModel = viewModel;
    }
    
    // Collects the source through a BodyReader tagged with this flow's index.
    @Override 
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The nested checks compare index against 0 through 8 in turn, and the branches differ
        // only in the tag passed to BodyReader. For example, index 4 builds a BodyReader with tag
        // 4, while index 12 falls through to the innermost branch with tag 9.
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = index;
        Flow flow = $source;
        if (i != 0) {
            ApiRepository chatActionHandler = $viewModel;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            Object collect = flow.collect(new BodyReader(flowCollector, chatActionHandler, 9), continuation);
                                            // Any completion value other than the suspension
                                            // marker is replaced by Unit. Callers therefore see
                                            // either COROUTINE_SUSPENDED, and wait to be resumed
                                            // through the continuation, or Unit for a finished
                                            // collection.
                                            if (collect != coroutineSingletons) {
                                                collect = unit;
                                            }
                                            return collect;
                                        }
                                        Object collect2 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 8), continuation);
                                        if (collect2 != coroutineSingletons) {
                                            collect2 = unit;
                                        }
                                        return collect2;
                                    }
                                    Object collect3 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 7), continuation);
                                    if (collect3 != coroutineSingletons) {
                                        collect3 = unit;
                                    }
                                    return collect3;
                                }
                                Object collect4 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 6), continuation);
                                if (collect4 != coroutineSingletons) {
                                    collect4 = unit;
                                }
                                return collect4;
                            }
                            Object collect5 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 5), continuation);
                            if (collect5 != coroutineSingletons) {
                                collect5 = unit;
                            }
                            return collect5;
                        }
                        Object collect6 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 4), continuation);
                        if (collect6 != coroutineSingletons) {
                            collect6 = unit;
                        }
                        return collect6;
                    }
                    Object collect7 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 3), continuation);
                    if (collect7 != coroutineSingletons) {
                        collect7 = unit;
                    }
                    return collect7;
                }
                Object collect8 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 2), continuation);
                if (collect8 != coroutineSingletons) {
                    collect8 = unit;
                }
                return collect8;
            }
            Object collect9 = flow.collect(new BodyReader(flowCollector, chatActionHandler, 1), continuation);
            if (collect9 != coroutineSingletons) {
                collect9 = unit;
            }
            return collect9;
        }
        // Index 0 reads $viewModel directly instead of the local copy; both refer to the same
        // object.
        Object collect10 = flow.collect(new BodyReader(flowCollector, $viewModel, 0), continuation);
        if (collect10 != coroutineSingletons) {
            collect10 = unit;
        }
        return collect10;
    }
}
