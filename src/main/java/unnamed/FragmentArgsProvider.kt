/*
 * Supplies the fragment's dateRange, read from its bundle and converted by argsToList, as a
 * function evaluated on each call.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.CommonDateRangePickerFragment

class FragmentArgsProvider(
    val fragment: CommonDateRangePickerFragment,
) : () -> List<*>? {
    override fun invoke(): List<*>? {
        val args = fragment.arguments
        // When the fragment has no arguments, it logs the fragment and returns null instead of
        // reading the bundle.
        if (args == null) {
            FragmentLogger.log(
                "Fragment ",
                fragment,
                " has null arguments"
            )
            return null
        }
        return argsToList(CommonDateRangePickerFragmentArgs.fromBundle(args).dateRange)
    }
}
