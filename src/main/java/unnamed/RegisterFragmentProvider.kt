package unnamed

import androidx.fragment.app.Fragment

/**
 * The registration's steps, in the order the player goes through them (AuthRegisterPagerAdapter2's
 * pages): the credentials, the personal details, then the consents, whose submit creates the
 * account with what the steps before it put into the registration's bundle.
 */
class RegisterFragmentProvider {
    private val steps: List<() -> Fragment> = listOf(::RegisterCredentialsFragment, ::RegisterPersonalFragment, ::RegisterConsentFragment)

    fun size(): Int = steps.size

    fun fragmentAt(position: Int): Fragment = steps[position]()
}
