package unnamed

/** A phone number as the withdrawal form and AccountRepository.updatePersonalDetails pass it. */
data class PhoneNumber(val number: String)
