/*
 * Modifier node that hands out a CoordinatesHolder whose cross alignment is the horizontal form of
 * alignment. It reuses the incoming holder when there is one.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

class ProvideCallbackNode : Modifier.Node(), TextNodeMarker {
    lateinit var alignment: Alignment.AlignmentSpec

    override fun provide(density2: Density2, value: Any?): Any {
        var holder = value as? CoordinatesHolder
        if (holder == null) {
            holder = CoordinatesHolder(0)
        }
        holder.crossAlignment = CrossAlignment.HorizontalCrossAxisAlignment(alignment)
        return holder
    }
}
