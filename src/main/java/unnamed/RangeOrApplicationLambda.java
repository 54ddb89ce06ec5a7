/*
 * Holds two unrelated Function2 bodies in one class, and the constructor picks which one runs. The
 * view-model constructor leads to a composable call. The Context constructor answers a Koin Scope
 * and ParametersHolder with an Application. source keeps whatever object the chosen constructor
 * received, and invoke casts it back.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.app.Application;
import android.content.Context;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerKtKt;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Mode 0 renders the date range picker, mode 1 supplies the Application from the captured context
public final class RangeOrApplicationLambda implements Function2 {
    /**
     * Only the constructors set this: 0 for the view-model form and 1 for the Context form.
     */
    public final int mode;
    public final Object source;

    public RangeOrApplicationLambda(Context context) {
        this.mode = 1;
        this.source = context;
    }

    /**
     * The int argument is not stored anywhere.
     */
    public RangeOrApplicationLambda(DateRangePickerViewModel dateRangePickerViewModel, int unused) {
        this.mode = 0;
        this.source = dateRangePickerViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int changed;
        switch (this.mode) {
            case 0:
                DateRangePickerViewModel viewModel = (DateRangePickerViewModel) this.source;
                Composer viewHost = (Composer) first;
                ((Integer) second).getClass();
                // The host receives changed flags built from 9, and second is only checked for
                // null, so the caller's flags never reach DateRangePickerHost.
                changed = MortonCode.spreadBits(9);
                DateRangePickerKtKt.DateRangePickerHost(viewModel, viewHost, changed);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, and since the constructors set only 0 or 1, this
            // is the Context form.
            default:
                Context context = (Context) this.source;
                Scope viewModelOwner = (Scope) first;
                ParametersHolder holder = (ParametersHolder) second;
                // These calls throw NullPointerException on a null scope or holder. Neither value
                // is used after the check.
                viewModelOwner.getClass();
                holder.getClass();
                // The cast throws ClassCastException unless the captured Context is itself an
                // Application instance, so a non-Application context fails here.
                return (Application) context;
        }
    }
}
