/*
 * Runs runBackgroundLoad on dataSource within EffectContext, suspending until it finishes.
 */
package app.effects

import app.data.DataSource
import kotlinx.coroutines.withContext

internal suspend fun BackgroundLoadEffect(dataSource: DataSource){
    withContext(EffectContext) {
        runBackgroundLoad(dataSource)
    }
}
