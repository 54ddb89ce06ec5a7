package com.pelvevan.casino.ui.screens.game

import java.net.URI

class HostParser(url: String) {

    /**
     * Any URL that fails to parse gives a null host instead of throwing.
     */
    val host: String? = runCatching {
        URI(url)
            .host
            ?.removePrefix("www.")
    }.getOrNull()

    companion object {
        // Matches a path of exactly one slash and two letters, such as "/en".
        val localePathRegex = Regex("^/[a-zA-Z]{2}$")
    }
}
