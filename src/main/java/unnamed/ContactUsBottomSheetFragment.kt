package unnamed

import androidx.fragment.app.Fragment

class ContactUsBottomSheetFragment : BaseBindingDialogFragment<BottomSheetContactUsBinding>(
    BottomSheetContactUsBindingInflater.INSTANCE
) {

    /**
     * Names the fragment container that the inflater checks for in the layout.
     */
    override val containerId: Int? = 2131427754

    /**
     * Created on first use without synchronization, so it must be accessed from the main thread.
     */
    private val viewModel: EventViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val ownerProducer: () -> Fragment = { this }
        val viewModelStore = ownerProducer().viewModelStore
        val fragment: Fragment = this
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = FragmentScopes.scopeOf(fragment)
        ViewModelResolver.resolve(EventViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onBindingReady() {
        // Action 1 on the close icon is handled by the fragment.
        ViewClicks.setOnClick(binding.ivClose, FragmentAction(this, 1))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Routes the dismissed event to onNavigation through NavigationHandler.
        LiveDataObservers.observe(
            this, viewModel.eventFlow,
            NavigationHandler(
                1, this, ContactUsBottomSheetFragment::class.java, "onNavigation",
                "onNavigation(Lcom/pelvevan/app/common/views/contactus/ContactUsBottomSheetViewModel\$Navigation;)V", 0
            )
        )
    }

    /**
     * Emits an event instead of dismissing directly; the observer then performs the dismissal.
     */
    override fun dismissIfCancelable() {
        viewModel.events.set(EventViewModel.Event.Dismissed)
    }
}
