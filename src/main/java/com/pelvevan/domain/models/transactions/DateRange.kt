/*
 * Models a transaction-history time window as a sealed set of cases: a custom pair of optional
 * bounds and four fixed windows that end at the current moment. getFromDateTime and getToDateTime
 * turn each case into concrete ZonedDateTime bounds in the device's default zone, so callers
 * should read bounds through them rather than the raw fields. Every case implements Parcelable by
 * hand. Each singleton writes one placeholder int, and its creator reads it back, discards it and
 * returns the same object. The custom case serializes both bounds in from-then-to order.
 */
package com.pelvevan.domain.models.transactions

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

sealed class DateRange : Parcelable {

    /**
     * A custom start is converted to the system zone and then truncated to midnight of that local
     * day. For example, 23:30 UTC seen from a UTC+2 device is 01:30 on the next day, so the result
     * is midnight of that next day. A null from yields null.
     */
    fun getFromDateTime(): ZonedDateTime? {
        return when (this) {
            is CustomDateRange -> from
                ?.withZoneSameInstant(ZoneId.systemDefault())
                ?.toLocalDate()
                ?.atStartOfDay(ZoneId.systemDefault())
            AllTime -> {
                // Going back by the seconds elapsed since the epoch lands on the epoch itself
                val epochSeconds = System.currentTimeMillis() / 1000
                ZonedDateTime.now().minusSeconds(epochSeconds)
            }
            // The fixed windows are counted back from now, so the "month" is always 30 days rather
            // than a calendar month, and each call returns a later value as time passes.
            LastWeek -> ZonedDateTime.now().minusDays(7L)
            LastTwoWeeks -> ZonedDateTime.now().minusDays(14L)
            LastMonth -> ZonedDateTime.now().minusDays(30L)
        }
    }

    /**
     * A custom end becomes LocalTime.MAX (23:59:59.999999999) of its local day in the system zone,
     * so a range whose bounds fall on the same day covers all of that day. A null to yields null,
     * and every fixed case ends at now.
     */
    fun getToDateTime(): ZonedDateTime? {
        return when (this) {
            is CustomDateRange -> to
                ?.withZoneSameInstant(ZoneId.systemDefault())
                ?.toLocalDate()
                ?.atTime(LocalTime.MAX)
                ?.atZone(ZoneId.systemDefault())
            else -> ZonedDateTime.now()
        }
    }

    /**
     * Either bound may be null on its own. equals uses ZonedDateTime.equals, which also compares
     * zones, so the same instant in two zones counts as unequal.
     */
    class CustomDateRange(@JvmField val from: ZonedDateTime?, @JvmField val to: ZonedDateTime?) : DateRange() {

        class CustomDateRangeCreator : Parcelable.Creator<CustomDateRange> {
            /**
             * The reads must follow the same order that writeToParcel writes in: from, then to.
             */
            override fun createFromParcel(parcel: Parcel): CustomDateRange {
                return CustomDateRange(
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readSerializable() as ZonedDateTime?
                )
            }

            override fun newArray(size: Int): Array<CustomDateRange?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomDateRange> = CustomDateRangeCreator()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomDateRange) return false

            if (from != other.from) return false
            if (to != other.to) return false

            return true
        }

        override fun hashCode(): Int {
            var result = from?.hashCode() ?: 0
            result = 31 * result + (to?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Custom(from=$from, to=$to)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(from)
            dest.writeSerializable(to)
        }
    }

    object AllTime : DateRange() {
        @JvmField
        val CREATOR: Parcelable.Creator<AllTime> = AllTimeCreator()

        class AllTimeCreator : Parcelable.Creator<AllTime> {
            override fun createFromParcel(parcel: Parcel): AllTime {
                // Consuming the placeholder int keeps the parcel position aligned for any data
                // written after this object.
                parcel.readInt()
                return AllTime
            }

            override fun newArray(size: Int): Array<AllTime?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 carries no meaning, because the creator discards it. LastWeek,
            // LastTwoWeeks and LastMonth repeat this same write-and-skip scheme.
            dest.writeInt(1)
        }
    }

    object LastWeek : DateRange() {
        @JvmField
        val CREATOR: Parcelable.Creator<LastWeek> = LastWeekCreator()

        class LastWeekCreator : Parcelable.Creator<LastWeek> {
            override fun createFromParcel(parcel: Parcel): LastWeek {
                parcel.readInt()
                return LastWeek
            }

            override fun newArray(size: Int): Array<LastWeek?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object LastTwoWeeks : DateRange() {
        @JvmField
        val CREATOR: Parcelable.Creator<LastTwoWeeks> = LastTwoWeeksCreator()

        class LastTwoWeeksCreator : Parcelable.Creator<LastTwoWeeks> {
            override fun createFromParcel(parcel: Parcel): LastTwoWeeks {
                parcel.readInt()
                return LastTwoWeeks
            }

            override fun newArray(size: Int): Array<LastTwoWeeks?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object LastMonth : DateRange() {
        @JvmField
        val CREATOR: Parcelable.Creator<LastMonth> = LastMonthCreator()

        class LastMonthCreator : Parcelable.Creator<LastMonth> {
            override fun createFromParcel(parcel: Parcel): LastMonth {
                parcel.readInt()
                return LastMonth
            }

            override fun newArray(size: Int): Array<LastMonth?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
