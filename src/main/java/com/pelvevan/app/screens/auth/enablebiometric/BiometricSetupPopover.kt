package com.pelvevan.app.screens.auth.enablebiometric

import unnamed.PopoverStateHolder

/** The biometric set-up offer is done: its popover in the lobby's queue closes. */
internal suspend fun PopoverStateHolder.complete() = closeLatestPopover()
