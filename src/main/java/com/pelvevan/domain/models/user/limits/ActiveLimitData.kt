/*
 * Carries one active user limit and moves it between Android components through a Parcel. The
 * Parcel is read back by position, so writeToParcel and the nested creator must agree on field
 * order. Enum fields are sent as their constant names and restored with valueOf.
 */
package com.pelvevan.domain.models.user.limits

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.ZonedDateTime

data class ActiveLimitData(
    val activationCode:String,
    val period: Period,
    val type: LimitType,
    val typeName:String,
    val amount: BigDecimal,
    val requestedDate: ZonedDateTime,
    val action: Action
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, so adding, moving or dropping a write here needs
     * the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activationCode)
        dest.writeString(period.name)
        dest.writeString(type.name)
        dest.writeString(typeName)
        dest.writeSerializable(amount)
        dest.writeSerializable(requestedDate)
        dest.writeString(action.name)
    }

    class ActiveLimitDataCreator: Parcelable.Creator<ActiveLimitData>{
        override fun createFromParcel(source: Parcel): ActiveLimitData {
            // Each !! throws if a string read back is null, and valueOf throws if it names no
            // constant, so the parcel must come from writeToParcel.
            return ActiveLimitData(
                source.readString()!!,
                Period.valueOf(source.readString()!!),
                LimitType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readSerializable() as BigDecimal,
                source.readSerializable() as ZonedDateTime,
                Action.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ActiveLimitData?> {
            return arrayOfNulls(size)
        }
    }

    enum class Period(val label: String){
        Day("Day"),
        Week("Week"),
        Month("Month"),
        UNKNOWN("");

        companion object
    }

    enum class Action(val label:String){
        NEW("NEW"),
        UNKNOWN("");

        companion object
    }

    enum class LimitType(val code:Int){
        DEPOSIT_LIMIT(1),
        LOSS_LIMIT(2),
        BET_LIMIT(3),
        DEPOSIT_COUNT_LIMIT(4),
        GAMBLE_TIME_LIMIT(5),
        UNKNOWN(-1);

        companion object
    }

    companion object{
        @JvmField
        val CREATOR = ActiveLimitDataCreator()
    }
}
