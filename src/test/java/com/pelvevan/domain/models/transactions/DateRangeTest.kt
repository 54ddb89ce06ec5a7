/*
 * Round-trips a custom date range through a Parcel, then checks its whole-day bounds and the
 * presets worked out from the current clock.
 */
package com.pelvevan.domain.models.transactions

import android.app.Application
import android.os.Build
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateRangeTest {

    @Test
    fun customRangeTravelsThroughAParcelAndSpansWholeDays() {
        // Fails unless Robolectric runs this test at SDK level 35.
        assertEquals(35, Build.VERSION.SDK_INT)
        val from = ZonedDateTime.of(2026, 3, 2, 15, 30, 0, 0, ZoneId.of("UTC"))
        val to = from.plusDays(3)
        val parcel = Parcel.obtain()
        DateRange.CustomDateRange(from, to).writeToParcel(parcel, 0)
        // Rewinds the parcel so that createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        val back = DateRange.CustomDateRange.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(DateRange.CustomDateRange(from, to), back)
        // The same instant in another zone is not equal, so equality takes the zone into account.
        assertNotEquals(DateRange.CustomDateRange(from.withZoneSameInstant(ZoneId.of("Asia/Tokyo")), to), back)
        // A 15:30 start reads back as midnight and the end as LocalTime.MAX, so the range spans
        // whole days.
        assertEquals(LocalTime.MIDNIGHT, back.getFromDateTime()!!.toLocalTime())
        assertEquals(LocalTime.MAX, back.getToDateTime()!!.toLocalTime())
    }

    @Test
    fun presetsCountBackFromNow() {
        val now = ZonedDateTime.now()
        val week = DateRange.LastWeek.getFromDateTime()!!
        // A one-minute margin on either side of seven days ago allows for time passing between the
        // two clock reads.
        assertTrue(week.isBefore(now.minusDays(7).plusMinutes(1)) && week.isAfter(now.minusDays(7).minusMinutes(1)))
        assertEquals(1970, DateRange.AllTime.getFromDateTime()!!.withZoneSameInstant(ZoneId.of("UTC")).year)
    }
}
