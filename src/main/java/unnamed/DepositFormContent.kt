/*
 * Emits the deposit form as a column node holding three children: a full-width centered title, a
 * fixed spacer, and a lazy list whose item builder wraps the form and the event callback. The
 * column node is created or reused, then given its measure policy, locals, key hash and modifier.
 * Next its children are emitted, and endNode closes it. When the check on the changed flags fails,
 * the whole group is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositUiState

/**
 * Content of the deposit form: a full-width column with a centered title, a spacer
 * and the list of form items.
 */
class DepositFormContent(
	@JvmField val form: DepositUiState.Loaded.Form,
	@JvmField val onEvent: Function1<*, *>
) : Function3<ColumnScope, Composer, Int, Unit> {

	override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
		// If the check on these changed bits is false, the else branch skips to the group end and
		// emits nothing.
		if (composer.n(changed and 1, (changed and 0x11) != 16)) {
			val modifier = Modifier
			val columnModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
			val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
			val keyHash = composer.compoundKeyHash
			val localMap = composer.currentCompositionLocalMap
			val materialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
			val factory = ComposeUiNode.Constructor
			if (composer.applier == null) {
				ComposablesKt.invalidApplier()
			}
			// A new node is created only while inserting, and on recomposition the existing node
			// is reused. Either way, the endNode call below must close it.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(factory)
			} else {
				composer.useNode()
			}
			Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
			Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
			val setKeyHash = ComposeUiNode.SetCompositeKeyHash
			// The key hash is written only on insert or when the remembered value differs from the
			// current one.
			if (composer.inserting || composer.rememberedValue() != keyHash) {
				CompositeKeyHashUpdate.update(keyHash, composer, keyHash, setKeyHash)
			}
			Updater.set(composer, materialized, ComposeUiNode.SetModifier)

			val titleModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
			val titleStyle = AppTheme.typography(composer).title
			TextKt.Text(
				StringResourcesKt.stringResource(2132083990, arrayOf<Any>(), composer, 0),
				titleModifier,
				AppTheme.colors(composer).textPrimary,
				0L,
				0L,
				TextAlign(3),
				0L,
				0,
				false,
				0,
				0,
				null,
				titleStyle,
				composer,
				48,
				0,
				65016
			)
			AppTheme.spacing(composer)
			SpacerKt.Spacer(composer, SizeKt.e(modifier, 24.0f))
			AppTheme.spacing(composer)

			// The mask 7 marks the first three paddings as defaulted, so only the bottom padding
			// of 12 is set here.
			val listModifier = PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f, 12.0f, 7)
			val form = this.form
			val formChanged = composer.changedInstance(form)
			val onEvent = this.onEvent
			// If either the form instance or the callback has changed, a new item builder is built
			// instead of reusing the remembered one.
			val invalid = formChanged or composer.changed(onEvent)
			// Reuse the remembered item builder unless its inputs changed
			var content = composer.rememberedValue()
			if (invalid || content === Composer.Empty) {
				content = DepositFormItems(form, onEvent)
				composer.updateRememberedValue(content)
			}
			LazyListLayout.layout(
				listModifier,
				null,
				null,
				null,
				Alignment.Top,
				null,
				false,
				null,
				content as Function1<*, *>,
				composer,
				196608,
				478
			)
			// Closes the column node opened by startReusableNode, after the title, spacer and list
			// children.
			composer.endNode()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
