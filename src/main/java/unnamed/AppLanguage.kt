package unnamed

/**
 * The languages the operator's API knows; [LanguageMapper] maps a language code to one and the
 * entry to the API's language id by its position here.
 */
enum class AppLanguage {
    Azerbaijani,
    Bulgarian,
    Danish,
    Deautsch,
    Greek,
    English,
    Spanish,
    Estonian,
    Persian,
    Finnish,
    French,
    Japanese,
    Lithuanian,
    Latnian,
    Nederlands,
    Norwegian,
    Russian,
    Swedish,
    Swahili,
    Turkish,
    EnglishCanadian,
    Brazilian,
    Unknown,
}
