/*
 * Two-argument callback that renders SelectionListKt.ItemsSection with the captured modifier,
 * items and click handler, and uses the first argument as the ViewStateHost.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda2 implements Function2{

	@Override
	public final Object invoke(Object obj1, Object obj2) {

		// The flag value is computed from a fixed 1 on every call rather than from a field.
		int i = MortonCode.spreadBits(1);

		SelectionListKt.ItemsSection(i, (ViewStateHost) obj1, this.modifier, this.items,this.onItemClick);

		return Unit.INSTANCE;
	}

	public final List items;

	public final androidx.compose.ui.Modifier modifier;

	public final Function1 onItemClick;


    /**
     * The flags parameter is accepted here, but no field holds it.
     */
    public ModifiedContentLambda2(int flags, androidx.compose.ui.Modifier modifier, List items, Function1 onItemClick) {

        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;

    }

}
