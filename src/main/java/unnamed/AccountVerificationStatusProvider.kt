/*
 * Builds one status entry per AccountVerificationSectionType entry, in that enum's order.
 * provideSerializable first fetches the KYC status and the user's documents, sorted with
 * DocumentComparator. It then works out the identity status from the latest document of each
 * required type. Email and additional-information statuses come from resolveStatus, which loads a
 * configured form on the repository's dispatcher. The financial status is decided only from the
 * KYC completion flags and blockers.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationStatus
import kotlinx.coroutines.withContext

internal class AccountVerificationStatusProvider(
    private val userRepository: Repository6,
    private val sectionSource: SectionKindRepository,
    private val verificationSource: KycStatusFetcher,
    private val configRepository: FormItemMapper
) : SuspendSerializableProvider<List<AccountVerificationSection>> {

    override suspend fun provideSerializable(): List<AccountVerificationSection> {
        val kycStatus = verificationSource.fetch()
        val identityDocuments = userRepository.api.fetchDocuments().sortedWith(DocumentComparator())

        // Yields one entry per section kind: the status of the last document of the required type
        // in sorted order, or null when the user has no such document.
        val statusGroups = sectionSource.fetchKinds().map { kind ->
            // Document type each section kind requires, by the kind's ordinal
            val type = when (kind.ordinal) {
                0, 1, 2 -> Documents.DocumentType.ID_DOCUMENT
                3 -> Documents.DocumentType.INCOME
                4, 6 -> Documents.DocumentType.DEPOSIT
                5, 8 -> Documents.DocumentType.PLACE
                7 -> Documents.DocumentType.CREDIT_CARD
                else -> throw NoWhenBranchMatchedException()
            }

            identityDocuments.lastOrNull { it.type == type }?.status
        }

        // Null entries count as neither ACCEPTED nor UPLOADED, so a missing document gives
        // ActionRequired. For example, [ACCEPTED, UPLOADED] gives InReview, [ACCEPTED, null] gives
        // ActionRequired, and an empty list also gives ActionRequired.
        val identityVerificationStatus = when {
            statusGroups.isEmpty() -> AccountVerificationStatus.ActionRequired
            !statusGroups.any { it != Documents.Document.DocumentStatus.ACCEPTED } -> AccountVerificationStatus.Completed
            statusGroups.any { it != Documents.Document.DocumentStatus.ACCEPTED && it != Documents.Document.DocumentStatus.UPLOADED } -> AccountVerificationStatus.ActionRequired
            else -> AccountVerificationStatus.InReview
        }

        val emailVerificationStatus = resolveStatus(AccountVerificationSectionType.EmailVerification)
        val additionalInformationStatus = resolveStatus(AccountVerificationSectionType.AdditionalInformation)

        return AccountVerificationSectionType.entries.map { type ->
            return@map when (type) {
                AccountVerificationSectionType.IdentityVerification -> identityVerificationStatus
                AccountVerificationSectionType.EmailVerification -> emailVerificationStatus
                AccountVerificationSectionType.AdditionalInformation -> additionalInformationStatus
                AccountVerificationSectionType.FinancialStatus -> {
                    when {
                        // Locked wins first: while the account is not fully verified, no
                        // completion flag is looked at.
                        !kycStatus.isFullyVerified() -> AccountVerificationStatus.Locked
                        kycStatus.completed.contains(KycValue.EMAIL_VERIFICATION_COMPLETED) &&
                        kycStatus.completed.contains(KycValue.KYC_FINANCIAL_STATUS_COMPLETED) &&
                        kycStatus.completed.contains(KycValue.DOCUMENT_VERIFICATION_COMPLETED) &&
                        !kycStatus.containsAnyBlocker() -> AccountVerificationStatus.Completed
                        // Reached when the financial flag is set but another flag is missing or a
                        // blocker is present, which reports Submitted rather than Completed.
                        kycStatus.completed.contains(KycValue.KYC_FINANCIAL_STATUS_COMPLETED) -> AccountVerificationStatus.Submitted
                        else -> AccountVerificationStatus.ActionRequired
                    }
                }
            }.let { status ->
                AccountVerificationSection(
                    type = type,
                    status = status
                )
            }
        }
    }

    internal suspend fun resolveStatus(type: AccountVerificationSectionType): AccountVerificationStatus {
        // Throws IllegalStateException for a section type without a configurationId, so only types
        // that carry one may be passed here.
        val id = checkNotNull(type.configurationId)
        val config = withContext(configRepository.dispatchers.dispatcher()) {
            configRepository.loadForm(id)
        }

        return when {
            type.isCompleted(config) -> AccountVerificationStatus.Completed
            else -> type.incompleteStatus
        }
    }
}
