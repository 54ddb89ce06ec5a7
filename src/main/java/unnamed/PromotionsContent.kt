/*
 * Renders the promotions screen from the fragment's view model and chooses one of two layouts by
 * hasLoaded. When hasLoaded is true, it collects the page title and redirect flag. A non-null
 * title then shows PromotionsSection with remembered navigation handlers. Otherwise it collects
 * the promotion items, loading flag and current URL, draws ChoiceGroup, and shows a titled popover
 * while the URL is non-blank. Each branch opens its own replace group with a distinct key, so
 * state remembered in one layout is never reused by another.
 */
package unnamed

import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsFragment

class PromotionsContent(private val fragment: PromotionsFragment) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When shouldExecute rejects the change flags, skipToGroupEnd at the end keeps this
        // group's previous output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val hasPromotionData = fragment.viewModel.hasLoaded

            if (hasPromotionData) {
                composer.startReplaceGroup(-919521486)

                val pageTitleSource = fragment.viewModel.pageTitle
                val pageTitleState =
                    FlowCollectors.collectAsState(pageTitleSource, pageTitleSource.d(), composer, 0)
                val redirectingSource = fragment.viewModel.isRedirecting
                val isRedirectingState =
                    FlowCollectors.collectAsState(redirectingSource, redirectingSource.d(), composer, 0)

                val pageTitle = pageTitleState.value as String?
                if (pageTitle == null) {
                    // The empty group for a null title keeps the group structure balanced, so
                    // nothing is drawn until a title arrives.
                    composer.startReplaceGroup(-919336696)

                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-919336695)

                    val viewModel = fragment.viewModel
                    // A null redirect value counts as false.
                    val showSpinner = isRedirectingState.value as Boolean? == true

                    // Each rememberedValue call reads the next slot. This handler and the one
                    // below are rebuilt only when the fragment instance changes or no value is
                    // stored yet.
                    val homeChanged = composer.changedInstance(fragment)
                    var navigateHome = composer.rememberedValue()
                    if (homeChanged || navigateHome === Composer.Empty) {
                        navigateHome = HomeNavigationHandler(fragment)
                        composer.updateRememberedValue(navigateHome)
                    }

                    val navigateChanged = composer.changedInstance(fragment)
                    var navigate = composer.rememberedValue()
                    if (navigateChanged || navigate === Composer.Empty) {
                        navigate = NavigationHandler(fragment, 1)
                        composer.updateRememberedValue(navigate)
                    }

                    PromotionWebView.PromotionsSection(
                        pageTitle,
                        navigateHome as Function1<*, *>,
                        showSpinner,
                        viewModel,
                        navigate as Function1<*, *>,
                        composer,
                        4096
                    )

                    composer.endReplaceGroup()
                }

                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-918769178)

                val promotionSource = fragment.viewModel.promotionItems
                val promotionsState =
                    FlowCollectors.collectAsState(promotionSource, promotionSource.d(), composer, 0)
                // false and the empty string are the initial values used until these flows emit.
                val isLoadingState =
                    FlowCollectors.collectAsState(fragment.viewModel.isLoading, false, composer, 48)
                val pageContentState =
                    FlowCollectors.collectAsState(fragment.viewModel.currentUrl, "", composer, 48)

                val promotions = promotionsState.value as List<*>?
                val isLoading = isLoadingState.value as Boolean
                WalletComposablesKt.ChoiceGroup(promotions, isLoading, fragment, composer, 0)

                val pageContent = pageContentState.value as String
                // A blank URL, including the initial empty string, takes the empty group below, so
                // no popover is shown.
                if (!pageContent.isBlank()) {
                    composer.startReplaceGroup(-918190377)

                    val title = fragment.translate("promotion_success_title")
                    // The popover body is the same URL text read again from the state, not a
                    // separate message.
                    val content = pageContentState.value as String?
                    val closeLabel = stringResource(R.string.common_close, emptyArray<Any>(), composer, 0)
                    val viewModel = fragment.viewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var dismissPopover: Any? = composer.rememberedValue()
                    if (viewModelChanged || dismissPopover === Composer.Empty) {
                        // The bound dismissPopover reference is cached and rebuilt only when the
                        // view model instance changes, so the popover gets a stable callback
                        // across recompositions.
                        dismissPopover = viewModel::dismissPopover
                        composer.updateRememberedValue(dismissPopover)
                    }

                    PopoverComponentsKt.PopoverWithTitle(
                        null,
                        title,
                        content,
                        closeLabel,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        dismissPopover as Function0<Unit>,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        0,
                        4063217
                    )

                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-917758888)

                    composer.endReplaceGroup()
                }

                composer.endReplaceGroup()
            }
        } else {
            // This reuses the previous output without rereading any view model flows.
            composer.skipToGroupEnd()
        }
    }
}
