/*
 * Enumerates user validation outcomes, from VERIFIED through error and KYC failure cases to
 * UNKNOWN, with no numeric codes attached.
 */
package com.pelvevan.domain.models.user

enum class UserValidatorStatus {
    VERIFIED,
    MAJOR_ERROR,
    MINOR_ERROR,
    KYC_FAILED_UPDATE_PERSONAL_DATA,
    KYC_FAILED_UPLOAD_DOCUMENTS,
    KBA_REQUIRED,
    NOT_ALLOWED,
    UNKNOWN;

    companion object
}
