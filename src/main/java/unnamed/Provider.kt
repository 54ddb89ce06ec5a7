/*
 * Provider entry with optional names and image; isSelected is Compose state, defaulting to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class Provider(
    val id: Long,
    val name: String?,
    val translatedName: String?,
    val imageUrl: String? = null,
    val isSelected: MutableState<Boolean> = mutableStateOf(false)
)
