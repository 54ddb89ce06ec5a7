/*
 * Modifier node running its draw lambda on each ContentDrawScope event; drawBlock must be assigned
 * before any event.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawLambdaNode : Modifier.Node(), CasinoListener {
    lateinit var drawBlock: DrawScope.() -> Unit

    override fun onEvent(event: ContentDrawScope) {
        drawBlock(event)
    }
}
