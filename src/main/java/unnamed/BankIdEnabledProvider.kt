package unnamed

/** Whether the player already has a PIN ([PinSettings]) under the name the multiselect login calls it. */
typealias BankIdEnabledProvider = PinSettings
