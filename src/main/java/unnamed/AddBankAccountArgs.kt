package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * What the add-bank-account screen is opened with (the deposit screen passes both): [isEdit] shows
 * the countdown variant, [validTo] is when that countdown ends (epoch millis, 0 for none).
 */
data class AddBankAccountArgs(
    val isEdit: Boolean = false,
    val validTo: Long = 0L,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankAccountArgs {
            bundle.setClassLoader(AddBankAccountArgs::class.java.classLoader)
            return AddBankAccountArgs(bundle.getBoolean("isEdit", false), bundle.getLong("validTo", 0L))
        }
    }
}
