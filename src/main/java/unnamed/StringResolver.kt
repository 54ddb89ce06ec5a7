package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ActionScope?.resolveText(key: Any?): LoadResult = when (this) {
        is ActionScope.InputErrorState -> LoadResult.Failure(
            key?.let {
                // A Number key is used as a resource id, and any other key is looked up by its
                // string form. A null key gives an empty failure message.
                when (it) {
                    is Number -> stringResource(id = it.toInt())
                    else -> stringResource(it.toString())
                }
            }.orEmpty()
        )

        ActionScope.NavigationSuccess -> LoadResult.Success

        ActionScope.Idle,
        null -> LoadResult.None
    }
