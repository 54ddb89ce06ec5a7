/*
 * Content slot whose default provideContent ignores constraints and returns DefaultResultListener.
 */
package unnamed

import androidx.compose.runtime.Composable

interface FragmentContentSlot<T : FragmentConstraints> {
    @Composable
    @Deprecated("")
    fun provideContent(constraints: T): ResultListener = DefaultResultListener
}
