/*
 * Maps a validation result to a load result. Failures carry message text resolved from `key`.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ValidationResult?.resolveText(key: Any?): LoadResult = when (this) {
        is ValidationResult.InputErrorState, is ValidationResult.Failure -> LoadResult.Failure(
            key?.let {
                // A numeric key is treated as a string resource id; anything else is formatted as
                // text, and a null key gives an empty message.
                when (it) {
                    is Number -> stringResource(it.toInt())
                    else -> formatStringResource(it.toString())
                }
            }.orEmpty()
        )

        ValidationResult.NavigationSuccess -> LoadResult.Success

        ValidationResult.Idle,
        ValidationResult.None,
        null -> LoadResult.Default
    }
