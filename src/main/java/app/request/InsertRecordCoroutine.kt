/*
 * Sends one OnChunkEvent built from the arguments; the event takes both times before name and
 * description.
 */
package app.request

suspend fun InsertRecordCoroutine(
    repository: ApiRepository,
    name: String,
    startTime: Long,
    description: String,
    endTime: Long,
    enabled: Boolean
) {
    repository.send(
        OnChunkEvent(
            startTime,
            endTime,
            name,
            description,
            enabled
        )
    )
}
