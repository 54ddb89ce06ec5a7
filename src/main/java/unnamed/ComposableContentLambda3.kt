/*
 * Stores the arguments of one SwitchComposables.switch call and replays them each time it is
 * invoked as a composable content lambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableContentLambda3(
  private val modifier: Modifier,
  private val contentPadding: Function2<Composer, Int, Unit>,
  private val backgroundColorRes: r99,
    private val value: Long,
    private val text: Long,
    private val value2: Float,
    private val textStyleId: ComposableLambda2,
    private val `$changed`: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, unusedInt: Int) {
    // The incoming int is ignored; `$changed` with its lowest bit set goes through
    // MortonCode.spreadBits before being passed on.
    SwitchComposables.switch(
        modifier, contentPadding, backgroundColorRes,
        value, text, value2, textStyleId, composer, MortonCode.spreadBits(
            `$changed` or
                1
        )
    )
  }
}
