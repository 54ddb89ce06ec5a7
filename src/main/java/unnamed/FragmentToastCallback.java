/*
 * Callback that ignores its Unit argument and shows a toast with the copied_to_clipboard string,
 * using the bottom sheet's context.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentToastCallback implements Function1 {
    public final FiltersBottomSheet host;

    public FragmentToastCallback(FiltersBottomSheet filtersBottomSheet) {
        this.host = filtersBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        Fragment fragment = this.host;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // callback runs, so no toast appears then.
        Context context = fragment.requireContext();
        context.getClass();
        Context messageContext = fragment.requireContext();
        messageContext.getClass();
        DialogHelperKt.showToast(context, StringResources.getString(messageContext, R.string.copied_to_clipboard));
        return Unit.INSTANCE;
    }
}
