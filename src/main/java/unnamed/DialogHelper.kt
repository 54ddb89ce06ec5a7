package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast

fun Context.colorOf(colorId: Int): Int = ColorUtils2.getColor(this, colorId)

fun Context.dimenPixelSize(dimenId: Int) =
    resources.getDimensionPixelSize(dimenId)

/**
 * Logs and returns null when no drawable is found.
 */
fun Context.drawableOf(drawableId: Int): Drawable? {
    return ColorUtils2.getDrawable(this, drawableId) ?: run {
        Logger2.d("drawable resId not found")
        null
    }
}

fun Context.dialPhone(phoneNumber: String) {
    // ACTION_DIAL only prefills the dialer; the user still places the call.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
}

fun Context.composeEmail(address: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        putExtra(Intent.EXTRA_SUBJECT, "")
    }

    // startActivity throws when no app handles the intent. The failure is caught and a toast is
    // shown instead.
    runCatching { startActivity(intent) }
        .onFailure {
            Toast.makeText(this, ResourceStrings.getString(this, R.string.verses), Toast.LENGTH_SHORT).show()
        }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
