package unnamed

import androidx.fragment.app.DialogFragment

/** The reference to the sheet's onNavigation (its arity, owner, name and signature as given), bound to [receiver]. */
class NavigationHandler(arity: Int, val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<EventViewModel.Event, Unit?> {
    /**
     * Only Dismissed is handled; any other event is reported as an unmatched branch and yields
     * null.
     */
    override fun invoke(event: EventViewModel.Event): Unit? {
        val sheet: DialogFragment
        sheet = this.receiver as ContactUsBottomSheetFragment
        return if(event==EventViewModel.Event.Dismissed){
            // Allowing state loss lets the dismissal go through even after the state has been
            // saved.
            sheet.dismissAllowingStateLoss()
            Unit
        }else{
            Assertions.noWhenBranchMatched()
            null
        }
    }
}
