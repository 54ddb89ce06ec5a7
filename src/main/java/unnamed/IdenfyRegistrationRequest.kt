/*
 * A request body holding one registration id, which Gson writes under registration_id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdenfyRegistrationRequest(@SerializedName("registration_id") private val registrationId: Int)
