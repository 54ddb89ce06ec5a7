/*
 * Carries a registration id, activation code and password that Gson writes under the snake_case
 * keys given by @SerializedName, and compares by value over all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ActivateRegistrationDto(@SerializedName(value = "registration_id") private val registrationId: Int, @SerializedName(value = "activation_code") private val activationCode: String, @SerializedName(value = "password") private val password: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivateRegistrationDto) {
            return false
        }
        if (this.registrationId != other.registrationId) {
            return false
        }
        if (this.activationCode != other.activationCode) {
            return false
        }
        if (this.password != other.password) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Same as combining id, code and password with multiplier 31 in that order, so equal
        // objects get equal hashes, as equals compares exactly these fields.
        return this.password.hashCode() + (this.registrationId.hashCode() * 31 + this.activationCode.hashCode()) * 31
    }

    public override fun toString(): String {
        return "ActivateRegistrationDto(registrationId=" + this.registrationId + ", code=" + this.activationCode + ", password=" + this.password + ')'
    }
}
