/*
 * Reads systemInsets from the current InsetsHolder inside its own composer group and returns them
 * wrapped in a new InsetsHolderValue. The group must start and end around the read.
 */
package unnamed

object RememberViewLambda : (UiComposer, Int) -> InsetsHolderValue {
    override fun invoke(composer: UiComposer, changed: Int): InsetsHolderValue {
        composer.startGroup(58488196)
        val insets = InsetsHolder.current(composer).systemInsets
        val holderValue = InsetsHolderValue(insets)
        composer.endGroup()
        return holderValue
    }
}
