package com.pelvevan.domain.models.content

/**
 * Casino Lobby Layout
 *
 * @property casino List of casino categories
 * @property liveCasino List of live casino categories
 */
data class CasinoLobbyLayout(
    val casino: List<Category>,
    val liveCasino: List<Category>
) {

    /**
     * Category
     *
     * @property name Category name
     */
    data class Category(
        val name: String
    )
}
