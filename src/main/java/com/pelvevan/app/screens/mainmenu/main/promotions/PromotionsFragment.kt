/*
 * Shows promotions through a Compose view and turns navigation events into screen changes. A path
 * from the navigation arguments is handed by Koin to PromotionsViewModel, while an activity-scoped
 * HomeViewModel receives deposit, login, register, verification and withdrawal requests. Events
 * reach onNavigation from the view model and also from this fragment writing to navigationEvents
 * itself, as onPromotionClick and the external-link branch do. The isRedirecting state both shows
 * or hides secondaryView and decides whether a back press is consumed.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.ChildBackHandler
import unnamed.FragmentMainMenuPromotionsBinding
import unnamed.HomeViewModel
import unnamed.InternalWebCallback
import unnamed.NavigateToInternalWebView4
import unnamed.NavigationHelper
import unnamed.Promotion
import unnamed.PromotionsFragmentArgs
import unnamed.SlideDirection
import unnamed.observeInFragment
import unnamed.slideNavOptions

class PromotionsFragment :
    BaseFragment<PromotionsViewModel, FragmentMainMenuPromotionsBinding>(FragmentMainMenuPromotionsBinding::inflate),
    InternalWebCallback,
    ChildBackHandler {
    private val navArgs: PromotionsFragmentArgs by navArgs()

    /**
     * Koin builds the view model on first access, passing the path from the navigation arguments
     * as its injection parameter, so navArgs must be readable by then.
     */
    private val promotionsViewModel by viewModel<PromotionsViewModel> { parametersOf(navArgs.path) }
    private val sharedViewModel by activityViewModels<HomeViewModel>()

    override val viewModel: PromotionsViewModel
        get() = promotionsViewModel

    override fun handleBackPress(): Boolean {
        promotionsViewModel.onBackPressed()

        // Back is consumed unless isRedirecting is exactly false: true or a not-yet-set null both
        // return true, and only false lets the press pass on. onBackPressed runs in every case,
        // before the check.
        return promotionsViewModel.isRedirecting.value != false
    }

    override fun handleLoaded() {
        promotionsViewModel.onLoaded()
    }

    override fun handleError(type: Int, message: String) {
        promotionsViewModel.handleError(type, message)
    }

    override fun onPromotionClick(promotion: Promotion) {
        // Setting value synchronously makes the observer route the slug through the DetailsAction
        // branch of onNavigation at once.
        promotionsViewModel.navigationEvents.value = PromotionsViewModel.Navigation.DetailsAction(promotion.slug)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(promotionsViewModel.navigationEvents, ::onNavigation)

        observeInFragment(promotionsViewModel.isRedirecting, fun(value) {
            // A null value falls into the else branch, so the secondary view stays hidden until
            // redirecting is explicitly true.
            if (value == true) {
                binding.secondaryView.visibility = View.VISIBLE
            } else {
                binding.secondaryView.visibility = View.GONE
            }
        })
    }

    private fun onNavigation(navigation: PromotionsViewModel.Navigation) {
        when (navigation) {
            is PromotionsViewModel.Navigation.DetailsAction -> {
                val navController = findNavController()
                val slug = navigation.slug
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                // If the graph lacks the details destination, the click is dropped without
                // navigating; otherwise the slug travels under the key "slug".
                if (NavigationHelper.hasDestination(navController, R.id.promotionDetailsFragment)) {
                    val bundle = Bundle().apply {
                        putString("slug", slug)
                    }
                    navController.navigate(R.id.promotionDetailsFragment, bundle, navOptions)
                }
            }
            PromotionsViewModel.Navigation.CloseAction -> {
                NavigationHelper.navigateBack(findNavController(), this, null)
            }
            is PromotionsViewModel.Navigation.OpenWebOrAppAction -> {
                val url = navigation.url
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                // postValue delivers BackAction later on the main thread, so back handling follows
                // this branch whether or not any activity opens the link.
                promotionsViewModel.navigationEvents.postValue(PromotionsViewModel.Navigation.BackAction)

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Retry in a new task without restricting the target package
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        setPackage(null)
                    }
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this URL.
                    }
                }
            }
            PromotionsViewModel.Navigation.BackAction -> {
                // The boolean from handleBackPress is ignored here; only its onBackPressed side
                // effect matters.
                handleBackPress()
            }
            PromotionsViewModel.Navigation.DepositAction -> {
                // Deposit, login, register, verification and withdrawal events are forwarded to
                // the activity-scoped HomeViewModel, leaving their handling to whatever observes
                // it.
                sharedViewModel.pendingDepositCode()
            }
            PromotionsViewModel.Navigation.LoginAction -> {
                sharedViewModel.onSignInRequested()
            }
            PromotionsViewModel.Navigation.RegisterAction -> {
                sharedViewModel.onSignOutRequested()
            }
            PromotionsViewModel.Navigation.VerificationAction -> {
                sharedViewModel.onVerificationRequested()
            }
            PromotionsViewModel.Navigation.WithdrawalAction -> {
                sharedViewModel.loadCache()
            }
            PromotionsViewModel.Navigation.TransactionsAction -> {
                val navController = findNavController()

                // These three destinations get an empty bundle and default nav options, and are
                // skipped when absent from the current graph.
                val bundle = bundleOf()
                if (NavigationHelper.hasDestination(navController, R.id.paymentsFragment)) {
                    navController.navigate(R.id.paymentsFragment, bundle, null)
                }
            }
            PromotionsViewModel.Navigation.AccountSettingsAction -> {
                val navController = findNavController()

                val bundle = bundleOf()
                if (NavigationHelper.hasDestination(navController, R.id.balanceFragment)) {
                    navController.navigate(R.id.balanceFragment, bundle, null)
                }
            }
            PromotionsViewModel.Navigation.ResponsibleGamingAction -> {
                val navController = findNavController()

                val bundle = bundleOf()
                if (NavigationHelper.hasDestination(navController, R.id.responsibleGamingFragment)) {
                    navController.navigate(R.id.responsibleGamingFragment, bundle, null)
                }
            }
            is PromotionsViewModel.Navigation.InternalWebViewAction -> {
                val navController = findNavController()
                val data = navigation.data
                // The web view route receives the event's data unchanged; unlike the other routes,
                // no destination check is made here.
                NavigationHelper.navigate(navController, NavigateToInternalWebView4(data), null)
            }
        }
    }

    override fun setupViews() {
        // secondaryView hosts the Compose content; the fragment itself is the web callback, and
        // clearing the search goes straight to the view model.
        binding.secondaryView.setContent {
            PromotionsContent(
                viewModel = promotionsViewModel,
                callback = this@PromotionsFragment,
                onClearSearch = promotionsViewModel::clearSearchQuery,
            )
        }
    }
}
