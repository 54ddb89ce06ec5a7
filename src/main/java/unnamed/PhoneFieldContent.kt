/*
 * Composable body that, for each form field of type phone_number, emits a full-width column
 * holding a 24 dp spacer, a text field bound to remembered state, a 12 dp spacer and a caption
 * hint. The whole body is skipped when the composer reports nothing to do. Every branch opens and
 * closes its own replace group, and the phone branch also starts and ends one layout node, so the
 * composer's group structure stays balanced whether the fields are null, of other types or phone
 * fields.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.pelvevan.domain.models.withdrawal.PaymentFormData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

internal class PhoneFieldContent(
    private val state: ComposerState,
    private val initialValue: String,
    private val formValidator: ActionScope,
    private val onValueChange: (String) -> Unit
) : Function3<ContentScope, ViewStateHost, Int, Unit> {

    override fun invoke(scope: ContentScope, composer: ViewStateHost, changedFlags: Int) {
        // If shouldExecute returns false, the else branch calls skipToGroupEnd and the previous
        // output is kept unchanged.
        if (composer.shouldExecute(changedFlags and 1, ((changedFlags and 0x11) != 16))) {
            val fields: Iterable<PaymentFormData>? = this.state.formFields()
            if (fields == null) {
                // A null field list still emits an empty group, so this position holds a group
                // either way.
                composer.startReplaceGroup(1675033467)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1675033468)
                // Phone fields and other fields use different group keys, so a field that changes
                // type replaces its content instead of reusing slots from the other kind.
                for (paymentFormData in fields) {
                    if (paymentFormData.type == "phone_number") {
                        composer.startReplaceGroup(1640544437)
                        run {
                            // The state is created from initialValue only on first composition and
                            // returned as-is afterwards; typed text survives recomposition, and a
                            // later change to initialValue is not applied.
                            var remembered = composer.rememberedValue()

                            val empty = ViewStateHost.Defaults.EMPTY
                            if (remembered === empty) {
                                remembered = SnapshotState.create(this.initialValue)
                                composer.updateRememberedValue(remembered)
                            }
                            val phoneState = remembered as StateHolder
                            val baseModifier = Modifier.Companion
                            val columnModifier = baseModifier.fillMaxWidth(1.0f)
                            val measurePolicy = BoxLayout.measurePolicy(
                                VerticalArrangements.top,
                                HorizontalAlignments.Companion.start,
                                composer,
                                0
                            )
                            val keyHash = composer.compoundKeyHash()
                            val localMap = composer.currentLocalMap()
                            val materialized = composer.materializeModifier(columnModifier)
                            val nodeFactory = PointerModifierListener.Companion.unitFactory
                            // Node creation needs an applier, so a missing one reports the failure
                            // and throws before any node is started.
                            if (composer.applier() == null) {
                                ComposeFailure.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            // A node is created while inserting for the first time; on
                            // recomposition the existing node is reused.
                            if (composer.inserting()) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            ComposeUpdater.set(composer, measurePolicy, PointerModifierListener.Companion.densityAction)
                            ComposeUpdater.set(composer, localMap, PointerModifierListener.Companion.modifierAction)
                            val keyHashAction = PointerModifierListener.Companion.intNoOpAction
                            // The key hash is written only on insertion or when the remembered
                            // value differs from it.
                            if (composer.inserting() || composer.rememberedValue() != keyHash) {
                                ComposeGroupReset.update(keyHash, composer, keyHash, keyHashAction)
                            }
                            ComposeUpdater.set(composer, materialized, PointerModifierListener.Companion.pointerInputAction)
                            val theme = LocalsAccessor
                            LocalsAccessor.getLocalLayoutDirection(composer)
                            Spacing(composer, baseModifier.height(Dp(24.0f)))
                            val fieldModifier = baseModifier.fillMaxWidth(1.0f)
                            val phoneValue = phoneState.value as String
                            val label = formatStringResource(
                                paymentFormData.name ?: "",
                                emptyArray<Any>(),
                                composer,
                                0
                            )
                            val inputOptions = InputOptions(3, 7, 113)
                            // A field with no maxLength passes -1.
                            val maxLength = paymentFormData.maxLength ?: -1
                            val validation = StringResolver.resolve(this.formValidator, R.string.phone_number, composer)
                            val onValueChange = this.onValueChange
                            // The DigitsOnlyFilter wrapping the phone state and callback is
                            // rebuilt only when the onValueChange instance changes or nothing has
                            // been remembered yet; otherwise the cached one is reused.
                            val changed = composer.changed(onValueChange)
                            var filter = composer.rememberedValue()
                            if (changed || filter === empty) {
                                filter = DigitsOnlyFilter(phoneState, onValueChange)
                                composer.updateRememberedValue(filter)
                            }
                            TextFieldWrapper.render(
                                fieldModifier,
                                label,
                                null,
                                phoneValue,
                                filter as (String) -> Unit,
                                null,
                                null,
                                false,
                                false,
                                0,
                                ComposableLambdaFactory.create(
                                    -1609181335,
                                    SwitchableComposeLambda(phoneState, 1),
                                    composer
                                ),
                                maxLength,
                                0L,
                                validation,
                                false,
                                inputOptions,
                                null,
                                null,
                                0L,
                                null,
                                0,
                                null,
                                null,
                                false,
                                false,
                                0,
                                0,
                                false,
                                false,
                                composer,
                                6,
                                1572870,
                                0,
                                1073656804
                            )
                            LocalsAccessor.getLocalLayoutDirection(composer)
                            Spacing(composer, baseModifier.height(Dp(12.0f)))
                            // The caption hint below the field is styled with the typography
                            // caption and the hint color.
                            val hint = localizedString(
                                R.string.make_sure_number_is_on_the_whatsapp,
                                emptyArray<Any>(),
                                composer,
                                0
                            )
                            val hintStyle = LocalsAccessor.getLocalTypography(composer).caption
                            ProviderComposables.text(
                                hint,
                                null,
                                LocalsAccessor.getLocalFocusManager(composer).hintColor,
                                0L,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                hintStyle,
                                composer,
                                0,
                                0,
                                65530
                            )
                            // Closes the node opened by startReusableNode; the two calls have to
                            // stay paired.
                            composer.endNode()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1643154544)
                        composer.endReplaceGroup()
                    }
                }
                // Closes the group opened before the loop over the fields.
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
