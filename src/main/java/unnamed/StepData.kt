package unnamed

/**
 * One step of a dynamic form as the app holds it ([StepDataDto] on the wire): whether the server
 * found errors in it, its error text, and whether it is the last step.
 */
data class StepData(
    val id: Long,
    val configurationId: Long,
    val step: Long,
    val name: String,
    val isCompleted: Boolean,
    val handlers: List<String>?,
    val hasErrors: Boolean,
    val errorMessage: String?,
    val items: List<StepDataItemDto>?,
    val additionalData: Map<String, Any?>?
) {
    /** The step as it is sent back to the server. */
    fun toDataProfile() = StepDataDto(id, configurationId, step, name, isCompleted, handlers, hasErrors, errorMessage, items, additionalData)
}
