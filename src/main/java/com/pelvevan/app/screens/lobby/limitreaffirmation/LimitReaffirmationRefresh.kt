package com.pelvevan.app.screens.lobby.limitreaffirmation

import unnamed.PopoverStateHolder

/** Once the player has reaffirmed the limits, the lobby's popover queue goes on to its next popover. */
internal suspend fun PopoverStateHolder.refresh() = showNextPopover()
