/*
 * Holds the eleven Compose colours used by the account verification UI. They are grouped by state
 * (action required, completed, being reviewed), plus a progress track colour and approved/rejected
 * document text colours. It is a plain class, not a data class, so equals, hashCode and toString
 * are written by hand. Together they give value semantics over all eleven properties: two
 * instances built from equal colours compare equal and hash alike.
 */
package unnamed

import androidx.compose.ui.graphics.Color

public class AccountVerificationColors(
    public val progressTrack: Color,
    public val actionRequiredBackground: Color,
    public val actionRequiredIndicator: Color,
    public val actionRequiredBadgeBackground: Color,
    public val actionRequiredBadge: Color,
    public val completedBackground: Color,
    public val completedIndicator: Color,
    public val beingReviewedBackground: Color,
    public val beingReviewedIndicator: Color,
    public val documentApprovedText: Color,
    public val documentRejectedText: Color,
) {

    /**
     * Returns true at once for the same instance and false for null or any other type. It then
     * compares the colours in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountVerificationColors) return false

        if (progressTrack != other.progressTrack) return false
        if (actionRequiredBackground != other.actionRequiredBackground) return false
        if (actionRequiredIndicator != other.actionRequiredIndicator) return false
        if (actionRequiredBadgeBackground != other.actionRequiredBadgeBackground) return false
        if (actionRequiredBadge != other.actionRequiredBadge) return false
        if (completedBackground != other.completedBackground) return false
        if (completedIndicator != other.completedIndicator) return false
        if (beingReviewedBackground != other.beingReviewedBackground) return false
        if (beingReviewedIndicator != other.beingReviewedIndicator) return false
        if (documentApprovedText != other.documentApprovedText) return false
        if (documentRejectedText != other.documentRejectedText) return false

        return true
    }

    /**
     * Folds the colour hashes with multiplier 31 in the same order equals checks them. A new
     * property must be added here, in equals and in toString, so that equal objects keep equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = progressTrack.hashCode()
        result = 31 * result + actionRequiredBackground.hashCode()
        result = 31 * result + actionRequiredIndicator.hashCode()
        result = 31 * result + actionRequiredBadgeBackground.hashCode()
        result = 31 * result + actionRequiredBadge.hashCode()
        result = 31 * result + completedBackground.hashCode()
        result = 31 * result + completedIndicator.hashCode()
        result = 31 * result + beingReviewedBackground.hashCode()
        result = 31 * result + beingReviewedIndicator.hashCode()
        result = 31 * result + documentApprovedText.hashCode()
        result = 31 * result + documentRejectedText.hashCode()
        return result
    }

    /**
     * Lists every property as name=value in declaration order, for logs and debugging.
     */
    override fun toString(): String {
        return "AccountVerificationColors(" +
            "progressTrack=$progressTrack, " +
            "actionRequiredBackground=$actionRequiredBackground, " +
            "actionRequiredIndicator=$actionRequiredIndicator, " +
            "actionRequiredBadgeBackground=$actionRequiredBadgeBackground, " +
            "actionRequiredBadge=$actionRequiredBadge, " +
            "completedBackground=$completedBackground, " +
            "completedIndicator=$completedIndicator, " +
            "beingReviewedBackground=$beingReviewedBackground, " +
            "beingReviewedIndicator=$beingReviewedIndicator, " +
            "documentApprovedText=$documentApprovedText, " +
            "documentRejectedText=$documentRejectedText" +
            ")"
    }
}
