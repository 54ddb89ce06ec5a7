package com.pelvevan.domain.models.content

/**
 * Withdrawals settings
 *
 * @property openModalAfterSeconds Seconds after which the modal opens
 */
data class WithdrawalsSettings(
    val openModalAfterSeconds: Int?
)
