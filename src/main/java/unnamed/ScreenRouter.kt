/*
 * Declares how DialogFragment screens are created and shown for a Destination, with separate
 * sign-in entry points that also take an AuthDestination. The show methods take a FragmentManager
 * and return a DialogFragment. showDestination and showDefault both delegate to showFragment with
 * NavOptions.Transitions.NONE. Destinations form a sealed Parcelable set: most are argument-free
 * objects and Transactions is a data class, all parcelled by @Parcelize, while Verification and
 * Limit write and read their fields by hand.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface ScreenRouter {
    /**
     * Returns a DialogFragment for destination and navOptions; unlike showFragment, it takes no
     * FragmentManager.
     */
    fun createFragment(destination: Destination, navOptions: NavOptions): androidx.fragment.app.DialogFragment

    /**
     * Both no-option shortcuts, showDestination and showDefault, end here with
     * NavOptions.Transitions.NONE, so an implementation of this method also decides their
     * behaviour.
     */
    fun showFragment(fragmentManager: androidx.fragment.app.FragmentManager, destination: Destination, options: NavOptions): androidx.fragment.app.DialogFragment

    /** The sign-in sheet for [destination]; [authDestination] is where the player goes once signed in. */
    fun createAuthScreen(destination: Destination, authDestination: AuthDestination): androidx.fragment.app.DialogFragment

    /**
     * Takes the same AuthDestination as createAuthScreen, plus a FragmentManager.
     */
    fun showAuthScreen(fragmentManager: androidx.fragment.app.FragmentManager, destination: Destination, authDestination: AuthDestination): androidx.fragment.app.DialogFragment

    /** Opens [destination] with no transition options. */
    fun showDestination(fragmentManager: androidx.fragment.app.FragmentManager, destination: Destination): androidx.fragment.app.DialogFragment =
        showFragment(fragmentManager, destination, NavOptions.Transitions.NONE)

    companion object {
        @JvmStatic
        fun showDefault(router: ScreenRouter, fragmentManager: androidx.fragment.app.FragmentManager, destination: Destination) {
            router.showFragment(fragmentManager, destination, NavOptions.Transitions.NONE)
        }
    }

    /**
     * Sealed, so every destination is declared here and a when over Destination can be exhaustive.
     * Each one must be Parcelable.
     */
    sealed interface Destination : Parcelable {
        @Parcelize
        data object CreatePin : Destination

        /** The sign-in sheet's own start screen. */
        @Parcelize
        data object Default : Destination

        @Parcelize
        data object Deposit : Destination

        @Parcelize
        data object Withdraw : Destination

        @Parcelize
        data object Welcome : Destination

        /** The support page in the sign-in sheet. */
        @Parcelize
        data object SupportWeb : Destination

        /** The help page in the sign-in sheet. */
        @Parcelize
        data object HelpWeb : Destination

        @Parcelize
        data object ForgotPassword : Destination

        @Parcelize
        data object LiveSupport : Destination

        @Parcelize
        data object Lock : Destination

        @Parcelize
        data object Login : Destination

        @Parcelize
        data object LoginSelection : Destination

        /** Sign-in of a player who has an account (the lobby's login sheet). */
        @Parcelize
        data object IGaming : Destination

        @Parcelize
        data object Registration : Destination

        @Parcelize
        data object ResetPassword : Destination

        @Parcelize
        data object ChangePassword : Destination

        @Parcelize
        data object CompleteRegistration : Destination

        /** The player's transactions, optionally of one type and filter. */
        @Parcelize
        data class Transactions(val type: String?, val filter: String?) : Destination

        @Parcelize
        data object RealityCheck : Destination

        @Parcelize
        data object Register : Destination

        @Parcelize
        data object SignUp : Destination

        @Parcelize
        data object Support : Destination

        @Parcelize
        data object Terms : Destination

        /** The start screens of the dynamic registration's sheet (AuthWithDynamicRegistrationBottomSheet). */
        @Parcelize
        data object Reconfirm : Destination

        @Parcelize
        data object Blocked : Destination

        @Parcelize
        data object Suspended : Destination

        @Parcelize
        data object Betsafe : Destination

        @Parcelize
        data object Verify : Destination

        @Parcelize
        data object Privacy : Destination

        data class Verification(val url: String?, val returnUrl: String?) : Destination {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Verification> = object : Parcelable.Creator<Verification> {
                    override fun createFromParcel(source: Parcel): Verification {
                        // Reads in write order. readString returns null where writeString wrote
                        // null, so absent URLs survive the round trip.
                        return Verification(source.readString(), source.readString())
                    }

                    // Required by Parcelable.Creator for typed arrays; every entry starts as null.
                    override fun newArray(size: Int): Array<out Verification?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * 0 means the parcel holds no file descriptors.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
                dest.writeString(returnUrl)
            }
        }

        /**
         * Parcels the list as a count followed by each element. Elements may be any Parcelable, so
         * writeParcelable stores each one's class name with it.
         */
        data class Limit(val limits: ArrayList<Parcelable>) : Destination {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Limit> = object : Parcelable.Creator<Limit> {
                    override fun createFromParcel(source: Parcel): Limit {
                        // The count is read first, matching writeToParcel, and it sets both the
                        // list's capacity and the number of elements read. For example, two limits
                        // are parcelled as 2, limit0, limit1 and read back as two elements.
                        val size = source.readInt()
                        val result = ArrayList<Parcelable?>(size)
                        repeat(size) {
                            // Limit's class loader resolves each element's class from the name
                            // stored with it, and the read throws if that class cannot be loaded.
                            result += source.readParcelable<Parcelable>(Limit::class.java.classLoader)
                        }
                        return Limit(result as ArrayList<Parcelable>)
                    }

                    override fun newArray(size: Int): Array<out Limit?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(limits.size)
                // flags are passed through, so each nested write sees the same flags as this one.
                for (limit in limits) {
                    dest.writeParcelable(limit, flags)
                }
            }
        }
    }

    /**
     * Empty interface: implementing it adds no members.
     */
    interface RouteMarker {

    }

    /** A screen of the sign-in flow; the lobby keeps at most one open. */
    interface AuthScreen
}
