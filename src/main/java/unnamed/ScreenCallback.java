/*
 * One-argument callback whose target object and argument type are fixed by kind. Each branch casts
 * both without a check and rejects a null argument.
 */
package unnamed;

import android.content.Context;

import com.pelvevan.app.common.views.AppEditText;
import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The behaviour depends on kind. Kind 0 resets an AppEditText, and any other value maps a
 * Gender to a gender label through a PersonalDataFragment.
 */
public final class ScreenCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenCallback(Object source, int kind) {
        this.kind = kind;
        this.target = source;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                AppEditText appEditText = (AppEditText) this.target;
                // The String argument is only null-checked, and reset runs whatever its content.
                String text = (String) p0;
                int i = AppEditText.DEFAULT_MAX_LENGTH;
                Intrinsics.checkNotNullParameter(text, "it");
                appEditText.reset();
                // This branch returns Unit while the other returns a label, so the result type
                // depends on kind.
                return Unit.INSTANCE;
            default:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) this.target;
                Gender it2 = (Gender) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is attached.
                Context context = personalDataFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The label comes from AppHelpers.getGenderLabel, using the fragment's context.
                return AppHelpers.getGenderLabel(it2, context);
        }
    }
}
