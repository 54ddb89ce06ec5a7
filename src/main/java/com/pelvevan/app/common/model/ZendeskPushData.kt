/*
 * Carries a nullable name and text; @Keep shields it from code shrinking.
 */
package com.pelvevan.app.common.model

import androidx.annotation.Keep

@Keep
class ZendeskPushData(
    val name: String?,
    val text: String?
)
