/*
 * Carries an IntentSender, an optional fill-in Intent, and a flag mask and values as a Parcelable.
 * writeToParcel writes the four fields in a fixed order and CREATOR reads them back in that same
 * order, so both must change together.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
   val intentSender: IntentSender,
   @JvmField
   val fillInIntent: Intent?,
   val flagsMask: Int,
   val flagsValues: Int
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(this.intentSender, flags)
      dest.writeParcelable(this.fillInIntent, flags)
      dest.writeInt(this.flagsMask)
      dest.writeInt(this.flagsValues)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {
         override fun createFromParcel(parcel: Parcel): IntentSenderRequest {
            // A null sender in the parcel throws at the non-null assertion, while the fill-in
            // intent may be null.
            val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            val mask = parcel.readInt()
            val values = parcel.readInt()
            return IntentSenderRequest(sender, intent, mask, values)
         }

         override fun newArray(size: Int): Array<IntentSenderRequest?> {
            return arrayOfNulls(size)
         }
      }
   }
}
