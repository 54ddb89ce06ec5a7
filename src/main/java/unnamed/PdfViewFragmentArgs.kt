/*
 * Holds navigation arguments that fromBundle reads back from a Bundle, with missing keys falling
 * back to null or false.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import com.pelvevan.app.screens.pdf.PdfType

import java.io.Serializable
import androidx.navigation.NavArgs

public data class PdfViewFragmentArgs(
  public val pdfType: PdfType? = null,
  public val name: String? = null,
  public val appendExtension: Boolean = false
) : NavArgs {

  public companion object {
    /**
     * A bundle holding only name "a.pdf" yields (null, "a.pdf", false).
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PdfViewFragmentArgs? {
      val __pdfType : PdfType?
      if (BundleHelper.hasArgument(bundle, "pdfType", PdfViewFragmentArgs::class.java)) {
        // When PdfType is neither Parcelable nor Serializable, the problem is reported and the
        // whole read returns null.
        if (Parcelable::class.java.isAssignableFrom(PdfType::class.java) ||
            Serializable::class.java.isAssignableFrom(PdfType::class.java)) {
          // A non-null value of some other type makes this cast throw ClassCastException.
          __pdfType = bundle.get("pdfType") as PdfType?
        } else {
          ErrorHelper.reportUnsupported(PdfType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __pdfType = null
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        __name = null
      }
      return PdfViewFragmentArgs(__pdfType, __name, bundle.getBoolean("appendExtension", false))
    }
  }
}
