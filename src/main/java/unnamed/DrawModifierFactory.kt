/*
 * Turns a drawing block into a drawBehind modifier by adapting it through FunctionAdapterLambda
 * bound to this factory.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

class DrawModifierFactory(val owner: ComposeOwner) : ModifierFactory {
    override fun drawWith(block: Function2<*, *, *>): Modifier {
        val drawBlock = FunctionAdapterLambda(block, this)
        return Modifier.drawBehind(drawBlock)
    }
}
