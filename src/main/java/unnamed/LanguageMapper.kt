/*
 * Converts AppLanguage to a numeric index chosen by the enum's declaration order, and converts a
 * language code string to an AppLanguage.
 */
package unnamed

import unnamed.AppLanguage.*

object LanguageMapper {
    // Maps the language's ordinal to its numeric index; 15 is never returned.
    @JvmStatic
    fun toIndex(language: AppLanguage): Int {
        // Depends on declaration order. Ordinals 0 to 13 map to ordinal + 1, ordinals 14 to 21 map
        // to ordinal + 2, and ordinal 22 maps to 0; for example, ordinal 14 gives 16. Reordering
        // the enum changes these indexes.
        return when (language.ordinal) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            14 -> 16
            15 -> 17
            16 -> 18
            17 -> 19
            18 -> 20
            19 -> 21
            20 -> 22
            21 -> 23
            22 -> 0
            else -> {
                // An ordinal above 22 calls Assertions.unreachable(), and if that returns, the
                // result is 0.
                Assertions.unreachable()
                0
            }
        }
    }

    @JvmStatic
    fun fromLanguageCode(code: String): AppLanguage {
        // Matching is exact and case-sensitive, so "EN", "en-CA", the empty string and any
        // unlisted code all give Unknown.
        return when (code) {
            "az" -> Azerbaijani
            "bg" -> Bulgarian
            "da" -> Danish
            "de" -> Deautsch
            "el" -> Greek
            "en" -> English
            "es" -> Spanish
            "et" -> Estonian
            "fa" -> Persian
            "fi" -> Finnish
            "fr" -> French
            "ja" -> Japanese
            "lt" -> Lithuanian
            "lv" -> Latnian
            "nl" -> Nederlands
            "no" -> Norwegian
            "ru" -> Russian
            "sv" -> Swedish
            "sw" -> Swahili
            "tr" -> Turkish
            "en-ca" -> EnglishCanadian
            "pt-br" -> Brazilian
            else -> Unknown
        }
    }
}
