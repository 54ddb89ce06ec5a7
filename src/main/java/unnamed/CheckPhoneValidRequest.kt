/*
 * Request body carrying one phone number, which Gson writes under the key phone_number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckPhoneValidRequest(@SerializedName(value = "phone_number") val phone: String)
