/*
 * Holds shared string key triples for two modals, each given to ModalTexts as title, body and
 * confirm keys in that order; @JvmField exposes them to Java as plain static fields.
 */
package unnamed

object ModalTextConstants {

    @JvmField
    val DEPOSIT_UNBLOCKED_MODAL = ModalTexts(
        "deposit_unblocked_modal_title",
        "deposit_unblocked_modal_body",
        "deposit_unblocked_modal_confirm"
    )

    @JvmField
    val VERIFY_MODAL = ModalTexts(
        "verify_modal_title",
        "verify_modal_body",
        "verify_modal_confirm"
    )

}
