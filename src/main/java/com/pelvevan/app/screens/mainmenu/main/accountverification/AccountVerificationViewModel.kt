/*
 * Drives the account verification screen. Actions come in through handleAction, state goes out as
 * a StateFlow, and one-off navigation effects go out as a SharedFlow. The first Refresh with a
 * pending email link delivers that link once as an OpenSection effect and records it in
 * preferences. Later Refreshes mark the state and launch the refresh actions, which are given this
 * view model. currentJob keeps at most one link delivery or refresh running at a time.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import unnamed.AccountVerificationSection
import unnamed.AccountVerificationState
import unnamed.BaseViewModel
import unnamed.PreferenceStore
import unnamed.RefreshFailureAction
import unnamed.RefreshSectionsAction
import unnamed.SuspendSerializableProvider
import unnamed.launchFlow

class AccountVerificationViewModel(
    internal val repository: SuspendSerializableProvider<List<AccountVerificationSection>>,
    initialLink: String?,
    private val preferences: PreferenceStore,
) : BaseViewModel() {

    internal val mutableState = MutableStateFlow(AccountVerificationState())
    val state = mutableState.asStateFlow()

    private val eventChannel = MutableSharedFlow<AccountVerificationEffect>()
    val effects = eventChannel.asSharedFlow()

    /**
     * Holds the link only if it is non-blank and the stored flag does not show it was opened
     * before; it is cleared on first use, so at most one Refresh per instance delivers it.
     */
    private var pendingEmailLink = initialLink
        ?.takeIf(String::isNotBlank)
        ?.takeUnless { preferences.get(KEY_EMAIL_LINK_OPENED) == true }
    
    private var currentJob: Job? = null

    fun handleAction(action: AccountVerificationAction) {
        when (action) {
            AccountVerificationAction.Refresh -> {
                val job = currentJob
                // A Refresh that arrives while the previous link delivery or refresh job is still
                // active is dropped, not queued.
                if (job == null || !job.isActive) {
                    val activationLink = pendingEmailLink
                    if (activationLink != null) {
                        pendingEmailLink = null
                        currentJob = launchFlow {
                            // Wait until the effects are collected so the event is not lost
                            eventChannel.subscriptionCount.first { it > 0 }
                            eventChannel.emit(
                                AccountVerificationEffect.OpenSection(
                                    type = AccountVerificationSectionType.EmailVerification,
                                    anchor = activationLink,
                                )
                            )
                            // Stored only after the emit returns, so a link whose effect was never
                            // emitted is offered again by a later instance.
                            preferences.put(true, KEY_EMAIL_LINK_OPENED)
                        }
                    } else {
                        // Retries until the compare-and-set wins, so a concurrent write is not
                        // overwritten; the new state keeps the current sections and passes true as
                        // its second argument.
                        do {
                            val current = mutableState.value
                        } while (!mutableState.compareAndSet(current, AccountVerificationState(current.sections, true)))
                        currentJob = launchFlow(
                            onError = RefreshFailureAction(this, null),
                            block = RefreshSectionsAction(this, null),
                        )
                    }
                }
            }

            AccountVerificationAction.Close -> launchFlow {
                eventChannel.emit(AccountVerificationEffect.Close)
            }

            is AccountVerificationAction.SectionSelected -> launchFlow {
                // Selections are ignored while loading, when no section has the requested type, or
                // when that section is Locked.
                val currentState = mutableState.value.takeUnless { it.isLoading } ?: return@launchFlow
                val requestedType = action.type
                val section = currentState.sections.firstOrNull { it.type == requestedType } ?: return@launchFlow
                if (section.status == AccountVerificationStatus.Locked) return@launchFlow

                // Additional information opens the review screen only when identity and email
                // are completed but additional information itself is not yet.
                val effect = if (
                    requestedType == AccountVerificationSectionType.AdditionalInformation &&
                    currentState.isSectionCompleted(AccountVerificationSectionType.IdentityVerification) &&
                    currentState.isSectionCompleted(AccountVerificationSectionType.EmailVerification) &&
                    !currentState.isSectionCompleted(requestedType)
                ) {
                    // Example: if identity and email are completed and additional information is
                    // not, this review effect is chosen. If additional information is completed,
                    // or if either of the other two is not, the else branch opens the section
                    // directly.
                    AccountVerificationEffect.OpenAdditionalInformationReview
                } else {
                    AccountVerificationEffect.OpenSection(type = section.type, anchor = null)
                }

                eventChannel.emit(effect)
            }
        }
    }

    private companion object {
        const val KEY_EMAIL_LINK_OPENED = "email_verification_link_opened"
    }
}
