/*
 * A layout modifier node that measures its child with the incoming constraints, takes the child's
 * width and height as its own, and places the child at the origin inside a graphics layer set up
 * by block. Since block is a var, a new layer configuration can be assigned to an existing node.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureScope

class BlockGraphicsLayerModifier(
    var block: (GraphicsLayerScope.() -> Unit)
) : Modifier.Node(), LayoutModifier {
    override val shouldAutoInvalidate: Boolean
        get() {
            return false;
        }

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val placeable = measurable.createSession(constraints);
        return measureScope.layout(placeable.width, placeable.height, { placeWithLayer(placeable, 0, 0, block); });
    }

    override fun toString(): String {
        return "BlockGraphicsLayerModifier(block=" + block + ")";
    }
}
