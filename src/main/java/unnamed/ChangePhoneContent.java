/*
 * Draws the change-phone body as a two-argument composable lambda. It reads the current phone
 * value and title from the two captured states and passes them to the body with a callback bound
 * to the view model's onAction method. That callback is stored in the composer's remembered slot,
 * so later recompositions reuse one reference.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneScreen.ChangePhoneEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ChangePhoneContent implements Function2 {
    public final com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel handler;
    public final ValueState phoneState;
    public final ValueState titleState;

    public ChangePhoneContent(com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel changePhoneViewModel, MutableValueState phoneValue, MutableValueState titleValue) {
        this.handler = changePhoneViewModel;
        this.phoneState = phoneValue;
        this.titleState = titleValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int i = (Integer) obj2;
        // The low two bits of the flags decide whether this call composes: with i = 2 the second
        // argument is false, and for any other low-bit pattern it is true.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            ActionScope value = (ActionScope) this.phoneState.getValue();
            com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel handler = this.handler;
            boolean changed = composer.changed(handler);
            Object remembered = composer.rememberedValue();
            // A new method reference is built only on the first pass, when the slot holds the
            // Empty sentinel, or when the view model instance has changed.
            if (changed || remembered == ViewStateHost.Companion.Empty) {
                ChangePhoneEventHandler reference = new ChangePhoneEventHandler(1, handler, com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel.class, "onAction",
                        "onAction(Lcom/pelvevan/app/screens/mainmenu/main/changephone/ChangePhoneAction;)V", 0);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            KFunction function = (KFunction) remembered;
            // The remembered reference is cast back to Function1 so the body can call it with one
            // action argument.
            com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneScreen.ChangePhoneBody(0, composer, value, (String) this.titleState.getValue(),
                    (Function1) function);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
