/*
 * Callback with two behaviours, picked by kind. Kind 0 takes a field-state ActionScope for one
 * form field of a ChangeAddressFragment and applies it to the matching input, with an error
 * message built from string resources. Any other kind copies one state holder's current value into
 * another and uses its argument only in a cast.
 */
package unnamed;

import android.content.Context;

import com.pelvevan.app.common.views.AppEditText;
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeAddressHandler implements Function1 {
    public final int kind;
    public final Object fragment;
    public final Object entry;

    public ChangeAddressHandler(Object fragment, Object entry, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object entry2 = this.entry;
        Object fragment = this.fragment;
        switch (kind) {
            case 0: {
                ChangeAddressFragment changeAddressFragment = (ChangeAddressFragment) fragment;
                Map.Entry entry = (Map.Entry) entry2;
                ActionScope actionScope = (ActionScope) obj;
                actionScope.getClass();
                Context requireContext = changeAddressFragment.requireContext();
                requireContext.getClass();
                FieldKey fieldKey = (FieldKey) entry.getKey();
                String str;
                if (actionScope instanceof ActionScope.InputErrorState) {
                    int ordinal = fieldKey.ordinal();
                    // Only ordinals 6 and 8 get a message, each built from the same format
                    // template filled with a different string resource; an error on any other
                    // ordinal gets "".
                    if (ordinal != 6) {
                        if (ordinal != 8) {
                            str = "";
                        } else {
                            str = StringResources.format(requireContext, 2132084378, StringResources.getString(requireContext, 2132082957));
                        }
                    } else {
                        str = StringResources.format(requireContext, 2132084378, StringResources.getString(requireContext, 2132084101));
                    }
                } else {
                    // Success and cleared states carry a null message, and any other ActionScope
                    // hits the unreachable assertion and returns null.
                    if (!actionScope.equals(ActionScope.NavigationSuccess.INSTANCE) && !actionScope.equals(ActionScope.Cleared.INSTANCE)) {
                        Assertions.unreachable();
                        return null;
                    }
                    str = null;
                }
                ChangeAddressBinding binding = changeAddressFragment.getBinding();
                AppEditText field;
                // Ordinal 6 maps to primaryField, and every other ordinal maps to secondaryField.
                if (fieldKey.ordinal() != 6) {
                    field = binding.secondaryField;
                } else {
                    field = binding.primaryField;
                }
                int ordinal = fieldKey.ordinal();
                // Only ordinals 6 and 8 are applied, so an error on ordinal 7, for example,
                // changes neither field.
                if (ordinal != 6) {
                    if (ordinal == 8) {
                        field.setState(actionScope, str);
                    }
                } else {
                    field.setState(actionScope, str);
                }
                return Unit.INSTANCE;
            }
            default: {
                ValueHolder11 current = (MutableState2) fragment;
                MutableState2 scrollPosition = (MutableState2) entry2;
                PackedSize playbackController = (PackedSize) obj;
                // Copies the value of the holder passed in as fragment into the holder passed in
                // as entry; the callback argument is only cast.
                scrollPosition.setValue((MeasuredValue) current.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
