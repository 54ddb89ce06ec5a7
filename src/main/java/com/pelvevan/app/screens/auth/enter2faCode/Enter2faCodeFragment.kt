/*
 * Shows the two-factor code form and turns the view model's effects into navigation. The flow type
 * in the navigation arguments picks the Params the view model is built with, so one screen serves
 * all four FlowType cases. setupViews hosts the Compose route, and observeViewModel adds the
 * effect stream to the base observers. handleEffect maps each effect to a destination, most
 * forward moves with the same slide options.
 */
package com.pelvevan.app.screens.auth.enter2faCode

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentPinBinding
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel.Effect
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel.Params
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import com.pelvevan.app.screens.pin.PinViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.SlideDirection
import unnamed.ToCreatePin
import unnamed.ToSetNewPassword
import unnamed.ToTermsDirections
import unnamed.canNavigate
import unnamed.closeScreen
import unnamed.navigateBack
import unnamed.observeInFragment
import unnamed.safeNavigate
import unnamed.slideNavOptions

/**
 * The two-factor code screen (action_login_to_enter2faCode): the code form of [Enter2faRoute] over
 * [Enter2faCodeViewModel], whose Params follow the arguments' flow type; its effects lead on.
 */
internal class Enter2faCodeFragment :
    BaseViewBindingFragment<Enter2faCodeViewModel, FragmentPinBinding>(FragmentPinBinding::inflate) {

    private val navArgs by navArgs<Enter2faCodeFragmentArgs>()

    /**
     * The parameters lambda runs only when the view model is first created, so navArgs is read
     * then and not at fragment construction.
     */
    override val viewModel: Enter2faCodeViewModel by viewModel {
        parametersOf(
            when (navArgs.flowType) {
                // LOGIN and ACTIVATE_REGISTRATION need both login and password in the arguments; a
                // missing one throws NullPointerException when the view model is created.
                FlowType.LOGIN -> Params.Login(navArgs.successAction, navArgs.showClose, navArgs.login!!, navArgs.password!!)
                FlowType.ACTIVATE_REGISTRATION -> Params.ActivateRegistration(
                    navArgs.successAction, navArgs.showClose, navArgs.registrationId, navArgs.login!!, navArgs.password!!
                )
                FlowType.ENABLE_2FA -> Params.Enable2FA(navArgs.successAction, navArgs.showClose)
                // CHANGE_PASSWORD passes login as it is, null included; ENABLE_2FA needs neither.
                FlowType.CHANGE_PASSWORD -> Params.ChangePassword(navArgs.successAction, navArgs.showClose, navArgs.login)
            }
        )
    }

    override fun setupViews() {
        // Enter2faRoute draws the form inside the binding's composeView, using the same view model
        // the effects come from.
        binding.composeView.setContent { Enter2faRoute(viewModel) }
    }

    override fun observeViewModel() {
        // super runs first, so the base class's observers stay in place alongside the effect
        // observer.
        super.observeViewModel()
        observeInFragment(viewModel.eventSink, ::handleEffect)
    }

    private fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.Back -> findNavController().navigateBack(this)
            Effect.Close -> findNavController().closeScreen(this)
            // Forward moves here pass slideNavOptions with SlideDirection.RIGHT,
            // enter2faCodeFragment and the flags true and false; the Verification branch alone
            // passes none.
            Effect.CreatePin -> findNavController().safeNavigate(
                ToCreatePin(PinViewState.CreateState),
                slideNavOptions(SlideDirection.RIGHT, R.id.enter2faCodeFragment, true, false)
            )
            Effect.UpdatePin -> {
                val navController = findNavController()
                // UpdatePin, Verification and UpdateGamblingContract navigate by raw id, which
                // throws when the current destination cannot reach it, so each first asks
                // canNavigate and otherwise does nothing.
                if (navController.canNavigate(R.id.updatePinFragment)) {
                    navController.navigate(R.id.updatePinFragment, bundleOf(), slideNavOptions(SlideDirection.RIGHT, R.id.enter2faCodeFragment, true, false))
                }
            }
            is Effect.Terms -> findNavController().safeNavigate(
                ToTermsDirections(effect.mode),
                slideNavOptions(SlideDirection.RIGHT, R.id.enter2faCodeFragment, true, false)
            )
            // As the password step routes them: the account verification and the updated gambling contract.
            is Effect.Verification -> {
                val navController = findNavController()
                if (navController.canNavigate(R.id.toVerification)) {
                    // The bundle keys registrationId and onlyIdenfy must match the argument names
                    // the destination reads.
                    navController.navigate(R.id.toVerification, bundleOf("registrationId" to effect.registrationId, "onlyIdenfy" to effect.onlyIdenfy))
                }
            }
            Effect.UpdateGamblingContract -> {
                val navController = findNavController()
                if (navController.canNavigate(R.id.toUpdateGamblingContract)) {
                    navController.navigate(R.id.toUpdateGamblingContract, bundleOf(), slideNavOptions(SlideDirection.RIGHT, R.id.enter2faCodeFragment, true, false))
                }
            }
            // The code goes on to the sign-in graph's set-new-password screen (toSetNewPassword).
            is Effect.ChangePassword -> findNavController().safeNavigate(
                ToSetNewPassword(SetNewPasswordArgs(code = effect.smsCode, mode = SetNewPasswordArgs.Mode.RESET_CODE, email = effect.email.orEmpty())),
                slideNavOptions(SlideDirection.RIGHT, R.id.enter2faCodeFragment, true, false)
            )
            else -> Unit
        }
    }
}
