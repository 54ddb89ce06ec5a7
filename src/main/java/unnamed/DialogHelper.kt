package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.colorOf(colorId: Int): Int = ContextCompat.getColor(this, colorId)

fun Context.dimenPixelSize(dimenId: Int) =
    resources.getDimensionPixelSize(dimenId)

/**
 * Logs and returns null when no drawable is found.
 */
fun Context.drawableOf(drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableId) ?: run {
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
            Toast.makeText(this, StringResources.getString(this, R.string.verses), Toast.LENGTH_SHORT).show()
        }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Dialogs and themed resources the screens ask for by one name. */
object DialogHelper {
    /** A dialog with [message] and an OK button over [fragment]'s screen. */
    @JvmStatic
    fun show(fragment: Fragment, message: String) {
        android.app.AlertDialog.Builder(fragment.requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** A dialog with [message] and an OK button over the screen of [context]. */
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        android.app.AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic fun getDrawable(context: Context, drawableId: Int): Drawable? = ContextCompat.getDrawable(context, drawableId)

    @JvmStatic fun getColor(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)

    /** A list of [items] under [title] to pick one from: its index goes to [onSelected], closing the list to [onDismiss]. */
    @JvmStatic
    fun showListPicker(context: Context, title: String?, items: List<String>, onSelected: (Int) -> Unit, onDismiss: () -> Unit) {
        android.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> onSelected(which) }
            .setOnCancelListener { onDismiss() }
            .show()
    }

    /** Opens the phone app with [phoneNumber] ready to dial. */
    @JvmStatic fun openDialer(context: Context, phoneNumber: String) =
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phoneNumber")))

    /** Closes the dialogs [fragment] shows (its child dialog fragments), so a new one does not stack on them. */
    @JvmStatic
    fun dismiss(fragment: Fragment) {
        fragment.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
