/*
 * Queues block-reason popovers and publishes the one to show through a state flow. Every public
 * suspend method takes the same mutex before touching the queues, the current value or the
 * suppressed flag, so changes happen one at a time. Incoming reasons are dropped if already shown
 * or queued, otherwise sorted into a high- or low-priority list. The next popover always comes
 * from the high-priority list first, oldest entry first.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class PopoverManager : PopoverProvider, PopoverStateHolder {
    @JvmField
    val currentPopover = MutableStateFlow<BlockReason?>(null)
    val lowPriorityQueue: MutableList<BlockReason> = mutableListOf()
    val highPriorityQueue: MutableList<BlockReason> = mutableListOf()
    /**
     * When true, the three show methods return at once, but adding, closing and clearing still
     * run, and closing still advances to a queued popover.
     */
    private var suppressed = false
    val mutex: Mutex = Mutex()

    /**
     * Only queues the reason; it appears when a later call advances the queue.
     */
    override suspend fun addPopover(popover: BlockReason) {
        mutex.withLock {
            Timber.tag("PopoverProviderImpl").e("addPopover $popover")
            addPopoverToQueue(popover)
        }
    }

    private fun addPopoverToQueue(popover: BlockReason) {
        // Matching uses equals, so repeated calls with an equal reason cannot stack copies.
        if (currentPopover.value == popover || popover in lowPriorityQueue || popover in highPriorityQueue) return
        Timber.tag("PopoverProviderImpl").e("addPopoverToQueue added to queue $popover")
        // Branches with is match by type and the bare names by equality; any other reason is
        // reported and not queued.
        when (popover) {
            is BlockReason.Deposit, is BlockReason.LowBalance, BlockReason.Bonuses, BlockReason.Withdrawal, BlockReason.DepositsBlocked, BlockReason.WithdrawalsBlocked -> lowPriorityQueue.add(popover)
            is BlockReason.AccountVerification, is BlockReason.LimitReaffirmation, is BlockReason.NomapayBlockList -> highPriorityQueue.add(popover)
            BlockReason.Blacklisted, BlockReason.Debtor, BlockReason.PlayLimits, BlockReason.PasswordChange, BlockReason.SelfExcluded, BlockReason.Threshold, BlockReason.Verification, BlockReason.Terms -> highPriorityQueue.add(popover)
            is BlockReason.NoReason, is BlockReason.VipTierProgress, is BlockReason.WithdrawalCorrection -> highPriorityQueue.add(popover)
            else -> IllegalStateReporter.report()
        }
    }

    /**
     * With false, a visible popover is kept and the queue advances only when none is shown. With
     * true, the current value is overwritten by the next queued reason, or by null when both
     * queues are empty. Example: high [A], low [B], current C; false keeps C, true shows A and C
     * is not requeued.
     */
    private fun sendNextPopover(replaceCurrentPopover: Boolean) {
        Timber.tag("PopoverProviderImpl").e("sendNextPopover replaceCurrentPopover: $replaceCurrentPopover with current popover:: ${currentPopover.value} popovers in queue: $highPriorityQueue $lowPriorityQueue")
        if (replaceCurrentPopover || currentPopover.value == null) {
            val nextPopover: BlockReason? =
                highPriorityQueue.removeFirstOrNull() ?: lowPriorityQueue.removeFirstOrNull()
            Timber.tag("PopoverProviderImpl").e("sendNextPopover nextPopover: $nextPopover")
            currentPopover.value = nextPopover
        }
    }

    override suspend fun showPopover(popover: BlockReason) {
        mutex.withLock {
            if (suppressed)
                return@withLock
            Timber.tag("PopoverProviderImpl").e("showPopover $popover")
            addPopoverToQueue(popover)
            // False makes a new reason wait behind a visible popover instead of replacing it.
            sendNextPopover(false)
        }
    }

    override suspend fun showNextPopoverIfNoPopoverShowed() {
        mutex.withLock {
            if (suppressed) return@withLock
            Timber.tag("PopoverProviderImpl").e("showNextPopoverIfNoPopoverShowed")
            if (currentPopover.value == null) {
                sendNextPopover(false)
            }
        }
    }

    override suspend fun closeLatestPopover() {
        mutex.withLock {
            Timber.tag("PopoverProviderImpl").e("closeLatestPopover")
            val current = currentPopover.value ?: return@withLock
            // This already clears the current value, so the forced advance below behaves like an
            // advance into an empty slot.
            removePopoverFromQueue(current)
            sendNextPopover(true)
        }
    }

    override suspend fun showNextPopover() {
        mutex.withLock {
            if (suppressed) return@withLock
            Timber.tag("PopoverProviderImpl").e("showNextPopover")
            // The replaced popover is not put back into any queue.
            sendNextPopover(true)
        }
    }

    override suspend fun popoverClosed(popover: BlockReason) {
        mutex.withLock {
            Timber.tag("PopoverProviderImpl").e("popoverClosed $popover")
            // If the closed reason is not the visible one, it is only taken out of the queues and
            // the visible popover stays.
            removePopoverFromQueue(popover)
            sendNextPopover(false)
        }
    }

    override fun getCurrentPopover(): StateFlow<BlockReason?> {
        return currentPopover.asStateFlow()
    }

    private fun removePopoverFromQueue(popover: BlockReason) {
        highPriorityQueue.remove(popover)
        lowPriorityQueue.remove(popover)
        if (currentPopover.value == popover) {
            currentPopover.value = null
        }
    }

    override suspend fun suppressPopovers() {
        mutex.withLock {
            // Does not hide a popover that is already visible.
            suppressed = true
        }
    }

    override suspend fun clearPopoverQueue() {
        mutex.withLock {
            Timber.tag("PopoverProviderImpl").e("clearPopoverQueue")
            highPriorityQueue.clear()
            lowPriorityQueue.clear()
            // The suppressed flag is left as it was.
            currentPopover.value = null
        }
    }

    override suspend fun resumePopovers() {
        mutex.withLock {
            suppressed = false
        }
    }
}
