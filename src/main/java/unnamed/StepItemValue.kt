/*
 * A value type for an item with an id and name, plus an optional parent and phone code.
 */
package unnamed

data class StepItemValue(
    val id: String,
    val name: String,
    val parentId: String?,
    val parentName: String?,
    val phoneCode: String?
)
