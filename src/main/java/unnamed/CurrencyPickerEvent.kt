package unnamed

/** What the currency picker toolbar (CurrencyComponents.CurrencyPicker) reports: which of its controls was used. */
sealed interface CurrencyPickerEvent {
    data object HeaderStartClick : CurrencyPickerEvent
    data object HeaderCenterClick : CurrencyPickerEvent
    data object HeaderEndClick : CurrencyPickerEvent
    data object CreditCardTopup : CurrencyPickerEvent
    data object EmoneyTopup : CurrencyPickerEvent
    data object PrimerTopupClick : CurrencyPickerEvent
    data object VoucherTopupClick : CurrencyPickerEvent
    data object AmountClick : CurrencyPickerEvent
    data object BalanceChange : CurrencyPickerEvent
}
