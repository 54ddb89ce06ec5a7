/*
 * Enumerates whether a user may play, with separate exclusion reasons and an UNKNOWN case.
 */
package com.pelvevan.domain.models.user

enum class UserCanPlayStatus {
    CAN_PLAY,
    CAN_NOT_PLAY,
    SELF_EXCLUDED,
    REGULATORY_EXCLUDED,
    TOO_YOUNG_EXCLUDED,
    UNKNOWN;


    companion object
}
