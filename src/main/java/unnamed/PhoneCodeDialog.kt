package unnamed

/**
 * The address suggestions of the registration's personal-details step (declared nowhere, written
 * from its callers): AddressFormViewModel lists the lookup's predictions as [Item.Entry] rows, and
 * a picked row comes back as [Action.SelectAddress], which the step resolves into the form's
 * address fields (SuggestedAddressLambda).
 */
class PhoneCodeDialog {
    sealed class Item {
        data class Entry(val address: CardItem) : Item()
    }

    sealed class Action {
        data class SelectAddress(val address: CardItem) : Action()
    }
}
