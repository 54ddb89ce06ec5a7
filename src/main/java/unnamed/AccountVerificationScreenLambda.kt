package unnamed

import androidx.compose.ui.Modifier

// The changed flags passed to the constructor are not used; the screen is recomposed with fixed flags.
class AccountVerificationScreenLambda(val viewState: AccountSettingsClickAction, val onBack: ComposableLambda2, val style: Repository2, val modifier: Modifier, val isLoading: Boolean, val isEnabled: Boolean, val onAction: ComposableLambda2, changedFlags: Int) : Function2<ViewStateHost, Int, Unit> { operator override fun invoke(p1: ViewStateHost, p2: Int): Unit { TooltipPopup.content(viewState, onBack, style, modifier, isLoading, isEnabled, onAction, p1, ChangedFlagsCalculator.update(1572913))}
}
