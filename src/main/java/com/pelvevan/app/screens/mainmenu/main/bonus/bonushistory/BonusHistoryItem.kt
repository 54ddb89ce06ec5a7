package com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory

import unnamed.BonusHistoryEntry

/** A row of the bonus history: the title, one card a past bonus, or nothing when there are none. */
sealed interface BonusHistoryItem {
    data object Header : BonusHistoryItem

    data class Card(val entry: BonusHistoryEntry) : BonusHistoryItem

    data object Empty : BonusHistoryItem
}
