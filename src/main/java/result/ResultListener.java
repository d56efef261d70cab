package result;

import kotlin.jvm.functions.Function3;

/**
 * Receives an activity result as (request code, result code, data); ActivityResultFragment stores
 * it as its pending callback.
 */
public interface ResultListener extends Function3 {
}
