package unnamed

/** The screen that holds a step as its child (the registration's host); the step's back button hands the back over to it. */
interface FragmentOwner {
    fun onUserActionDone()
}
