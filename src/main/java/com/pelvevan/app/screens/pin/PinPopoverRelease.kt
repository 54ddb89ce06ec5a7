package com.pelvevan.app.screens.pin

import unnamed.PopoverStateHolder

/** Closing the PIN screen closes its popover in the lobby's queue, then lets the next one show. */
internal suspend fun PopoverStateHolder.commit() = closeLatestPopover()

internal suspend fun PopoverStateHolder.release() = showNextPopoverIfNoPopoverShowed()
