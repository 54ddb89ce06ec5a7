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
    public final int mode;
    public final Object source;

    public RangeOrApplicationLambda(Context context) {
        this.mode = 1;
        this.source = context;
    }

    public RangeOrApplicationLambda(DateRangePickerViewModel dateRangePickerViewModel, int i) {
        this.mode = 0;
        this.source = dateRangePickerViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int ndx;
        // Only the two constructors set mode, so 0 and 1 are its only values, and default handles
        // mode 1.
        switch (this.mode) {
            case 0:
                DateRangePickerViewModel viewModel = (DateRangePickerViewModel) this.source;
                Composer viewHost = (Composer) p0;
                ((Integer) p1).getClass();
                // The host receives changed flags built from 9, and p1 is only checked for null,
                // so the caller's flags never reach DateRangePickerHost.
                ndx = MortonCode.spreadBits(9);
                DateRangePickerKtKt.DateRangePickerHost(viewModel, viewHost, ndx);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.source;
                Scope viewModelOwner = (Scope) p0;
                ParametersHolder contextHolder6 = (ParametersHolder) p1;
                // Both arguments are only null-checked; the Application comes solely from the
                // captured context.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // The cast throws ClassCastException unless the captured context is itself an
                // Application; an Activity context would fail here.
                return (Application) context;
        }
    }
}
