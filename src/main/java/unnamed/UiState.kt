/*
 * Either loading, or ready with an optional title and description.
 */
package unnamed

sealed interface UiState {
  data object Loading : UiState
  data class Ready(val title: String?, val description: String?) : UiState
}
