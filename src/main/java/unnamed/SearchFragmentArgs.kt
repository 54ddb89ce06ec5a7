/*
 * Navigation arguments for a search screen: a tenant, a live flag and a provider id. They are
 * written to and read from a Bundle under the keys tenant, isLive and providerId. toBundle and
 * fromBundle must agree on these keys and on storing the tenant as Parcelable or Serializable.
 * When a check fails, both paths call an error helper and then return null instead of a result.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.casino.domain.model.Tenant
import java.io.Serializable

class SearchFragmentArgs(
    val tenant: Tenant,
    val isLive: Boolean,
    val providerId: Long
) : androidx.navigation.NavArgs {

    /**
     * Returns null when Tenant is neither Parcelable nor Serializable. Otherwise the bundle holds
     * all three arguments.
     */
    fun toBundle(): Bundle? {
        return Bundle().apply {
            when {
                // Parcelable is checked first, so a Tenant that implements both interfaces is
                // stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(Tenant::class.java) -> {
                    putParcelable("tenant", tenant as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Tenant::class.java) -> {
                    putSerializable("tenant", tenant as Serializable)
                }
                else -> {
                    ErrorReporter.report(Tenant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    // Because the apply lambda is inline, this return exits toBundle itself and
                    // not just the apply block.
                    return null
                }
            }
            putBoolean("isLive", isLive)
            putLong("providerId", providerId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFragmentArgs) return false
        // Equality compares all three fields, which matches the fields that hashCode combines.
        return tenant == other.tenant &&
                isLive == other.isLive &&
                providerId == other.providerId
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, wrapping on overflow. For example, with tenant
        // hash h, isLive false and providerId 0, the result is (31*h + 1237)*31 + 0.
        var result = tenant.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + providerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFragmentArgs(tenant=$tenant, isLive=$isLive, providerId=$providerId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs? {
            // The arguments are checked in order: tenant, then isLive, then providerId. The first
            // missing one determines the error message.
            if (FragmentLogger.containsArgument(bundle, "tenant", SearchFragmentArgs::class.java)) {
                val tenant: Tenant?
                if (!Parcelable::class.java.isAssignableFrom(Tenant::class.java) && !Serializable::class.java.isAssignableFrom(Tenant::class.java)) {
                    ErrorReporter.report(Tenant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                } else {
                    // get returns whatever object is stored under the key, so a value of another
                    // type fails this cast with ClassCastException.
                    tenant = bundle.get("tenant") as Tenant?
                    if (tenant == null) {
                        StringUtils.throwIllegal("Argument \"tenant\" is marked as non-null but was passed a null value.")
                        return null
                    } else {
                        val isLive: Boolean
                        if (bundle.containsKey("isLive")) {
                            // containsKey is checked first because getBoolean returns false for a
                            // missing key, which would hide an absent argument.
                            isLive = bundle.getBoolean("isLive")
                            val providerId: Long
                            if (bundle.containsKey("providerId")) {
                                // getLong returns 0 for a missing key, which is why presence was
                                // checked just above.
                                providerId = bundle.getLong("providerId")
                                return SearchFragmentArgs(tenant, isLive, providerId)
                            } else {
                                StringUtils.throwIllegal("Required argument \"providerId\" is missing and does not have an android:defaultValue")
                                return null
                            }
                        } else {
                            StringUtils.throwIllegal("Required argument \"isLive\" is missing and does not have an android:defaultValue")
                            return null
                        }
                    }
                }
            } else {
                StringUtils.throwIllegal("Required argument \"tenant\" is missing and does not have an android:defaultValue")
                return null
            }
        }
    }
}
