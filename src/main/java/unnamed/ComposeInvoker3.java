/*
 * Packages the inputs of one ComposeFormUtils.DynamicInputFields call as a two-argument function,
 * so the call can be made later with only a ViewStateHost supplied. The constructor stores each
 * input in a final field, and invoke forwards all of them together with the host and the three
 * changed words after converting each through MortonCode.spreadBits. The second invoke argument is
 * only unboxed and plays no part in the call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeInvoker3 implements Function2 {
    public final ArrayList items;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final boolean enabled;
    public final Function2 footer;
    public final boolean selected;
    public final Function1 onDismiss;
    public final Function3 itemContent;
    public final Function1 onSubmit;
    public final Function2 content;
    public final boolean loading;
    public final Function1 onValueChange;
    public final FlowConfig state;
    public final Function0<Unit> onBack;
    public final List labels;
    public final String title;
    public final Function0<Unit> onRetry;
    public final Function2 trailing;
    public final int flags;
    public final List options;
    public final boolean showIcon;

    /**
     * Parameters arrive in the same order that invoke passes them to DynamicInputFields, not in
     * field declaration order; a new input must go at the matching position in both places.
     */
    public ComposeInvoker3(ArrayList arrayList, Function3 function3, Function1 function1, Function1 function12, boolean z, Function0 function0, Function1 function13, Function0 function02, Function2 function2, List list, Function2 function22, List list2, Function2 function23, int i, FlowConfig flowConfig, boolean z2, String str, boolean z3, boolean z4, int i2, int i3, int i4) {
        this.items = arrayList;
        this.itemContent = function3;
        this.onValueChange = function1;
        this.onDismiss = function12;
        this.enabled = z;
        this.onRetry = function0;
        this.onSubmit = function13;
        this.onBack = function02;
        this.content = function2;
        this.labels = list;
        this.footer = function22;
        this.options = list2;
        this.trailing = function23;
        this.flags = i;
        this.state = flowConfig;
        this.selected = z2;
        this.title = str;
        this.showIcon = z3;
        this.loading = z4;
        this.changed = i2;
        this.changed1 = i3;
        this.changed2 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        ArrayList arrayList = this.items;
        // Only the first changed word gets its lowest bit forced on before conversion; for
        // example, changed 4 becomes 5, while changed1 and changed2 pass through unmodified.
        int spreadBits = MortonCode.spreadBits(this.changed | 1);
        int spreadBits2 = MortonCode.spreadBits(this.changed1);
        ComposeFormUtils.DynamicInputFields(arrayList, this.itemContent, this.onValueChange, this.onDismiss, this.enabled, this.onRetry, this.onSubmit, this.onBack, this.content, this.labels, this.footer, this.options, this.trailing, this.flags, this.state, this.selected, this.title, this.showIcon, this.loading, viewStateHost, spreadBits, spreadBits2, MortonCode.spreadBits(this.changed2));
        // The result of DynamicInputFields is ignored; callers always get Unit.
        return Unit.INSTANCE;
    }
}
