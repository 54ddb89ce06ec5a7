/*
 * No-argument callback that flips the checked state and then passes the item to onSelect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleSelectAction implements Function0{

	@Override
	public final Object invoke() {
		MutableState2 mutableState2 = this.checked;
		// The state must hold a non-null Boolean, or unboxing fails. The flip happens before
		// onSelect, so the callback sees the new value if it reads the state.
		mutableState2.setValue(
				Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
		this.onSelect.invoke(this.item);
		return Unit.INSTANCE;
	}

	public final Function1 onSelect;

	public final CurrencyCode.Item item;

	public final MutableState2 checked;


	public ToggleSelectAction(Function1 onSelect, CurrencyCode.Item item, MutableState2 mutableState2) {

		this.onSelect = onSelect;
		this.item = item;
		this.checked = mutableState2;

    }

}
