/*
 * Checks PopoverManager's queue on its own, without Koin or Robolectric. Each test gets a fresh
 * manager, queues reasons, and shows them one at a time, reading the current popover from its
 * state value.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/**
 * The lobby's popover queue (PopoverManager): blocking reasons go before the deposit-type ones,
 * a reason is never queued twice, and nothing shows while popovers are suppressed.
 */
class PopoverQueueTest {
    private val popovers = PopoverManager()
    /**
     * A getter, so every read returns the manager's current value rather than one captured at
     * construction.
     */
    private val shown get() = popovers.getCurrentPopover().value

    @Test
    fun blockingReasonsShowBeforeLowPriorityOnesAndEachOnce() = runBlocking {
        popovers.addPopover(BlockReason.LowBalance(BigDecimal.ONE))
        popovers.addPopover(BlockReason.Terms)
        // The duplicate Terms is dropped, so two closes empty the queue.
        popovers.addPopover(BlockReason.Terms)

        popovers.showNextPopoverIfNoPopoverShowed()
        assertEquals(BlockReason.Terms, shown)
        popovers.closeLatestPopover()
        assertEquals(BlockReason.LowBalance(BigDecimal.ONE), shown)
        popovers.closeLatestPopover()
        assertNull(shown)
    }

    @Test
    fun suppressedPopoversWaitUntilResumed() = runBlocking {
        popovers.suppressPopovers()
        // Showing directly while suppressed displays nothing; the reason must be queued to appear
        // after resuming.
        popovers.showPopover(BlockReason.SelfExcluded)
        assertNull(shown)

        popovers.addPopover(BlockReason.SelfExcluded)
        popovers.resumePopovers()
        popovers.showNextPopoverIfNoPopoverShowed()
        assertEquals(BlockReason.SelfExcluded, shown)
    }
}
