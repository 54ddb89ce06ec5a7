/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: the code, then a presence flag, then the
 * Intent's own fields when the flag is 1.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Only the two standard codes get names; any other code, for example 5, prints as its
        // number.
        val resultCodeName = when {
            resultCode == Activity.RESULT_OK -> "RESULT_OK"
            resultCode == Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$resultCodeName, data=$data}"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resultCode)
        // The 0/1 flag tells the reader whether Intent fields follow, so a null Intent adds just
        // one int after the code.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityResult?> {
            override fun createFromParcel(`in`: Parcel): ActivityResult? {
                // Named arguments are evaluated in the order written, so the result code is read
                // before the presence flag, which matches the write order.
                return ActivityResult(
                    resultCode = `in`.readInt(),
                    data = if (`in`.readInt() == 0) null else Intent.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<ActivityResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
