/*
 * Holds composable content as a function value. Invoking it with a composer passes the five stored
 * values, the composer and ChangedFlags.update(1) to a call in the material3 package.
 */
package unnamed

class ComposableSwitchContent(
	val enabled: Boolean,
	val onCheckedChange: (Boolean) -> Unit,
	val modifier: androidx.compose.ui.Modifier,
	val required: Boolean,
	val state: ToggleStyle,
	changed: Int
) : (ComposerHandle, Int) -> Unit {
	override fun invoke(composer: ComposerHandle, changedFlags: Int) {
		androidx.compose.material3.e.a(
			enabled,
			onCheckedChange,
			modifier,
			required,
			state,
			composer,
			ChangedFlags.update(1)
		)
	}
}
