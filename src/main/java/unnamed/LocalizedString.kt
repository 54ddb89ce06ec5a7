package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The text of a string resource in the loaded translation (see [StringResources.getString]). */
@Composable
fun localizedString(@StringRes id: Int, vararg formatArgs: Any?): String = stringResource(id, *formatArgs)

/** The text of a translation key, or [key] itself when it names none (a text given as it is shown). */
@Composable
fun localizedString(key: String): String = ComposeStrings.getNamed(key)

/** The text of a string resource in the loaded translation, outside composition. */
fun Context.localizedString(@StringRes id: Int, vararg formatArgs: Any?): String =
    StringResources.getString(this, id, *formatArgs)

/**
 * The error line a text field shows for [validation]: none until the input is found invalid, then
 * [message], a text or a string resource.
 */
@Composable
fun validationError(validation: ValidationResult, message: Any?): String? = when (validation) {
    is ValidationResult.Invalid, is ValidationResult.Failure -> when (message) {
        is Int -> localizedString(message)
        null -> null
        else -> message.toString()
    }
    else -> null
}
