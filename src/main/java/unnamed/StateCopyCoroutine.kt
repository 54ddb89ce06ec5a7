/*
 * Runs block on a mutable copy of these entries and returns that copy.
 */
package unnamed

suspend fun TypedPreferences.copyState(
    block: suspend MutablePreferences.() -> Unit,
): MutablePreferences {
    val preferences = MutablePreferences(LinkedHashMap(asMap()), isNew = false)
    preferences.block()
    return preferences
}
