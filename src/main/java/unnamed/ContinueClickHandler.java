/*
 * Acts as a no-argument action whose meaning depends on handlerType and on what target holds. Type
 * 0 sends ContinueClicked to a BankAccountViewModel. Type 1 clears a ResettableHolder. Any other
 * type treats target as a Context and returns its cache directory after creating it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelvevan.app.screens.mainmenu.main.bankaccount.AddBankAccountAction;
import com.pelvevan.app.screens.mainmenu.main.bankaccount.BankAccountViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueClickHandler implements Function0 {
    /**
     * Chooses the switch branch in invoke; only 0 and 1 are matched, and every other value falls
     * to the Context branch.
     */
    public final int handlerType;
    public final Object target;

    public ContinueClickHandler(Object target, int i) {
        this.handlerType = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.handlerType;
        File file = null;
        Object target = this.target;
        switch (type) {
            case 0:
                ((BankAccountViewModel) target).onAction(AddBankAccountAction.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ResettableHolder) target).current = null;
                return Unit.INSTANCE;
            default:
                {
                    Context context = (Context) target;
                    // The SUPPORTED_CONFIGS array is read but not used in this method.
                    Bitmap.Config[] configs = ImageUtils.SUPPORTED_CONFIGS;
                    File cacheDir = context.getCacheDir();
                    // mkdirs' boolean result is not checked, so the directory is returned whether
                    // or not creation succeeded. When getCacheDir gives null, StateChecks.fail is
                    // called, and if that returns, invoke returns null.
                    if (cacheDir != null) {
                        cacheDir.mkdirs();
                        file = cacheDir;
                    } else {
                        StateChecks.fail("cacheDir == null");
                    }
                    return file;
                }
        }
    }
}
