/*
 * Composes a full-width row, centered both ways, showing an info icon, a 4 dp gap and one text
 * line that states the amount the user will receive and the withdrawal fee. Amount and fee come
 * from the optional payment-method details and are formatted with the screen's currency symbol and
 * the compact flag; either one missing falls back to the unknown-value string. The node follows
 * the usual order: check whether to run, open and create or reuse the node, push policy, locals,
 * key hash and modifier, emit the children, then close the node.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

class WithdrawalInfoContent(
    val details: PaymentMethodItem?,
    val compact: Boolean,
) : Function3<LayoutScope, UiComposer, Int, Unit> {

    override fun invoke(scope: LayoutScope, composer: UiComposer, changed: Int) {
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val companion = androidx.compose.ui.Modifier
            val rowModifier = companion.fillMaxWidth(1.0f)
            val measurePolicy = LayoutPolicies.create(
                Arrangements.center,
                Alignments.Values.centerVertically,
                composer,
                54
            )
            val keyHash = composer.keyHash()
            val locals = composer.localsMap()
            val modifier = composer.materializeModifier(rowModifier)
            val factory = UiNodes.Setters.factory
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodes.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodes.Setters.setLocals)
            val setKeyHash = UiNodes.Setters.setKeyHash
            // The key hash is pushed only on first insertion or when it differs from the
            // remembered one.
            if (composer.isInserting() || composer.remembered() != keyHash) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNodes.Setters.setModifier)

            ImageContent.show(
                PainterResources.load(R.drawable.ic_info_dark, composer, 0),
                "Info Logo",
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                124
            )
            LocalsAccessor.localSpacing(composer)
            Spacers.spacer(composer, companion.width(Dp(4.0f)))

            val details = this.details
            val compact = this.compact
            // Null when the details, their payment method or the amount is absent; any of these
            // leads to the fallback text below.
            val amount = details?.paymentMethod?.amount
            var amountText: String? = if (amount != null) {
                CurrencyFormatter2.formatAmountWithUnitFlags(
                    amount,
                    WithdrawalScreen.currencySymbol.value as String,
                    compact,
                    1
                )
            } else {
                null
            }
            // Fall back to the "unknown" text when there is no amount to format
            if (amountText == null) {
                // Each branch opens a group with its own key because only one of them calls
                // stringResource; distinct keys let the composer tell the two slot layouts apart
                // between passes.
                composer.startGroup(-1553102730)
                amountText = ComposeUtilsKt.stringResource(R.string.lib_unknown, arrayOfNulls<Any>(0), composer, 0)
            } else {
                composer.startGroup(-1553108527)
            }
            composer.endGroup()

            var feeText: String? = null
            // Same null chain as for the amount, walked step by step: missing details, payment
            // method or fee leaves feeText null.
            if (details != null) {
                val paymentMethod = details.paymentMethod
                if (paymentMethod != null) {
                    val fee = paymentMethod.fee
                    if (fee != null) {
                        feeText = CurrencyFormatter2.formatAmountWithUnitFlags(
                            fee,
                            WithdrawalScreen.currencySymbol.value as String,
                            compact,
                            1
                        )
                    }
                }
            }
            if (feeText == null) {
                composer.startGroup(-1553094826)
                feeText = ComposeUtilsKt.stringResource(R.string.lib_unknown, arrayOfNulls<Any>(0), composer, 0)
            } else {
                composer.startGroup(-1553100623)
            }
            composer.endGroup()

            // Each formatted value is passed as the only format argument to its template; the two
            // results are joined with a comma and a space, so receive text A and fee line B become
            // "A, B".
            val receiveText = ComposeUtilsKt.stringResource(R.string.tv_you_will_receive, arrayOf<Any?>(amountText), composer, 0)
            val feeLine = ComposeUtilsKt.stringResource(R.string.tv_withdrawal_fee, arrayOf<Any?>(feeText), composer, 0)
            // The text color is the textColor of the object returned by localFocusManager, and the
            // style is the typography's bodyStyle.
            val color = LocalsAccessor.localFocusManager(composer).textColor
            TextContent.text(
                "$receiveText, $feeLine",
                null,
                color,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                LocalsAccessor.localTypography(composer).bodyStyle,
                composer,
                0,
                0,
                65530
            )
            composer.endNode()
        } else {
            composer.skipGroup()
        }
    }
}
