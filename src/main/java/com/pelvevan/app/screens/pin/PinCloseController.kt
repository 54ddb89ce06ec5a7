package com.pelvevan.app.screens.pin

import unnamed.BaseViewModel
import unnamed.BiometricStatusMapper
import unnamed.Brand
import unnamed.PopoverStateHolder
import unnamed.SingleLiveEvent
import unnamed.Stateful
import unnamed.SyncUseCase
import unnamed.launchWithLog

/**
 * Handles closing the PIN flow. [runCloseSequence] syncs, commits and
 * releases [pinStore], reports success through [resultCallback] for the
 * matching [Brand] states and then emits [PinEvent.Close]. Showing the
 * screen reports failure until then.
 *
 * @param resultCallback Callback used to report success/failure.
 *
 * @param pinStore Store that is committed and released.
 *
 * @param syncUseCase Sync job run before the events are emitted.
 */
class PinCloseController(
    val resultCallback: Stateful<*>,
    val pinStore: PopoverStateHolder,
    val syncUseCase: SyncUseCase,
) : BaseViewModel() {
    sealed class PinEvent {
        data object Close : PinEvent()
        data object UpdatePin : PinEvent()
    }

    /** Each event is delivered once: back from the PIN screen, the offer does not open it again. */
    val events: SingleLiveEvent<PinEvent> = SingleLiveEvent()

    /**
     * Runs the sync, commits and releases the store, reports success for
     * the matching brand states, then always emits [PinEvent.Close].
     */
    suspend fun runCloseSequence() {
        // The sync runs first, so the store is committed only after it returns. If it throws,
        // nothing is committed or reported.
        syncUseCase.sync()
        pinStore.commit()
        // Release comes after commit, so the commit runs before the store is let go.
        pinStore.release()
        // Only the second and third brand states report success.
        when (BiometricStatusMapper.ordinalOf(Brand.current)) {
            // Any other ordinal reports nothing here. Close is still emitted below.
            1, 2 -> resultCallback.updateState(true)
        }
        // Emitted in every case that reaches this line, whatever the brand ordinal.
        events.setValue(PinEvent.Close)
    }

    /** The offer taken: a new PIN is created. */
    fun onUpdatePinClicked() = launchWithLog { pinCloseCoroutine() }

    /** The offer put off: the flow closes as it does when done. */
    fun onUpdateLaterClicked() = launchWithLog { runCloseSequence() }

    /** Back puts the offer off too. */
    suspend fun onAction(action: PinAction) {
        if (action == PinAction.Back) runCloseSequence()
    }

    override fun onEnter() {
        // Reports failure as the offer shows (again), before its close can report success.
        resultCallback.updateState(false)
    }
}
