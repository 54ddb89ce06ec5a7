package com.pelvevan.domain.models.content

/**
 * Content url data
 *
 * @property iso Locale ISO code
 * @property responsibleGaming  Responsible gaming content
 * @property securityPrivacy Security privacy content
 * @property bettingRules Betting rules content
 * @property bettingRegulation Betting regulation content
 * @property faq FAQ content
 * @property ggPoker GG poker content
 */
data class ContentUrlData(
    val iso: String,
    val responsibleGaming: String,
    val securityPrivacy: String,
    val bettingRules: String,
    val bettingRegulation: String,
    val faq: String,
    val ggPoker: String
)
