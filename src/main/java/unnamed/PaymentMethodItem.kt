/*
 * One payment method's selection, extra text (empty by default) and input-field visibility.
 */
package unnamed

data class PaymentMethodItem(
    val id: String,
    val isSelected: Boolean,
    val additionalInfoText: String = "",
    val paymentMethod: ComposerState,
    val showInputFields: Boolean
)
