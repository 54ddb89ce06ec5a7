package ui

/** A payment method as the deposit's selected-method card shows it: its name and its logo's address. */
interface PaymentMethod {
    fun name(): String

    fun imageUrl(): String?
}
