package com.pelvevan.domain.models.content

/**
 * Available products
 *
 * @property deposits Available features
 */
data class AvailableProduct(
    val deposits: Boolean
)
