package unnamed

/** The change-address form's field source: the registration field mapper under the name the form uses. */
typealias AddressFormStore = PersonalInfoFieldMapper
