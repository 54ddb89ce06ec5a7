/*
 * Holds stateless helpers for screens: bounds checking, deciding whether a personal-info
 * registration form may proceed, and a date pattern cached per Context.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.text.SimpleDateFormat

object ComposeUtils {
    /**
     * A fresh Any equals only itself, so it cannot be confused with null or with any other value.
     */
    val NO_VALUE: Any = Any()

    /**
     * Valid indices run from 0 to size - 1, so size 0 rejects every index, e.g. index 3 with size
     * 3 throws.
     */
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }

    fun isFullyResolved(state: RegisterPersonalInfoState) =
        state.let {
            // Personal code and gender are alternatives, so a valid gender with a failed personal
            // code still passes.
            it.firstnameValidation is ActionScope.NavigationSuccess &&
                    it.lastnameValidation is ActionScope.NavigationSuccess &&
                    it.contractValidationResult is ActionScope.NavigationSuccess &&
                    it.dateOfBirthValidationResult is ActionScope.NavigationSuccess &&
                    (it.personalCodeValidationResult is ActionScope.NavigationSuccess || it.genderValidationResult is ActionScope.NavigationSuccess) &&
                    it.isTermsAccepted

        }

    @Composable
    fun rememberDatePattern(): String {
        val context = LocalContext.current
        // Keyed on context, so the pattern is recomputed only when the Context changes; a
        // customPattern wins over the locale's date pattern.
        return remember(context) {
            DateFormatSettings.customPattern
                ?: (android.text.format.DateFormat.getDateFormat(context) as SimpleDateFormat).toLocalizedPattern()
        }
    }
}
