/*
 * Has two verification states, and the empty companion gives a hook for companion extension
 * functions.
 */
package com.pelvevan.domain.models.user

enum class VerificationStatus {
    NOT_VERIFIED,
    KYC_CHECK;

    companion object
}
