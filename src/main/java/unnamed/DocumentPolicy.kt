/*
 * Default policy answers for a document step: every check allows, shows and enables, and only
 * isOptional says no, so implementers override just the answers that differ.
 */
package unnamed

interface DocumentPolicy {

    fun isOptional(): Boolean {
        return false
    }

    fun allowsEdit(): Boolean {
        return true
    }

    fun allowsBack(): Boolean {
        return true
    }

    fun isVisible(): Boolean {
        return true
    }

    fun isEnabled(): Boolean {
        return true
    }

    fun allowsSkip(): Boolean {
        return true
    }

    fun isDismissible(): Boolean {
        return true
    }

    fun showsHint(): Boolean {
        return true
    }

    /**
     * By default three documents are required, in this order: ID document, deposit, then income.
     */
    fun requiredDocuments(): List<ScreenState2> {
        return listOf(
            ScreenState2.ID_DOCUMENT,
            ScreenState2.DEPOSIT,
            ScreenState2.INCOME
        )
    }
}
