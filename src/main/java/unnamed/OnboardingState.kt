package unnamed

import com.pelvevan.app.R

/** The onboarding's steps in order: the introduction, the notification permission, the analytics consent. */
enum class OnboardingStep { STEP_ONE, STEP_TWO, STEP_THREE }

/**
 * What the onboarding screen shows: how far the player is ([progress] from 0 to 1), the current
 * [step], and [permissionGranted], which opens the consent dialog.
 */
data class OnboardingState(
    val progress: Float,
    val step: OnboardingStep,
    val permissionGranted: Boolean,
)

/** The page the permission screen draws for each step: its icon, title and description. */
enum class OnboardingPage(val step: OnboardingStep, val iconRes: Int, val titleRes: Int, val descriptionRes: Int) {
    FIRST(OnboardingStep.STEP_ONE, R.drawable.ic_information, R.string.onboarding_title_step1, R.string.onboarding_title_desc_step1),
    SECOND(OnboardingStep.STEP_TWO, R.drawable.ic_notification_action, R.string.onboarding_title_step2, R.string.onboarding_notif_title_desc_step2),
    THIRD(OnboardingStep.STEP_THREE, R.drawable.ic_starburst, R.string.onboarding_title_step3, R.string.onboarding_notif_title_desc_step3);

    companion object {
        fun of(step: OnboardingStep): OnboardingPage = entries.first { it.step == step }
    }
}
