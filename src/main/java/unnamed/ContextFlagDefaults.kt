/*
 * Each call returns a new mutable state whose starting value is false.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

object ContextFlagDefaults : () -> Any?{
    override operator fun invoke() = mutableStateOf(false)
}
