/*
 * Two constants, FORGOT and CHANGE, carrying no data or behavior.
 */
package com.pelvevan.domain.models

enum class ChangePasswordFlow {
    FORGOT,
    CHANGE,
}
