/*
 * Exactly three cases: loading, a ready list of PersonalDetailsField entries, or an error.
 */
package unnamed

sealed interface UiState2 {

    data object Loading : UiState2

    data class FieldsReady(val inputFieldsInfo: StableList<PersonalDetailsField>) : UiState2

    data object ErrorOccurred : UiState2
}
