/*
 * Immutable screen state for account verification: a list of sections, one per section type by
 * default, plus a loading flag. Equality and hashing cover both fields, so state holders can
 * compare snapshots.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationStatus

/**
 * By default each type starts Locked when it is access-restricted, and otherwise at that type's
 * own incomplete status; isLoading defaults to true.
 */
class AccountVerificationState(
    val sections: List<AccountVerificationSection> =
        AccountVerificationSectionType.entries.map { type ->
            AccountVerificationSection(
                type = type,
                status = if (type.isAccessRestricted) {
                    AccountVerificationStatus.Locked
                } else {
                    type.incompleteStatus
                }
            )
        },
    val isLoading: Boolean = true
) {
    fun isSectionCompleted(type: AccountVerificationSectionType): Boolean {
        // A type missing from the list gives null here, so the check returns false; if a type
        // appears twice, only its first section counts.
        val section = sections.firstOrNull { it.type == type }
        return section?.status == AccountVerificationStatus.Completed
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountVerificationState) {
            return false
        }
        if (this.isLoading != other.isLoading) {
            return false
        }
        if (this.sections != other.sections) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.sections.hashCode() + (this.isLoading.hashCode() * 31)
    }

    override fun toString(): String {
        return "AccountVerificationState(isLoading=" + this.isLoading +
            ", sections=" +
            this.sections +
            ")"
    }
}
