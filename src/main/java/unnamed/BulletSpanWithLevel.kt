/*
 * Records a bullet with its indentation level and start position.
 */
package unnamed

import androidx.compose.ui.text.Bullet

private data class BulletSpanWithLevel(
    val bullet: Bullet,
    val indentationLevel: Int,
    val start: Int
)
