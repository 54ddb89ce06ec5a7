/*
 * Composable body that lays out a full-width column, spaced 16 apart and aligned to the top,
 * holding an email input field and a next button. It emits the column's layout node by hand. It
 * builds the measure policy, starts a reusable node, and creates or reuses that node. It then sets
 * the policy, locals, key hash and modifier, emits the children and closes the node with endNode.
 * The value-change callback and the navigate action are remembered, so they keep their identity
 * until their inputs change.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoComponents
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materializeModifier

class PersonalInfoFieldContent(
	val fieldState: ValidationResult,
	val value: TermsData,
	val onValueChange: (Any?) -> Unit,
	val suggestions: List<Any?>,
	val scope: CoroutineScope,
	val navigator: NavigationController
) : (Composer, Int) -> Unit {
	override operator fun invoke(
		composer: Composer,
		int: Int
	) {
		if (composer.shouldExecute(int and 1, int and 3 != 2)) {
			val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)

			AppTheme.dimens(composer)

			val columnLayoutPlaceable = ColumnLayout.columnMeasurePolicy(
				ColumnArrangement.SpacedAligned(16.0f, true, VerticalAlignment.top),
				Alignment.Companion.columnAlignment,
				composer,
				48
			)
			
			// The key hash, current locals and materialized modifier are read before the node
			// starts, because they are written onto it right after creation.
			val compositeKeyHash = composer.compositeKeyHash()
			val layoutDirectionStreamPosition = composer.currentLocals()
			val materializedModifier = composer.materializeModifier(fillModifier)
			
			val beyondBoundsLayout = PointerModifierListener.Companion.factory
			// A layout node needs an applier to attach to
			if (composer.applier() == null) {
				ComposeErrors.invalidApplier()
				throw NullPointerException()
			}
			// Must be paired with the endNode at the bottom. Children emitted between the two
			// calls attach to this column node.
			composer.startReusableNode()
			
			// A new node is created only on first insertion; on recomposition the existing node is
			// reused and only its properties are updated.
			if (composer.inserting()) {
				composer.createNode(beyondBoundsLayout)
			} else {
				composer.useNode()
			}
			
			ComposerSetter.set(composer, columnLayoutPlaceable, PointerModifierListener.Companion.setMeasurePolicy)
			ComposerSetter.set(composer, layoutDirectionStreamPosition, PointerModifierListener.Companion.setResolvedLocals)
			val constraintSetPlanner2 = PointerModifierListener.Companion.setCompositeKeyHash
			// The key hash is written only on insertion or when it differs from the remembered
			// value, so a reused node isn't updated needlessly.
			if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
				ComposerUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, constraintSetPlanner2)
			}
			ComposerSetter.set(composer, materializedModifier, PointerModifierListener.Companion.setModifier)

			// Weight 1 with fill lets the input field absorb the column's free space, leaving the
			// next button below it.
			val element = LayoutWeightElement(1.0f, true)
			val label = StringResources.stringResource(
				R.string.fb_txt_personal_info_email_hint,
				arrayOf<Any>(),
				composer,
				0
			)
			val labelTranslationColor = StringResolver.resolve(fieldState, null, composer)
			val needToInvokeOnValueChange = composer.changedInstance(onValueChange)
			
			// changedInstance compares by identity, so a new onValueChange instance from the
			// caller rebuilds the ValueChangeLambda wrapper; otherwise the cached wrapper is
			// passed again.
			var valueIsChanged = composer.rememberedValue()
			if (needToInvokeOnValueChange || valueIsChanged == Composer.Companion.EMPTY) {
				valueIsChanged = ValueChangeLambda(onValueChange)
				composer.updateRememberedValue(valueIsChanged)
			}
			
			InputFieldKt.inputField(
				element,
				value,
				label,
				0L,
				valueIsChanged as (Any?) -> Unit,
				suggestions,
				FieldBlurLambda(),
				FieldFocusLambda(),
				false,
				labelTranslationColor,
				null,
				false,
				composer,
				100663296,
				0,
				3080
			)

			// The navigate action depends on both scope and navigator, and a change in either one
			// rebuilds it.
			var dynamicNavigationController = composer.changed(scope)
			
			dynamicNavigationController = dynamicNavigationController or composer.changed(navigator)
			var navigateAction = composer.rememberedValue()
			if (dynamicNavigationController || navigateAction == Composer.Companion.EMPTY) {
				navigateAction = NavigateAction(scope, navigator)
				composer.updateRememberedValue(navigateAction)
			}
		
			PersonalInfoComponents.nextButton(
				navigateAction as () -> Unit,
				composer,
				0
			)

			// Closes the node opened by startReusableNode. Without it the composer's node
			// structure would be left unbalanced.
			composer.endNode()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
