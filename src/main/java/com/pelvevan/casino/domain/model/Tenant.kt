/*
 * Lists the known tenants plus UNKNOWN; toString gives the lowercase name, for example
 * "betsafelt".
 */
package com.pelvevan.casino.domain.model

enum class Tenant {
    GNOG,
    BETSAFELT,
    BETARABIA,
    UNKNOWN;

    override fun toString(): String =
        this.name.lowercase()

}
