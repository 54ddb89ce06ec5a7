/*
 * Deferred supplier that returns the bottom sheet's host activity when invoked. requireActivity
 * throws IllegalStateException if the sheet is not attached at that moment.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet;

import kotlin.jvm.functions.Function0;

public final class RequireActivityLambda implements Function0 {
    public final MainMenuBottomSheet sheet;

    public RequireActivityLambda(MainMenuBottomSheet mainMenuBottomSheet) {
        this.sheet = mainMenuBottomSheet;
    }

    @Override
    public final Object invoke() {
        return this.sheet.requireActivity();
    }
}
