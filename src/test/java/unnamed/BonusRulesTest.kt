/*
 * Builds Bonus values directly, with no app or server, and checks what the card derives from them:
 * whether the bonus can still roll over, which date it shows with which label key, and how much
 * has been wagered.
 */
package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules a bonus card shows: wagering done so far, and which date it shows with which label. */
class BonusRulesTest {

    private val validTo = ZonedDateTime.parse("2030-01-31T10:00:00Z")
    private val received = ZonedDateTime.parse("2030-01-01T10:00:00Z")

    /**
     * Only the status, the active flag and the two rollover amounts vary; a null amount string
     * stays null and never reaches BigDecimal's parser.
     */
    private fun bonus(status: BonusStatus, active: Boolean?, total: String?, left: String?) = Bonus(
        null, 7, BonusProductRef.CASINO, 1, status, "Welcome", BigDecimal("100"), validTo, received,
        total?.let(::BigDecimal), left?.let(::BigDecimal), active, false, true, "€", true,
    )

    @Test
    fun aRunningBonusShowsItsEndAndWhatHasBeenWagered() {
        val running = bonus(BonusStatus.TO_ROLLOVER, true, "3000", "1200")
        assertTrue(running.isRolloverEligible)
        assertEquals(validTo, running.expiresAt)
        assertEquals("bonus_valid_till", running.validityKey)
        // Wagered is the total less what is left, 3000 - 1200 = 1800; compareTo ignores scale,
        // where equals would also compare it.
        assertEquals(0, BigDecimal("1800").compareTo(running.rolloverUsed))
        // Nothing left to wager counts as all of it wagered.
        assertEquals(0, BigDecimal("3000").compareTo(bonus(BonusStatus.TO_ROLLOVER, true, "3000", null).rolloverUsed))
    }

    @Test
    fun anEndedOrUnknownActiveStateShowsWhenItWasReceived() {
        for (b in listOf(bonus(BonusStatus.CANCELLED, false, "3000", "0"), bonus(BonusStatus.RECEIVED, null, null, null))) {
            assertFalse(b.isRolloverEligible)
            assertEquals(received, b.expiresAt)
            assertEquals("bonus_title_valid_from", b.validityKey)
        }
        // With no total and nothing left, the wagered amount comes out as zero rather than
        // failing.
        assertEquals(0, BigDecimal.ZERO.compareTo(bonus(BonusStatus.RECEIVED, null, null, null).rolloverUsed))
    }

    @Test
    fun unknownServerNumbersAreUnknownNotAnError() {
        assertEquals(BonusStatus.UNKNOWN, BonusStatus.of(42))
        assertEquals(BonusProductRef.UNKNOWN, BonusProductRef.of(null))
        assertEquals(BonusProductRef.FREE_SPIN, BonusProductRef.of(9))
    }
}
