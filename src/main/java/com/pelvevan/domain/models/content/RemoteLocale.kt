package com.pelvevan.domain.models.content

/**
 * Remote locale
 *
 * @property iso ISO locale
 * @property name Locale name
 * @property id Locale id
 * @property default Is locale default
 * @property isSelected Selected locale
 */
data class RemoteLocale(
    val iso: String,
    val name: String,
    val id: Int,
    val default: Boolean = false,
    val isSelected: Boolean = false
)
