/*
 * Collects the data store's cameraState and passes each value to a CameraStateCollectorAction
 * built with the dispatcher and argument 1.
 */
package app.viewmodel

import collectors.CameraStateCollectorAction
import dispatch.CameraDispatcher
import interaction.CameraDataStore

class CameraStateCollector(
    private val dataStore: CameraDataStore,
    private val dispatcher: CameraDispatcher,
) {
    suspend operator fun invoke() {
        dataStore.cameraState.collect(CameraStateCollectorAction(dispatcher, 1))
    }
}
