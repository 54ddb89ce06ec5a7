package com.pelvevan.dynamicregistration.domain.repository

/**
 * Determines if the flow will be presented as a login.
 */
enum class DynamicFlowMode {
    /**
     * LOGIN presents the dynamic flow as a login rather than a registration.
     */
    REGISTRATION, LOGIN
}
