/*
 * Dialog fragment that shows the contact-us sheet and hosts the main-menu navigation graph in
 * contactUsContainer, starting at contactUsFragment. requireNotNull throws if the inflater returns
 * null. The close icon and dismissIfCancelable set a Dismissed event, and NavigationHandler
 * dismisses the sheet when that event arrives on eventFlow.
 */
package unnamed

import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsBottomSheetFragment : BaseBindingDialogFragment<EventViewModel, BottomSheetContactUsBinding>(
    { inflater, parent, attach -> requireNotNull(BottomSheetContactUsBindingInflater.INSTANCE(inflater, parent, attach)) }
) {

    /**
     * Names the fragment container that the inflater checks for in the layout: the nav host of the
     * contact form.
     */
    override val navHostId: Int? = R.id.contactUsContainer
    override val graphId: Int? = R.navigation.navigation_main_menu
    override fun getStartDestinationId(): Int? = R.id.contactUsFragment

    override val viewModel: EventViewModel by viewModel()

    override fun onBindingReady() {
        getBinding().ivClose.setOnClickListener { dismissIfCancelable() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val onNavigation = NavigationHandler(
            1, this, ContactUsBottomSheetFragment::class.java, "onNavigation",
            "onNavigation(Lcom/pelvevan/app/common/views/contactus/ContactUsBottomSheetViewModel\$Navigation;)V", 0
        )
        observeInFragment(this, viewModel.eventFlow) { onNavigation(it) }
    }

    override fun dismissIfCancelable() {
        // This does not dismiss directly. It sets Dismissed, and NavigationHandler calls
        // dismissAllowingStateLoss when it observes that event.
        viewModel.events.value = EventViewModel.Event.Dismissed
    }
}
