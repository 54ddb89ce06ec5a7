package unnamed

import com.pelvevan.app.R

/** The attribute sets of the balance and help views, in the order the views read them by index. */
object BalanceOverviewStyleable {
    /** [label] of a balance property. */
    @JvmField
    val balanceProperty: IntArray = R.styleable.BalancePropertyView

    /** arrowIconTint, description, leadingIcon, leadingIconTint, text, type. */
    @JvmField
    val TextButtonWithArrow: IntArray = R.styleable.TextButtonWithArrow

    /** icon, title of a balance overview item. */
    @JvmField
    val attrs: IntArray = R.styleable.BalanceOverviewItemView

    /** subtitle, title of a help upload view. */
    @JvmField
    val ATTRS: IntArray = R.styleable.HelpUploadView
}
