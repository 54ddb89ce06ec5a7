/*
 * Two-argument function whose type chooses one of two renderers, both using the same captured
 * object. Type 0 treats that object as the date-range picker fragment and shows the picker for its
 * view model. Any other type treats it as a MutableState2 holding a string and draws a label for
 * one brand. Both renderers first pass mask bits to o.n; when it returns false they call o.D() and
 * return. The captured object must match the type, or the cast fails.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.CommonDateRangePickerFragment;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerKt;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposeLambda implements Function2 {
    public final int type;
    public final Object captured;

    public SwitchableComposeLambda(Object o, int t) {
        super();
        this.type = t;
        this.captured = o;
    }

    public void renderDateRangePicker(ViewStateHost o, int t) {
        CommonDateRangePickerFragment fragment = (CommonDateRangePickerFragment) this.captured;
        // o.n receives bit 0 of t and whether the low two bits differ from 2; for example t = 2
        // gives (0, false).
        if(!o.n(t & 1, (t & 3)!=2)) {
            o.D();
            return;
        }
        // viewModelLazy.getValue creates the view model on first use and returns the same instance
        // afterwards.
        DateRangePickerKt.DateRangePickerHost((DateRangePickerViewModel) fragment.viewModelLazy.getValue(), o, 8);
    }

    public void renderBrandLabel(ViewStateHost o, int t) {
        MutableState2 state = (MutableState2) this.captured;
        if(!o.n(t & 1, (t & 3)!=2)) {
            o.D();
            return;
        }
        // Only the one matching brand draws the label; every other brand just calls o.L and o.E
        // with its own key and draws nothing.
        if(Brand.Companion.current() == Brand.Betsson) {
            o.L(1303944113);
            String label = AppSettings.Companion.getLabel();
            Typography typography = LocalsAccessor.getLocalTypography(o).textfield;
            long color = LocalsAccessor.getLocalFocusManager(o).textDisabled;
            float topPadding;
            // An empty state string gives a top padding of 0 and any other string 16; the value is
            // passed as the top argument of the modifier call below.
            if (((String) state.getValue()).length() == 0) {
                o.L(-235019605);
                o.E();
                topPadding = 0f;
            } else {
                o.L(-235018802);
                LocalsAccessor.getLocalLayoutDirection(o);
                o.E();
                topPadding = 16f;
            }
            // The label text comes from AppSettings, the typography from the textfield style and
            // the colour from textDisabled.
            ProviderComposables.renderLabeledButton(label, androidx.compose.foundation.layout.f.j(androidx.compose.ui.Modifier.Companion, 0f, topPadding, 0f, 0f, 13), color, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography, o, 0, 0, 65528);
            o.E();
            return;
        }
        o.L(1304481529);
        o.E();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch(this.type) {
            case 0: {
                this.renderDateRangePicker((ViewStateHost)p1, (int)(((Integer)p2)));
                return Unit.INSTANCE;
            }
            default: {
                this.renderBrandLabel((ViewStateHost)p1, (int)(((Integer)p2)));
                return Unit.INSTANCE;
            }
        }
    }
}
