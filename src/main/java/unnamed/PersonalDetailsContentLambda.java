/*
 * Compose content lambda that either renders the fragment's PersonalDetailsInfoViewModel through
 * ComposableRenderer or skips to the end of the group when the host says not to run.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PersonalDetailsContentLambda implements Function2 {
    public final PersonalDetailsInfoFragment fragment;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ViewStateHost composer = (ViewStateHost) composerObject;
        int i = (Integer) changedObject;
        // Bit 0 of the changed value is the first argument. The second argument is false only when
        // the low two bits equal 2, as for 2 or 6, and true for 0, 1 or 3.
        if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2)) {
            // The view model is read from viewModelDelegate each time the content renders.
            ComposableRenderer.render((PersonalDetailsInfoViewModel) fragment.viewModelDelegate.getValue(), composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public PersonalDetailsContentLambda(PersonalDetailsInfoFragment fragment) {
        this.fragment = fragment;
    }
}
