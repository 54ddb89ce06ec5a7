/*
 * Classifies form fields and picks message keys by reading loosely typed FormState attributes and
 * handler names. Attribute values are read through toString, except PersonalDataType, which is
 * read as a Double and truncated to Int, falling back to 0 when absent or of another type. Most
 * helpers take a nullable FormState, so they can be called on a missing field.
 * mapRegistrationError turns server error codes into message keys and passes unknown codes
 * through.
 */
package unnamed

import java.util.Locale

/**
 * Checks keys in order and returns the first value whose text is not blank. A null map, a missing
 * key, a null value or a blank string all fall through to the next key, ending in null; for keys
 * A, B with A = " " and B = 5 the result is "5".
 */
fun firstNonBlankValue(attributes: Map<String, Any?>?, vararg keys: String): String? {
    return keys.firstNotNullOfOrNull { key ->
        attributes?.get(key)?.toString()?.takeIf { it.isNotBlank() }
    }
}

/**
 * Null when the field, its attribute map or the entry is missing; any other value is returned as
 * its toString text.
 */
fun getCheckboxGroup(field: FormState?): String? {
    return field
        ?.attributes
        ?.get("CheckboxGroup")
        ?.toString()
}

fun hasActivationHandler(field: FormState?): Boolean {
    // A null field or null handlers become an empty list, so the result is then false.
    val handlers = field?.handlers.orEmpty()
    return "ActivationCodeHandler" in handlers || "NomaPayFastBindingPossibilityHandler" in handlers
}

fun isAddressField(field: FormState?): Boolean {
    // Only a Double value is used; any other type or absence reaches fromValue(0). The email,
    // personal code and phone checks below read the attribute the same way.
    return PersonalDataType
        .fromValue((field?.attributes?.get("PersonalDataType") as? Double)?.toInt() ?: 0)
        .takeIf { it == PersonalDataType.Address } != null
}

fun FormState.isBackField(): Boolean {
    val attributes = attributes ?: emptyMap()
    // A null attribute map counts as empty, so a field named BackButton still qualifies without
    // attributes.
    return name == "BackButton" || attributes["Subtype"] == "Back" || attributes["Subtype"] == "AllowToGoBack"
}

fun isEmailField(field: FormState?): Boolean {
    return PersonalDataType
        .fromValue((field?.attributes?.get("PersonalDataType") as? Double)?.toInt() ?: 0)
        .takeIf { it == PersonalDataType.Email } != null
}

fun isGroupParent(field: FormState?): Boolean {
    // String.toBoolean gives true only for the text "true" in any case, so "TRUE" qualifies, while
    // "1", null or an absent entry give false.
    return field?.attributes?.get("IsGroupParent")?.toString()?.toBoolean() == true
}

fun isPersonalCodeField(field: FormState?): Boolean {
    return PersonalDataType
        .fromValue((field?.attributes?.get("PersonalDataType") as? Double)?.toInt() ?: 0)
        .takeIf { it == PersonalDataType.PersonalCode } != null
}

fun isPhoneNumberField(field: FormState?): Boolean {
    return PersonalDataType
        .fromValue((field?.attributes?.get("PersonalDataType") as? Double)?.toInt() ?: 0)
        .takeIf { it == PersonalDataType.PhoneNumber } != null
}

fun hasPasswordCheckHandler(field: FormState?): Boolean {
    return "PasswordEnteredCheckHandler" in field?.handlers.orEmpty()
}

fun mapRegistrationError(error: String?): String? {
    // Matching ignores case: the input is lowercased in Locale.ROOT and the mixed-case codes are
    // lowercased the same way, so "InvalidAge" and "Invalid age" both give date_of_birth_below_18.
    // An unknown code is returned unchanged in its original case, and null stays null.
    return when (error?.lowercase(Locale.ROOT)) {
        "loginexists" -> "register_loginexists"
        "personexists" -> "register_personexists"
        "emailexists" -> "register_emailexists"
        "tooyoung" -> "validation_full_ssn_too_young"
        "invalidemailaddress" -> "register_invalidemailaddress"
        "phonenumberexists" -> "register_phonenumberexists"
        "invalidphonenumber" -> "register_mobile_number_invalid"
        "codeexpired" -> "register_codeexpired"
        "RegistrationExists".lowercase(Locale.ROOT) -> "register_already_have_acc"
        "Invalid age".lowercase(Locale.ROOT) -> "date_of_birth_below_18"
        "PasswordsDoNotMatch".lowercase(Locale.ROOT) -> "register_need_match_confirmpassword"
        "InvalidFormat".lowercase(Locale.ROOT) -> "invalid_format"
        "InvalidAge".lowercase(Locale.ROOT) -> "date_of_birth_below_18"
        "NotFound".lowercase(Locale.ROOT) -> "register_notfound"
        "UnrecognizedReferralCode".lowercase(Locale.ROOT) -> "register_unrecognizedreferralcode"
        else -> error
    }
}

fun FormState.requiredMessageKey(): String {
    // For name "Email" this yields register_email_required.
    return "register_${name.lowercase(Locale.ROOT)}_required"
}

fun FormState.translationKey(): String? {
    val attributes = attributes ?: emptyMap()
    // Prefers AndroidTranslationKey, then TranslationKey, then WebTranslationKey, skipping blank
    // values; null when none is set.
    return firstNonBlankValue(
        attributes,
        "AndroidTranslationKey",
        "TranslationKey",
        "WebTranslationKey",
    )
}
