/*
 * Two constants, REGISTRATION and EDIT, carrying no data or behavior.
 */
package com.pelvevan.domain.models

enum class JobDescriptionStrategyType {
    REGISTRATION,
    EDIT,
}
