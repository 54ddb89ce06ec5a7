/*
 * Lists four kinds of responsible-gaming dialog, from the default notice to exclusion and age
 * cases.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

enum class ResponsibleGamingDialogType {
    DEFAULT,
    SELF_EXCLUDED,
    REGULATORY_EXCLUDED,
    TOO_YOUNG
}
