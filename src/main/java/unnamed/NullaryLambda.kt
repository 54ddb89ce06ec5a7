/*
 * Parcelable integer state built on MutableIntStateImpl: the constructor seeds its state record
 * with the given value under the current snapshot's id. Parceling writes only the current int, and
 * createFromParcel builds a fresh state from it, so no snapshot records are carried over.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class NullaryLambda : MutableIntStateImpl, Parcelable {
    constructor(value: Int) : super() {
        val snapshot = GlobalRegistry.currentSnapshot()
        val record = MutableIntStateImpl.IntStateRecord(snapshot.snapshotId(), value)
        // Outside the global snapshot a second record with snapshot id 1 is chained.
        if (snapshot !is GlobalSnapshot) {
            record.next = MutableIntStateImpl.IntStateRecord(1L, value)
        }
        this.stateRecord = record
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.getValue())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NullaryLambda> = object : Parcelable.Creator<NullaryLambda> {
            override fun createFromParcel(parcel: Parcel): NullaryLambda {
                return NullaryLambda(parcel.readInt())
            }

            override fun newArray(size: Int): Array<NullaryLambda?> {
                return arrayOfNulls(size)
            }
        }
    }
}
