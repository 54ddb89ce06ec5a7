/*
 * A Modifier element that carries a tag string. As a data class, two carriers are equal when their
 * tags match.
 */
package unnamed

import androidx.compose.ui.Modifier

data class TagCarrier(
	@JvmField val tag: String
) : Modifier.Element
