/*
 * A response whose only field, code, is read by Gson from the Code key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetBankAccountResponseDto(@SerializedName("Code")val code: Int = 0)
