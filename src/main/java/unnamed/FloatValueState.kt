/*
 * A mutable float state that can be written to a Parcel. Only the current float value is stored,
 * and CREATOR builds a new instance from that single float, which must match the one writeFloat
 * call.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FloatValueState(value: Float) :
    MutableFloatStateImpl(value),
    Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeFloat(floatValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FloatValueState> {
        override fun createFromParcel(parcel: Parcel): FloatValueState {
            return FloatValueState(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<FloatValueState?> = arrayOfNulls(size)
    }
}
