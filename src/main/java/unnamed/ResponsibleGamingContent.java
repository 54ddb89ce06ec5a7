/*
 * Two-argument render callback whose kind is fixed by the constructor used. Kind 0 draws the
 * status text of an account verification section. Kind 1 wraps the responsible gaming fragment's
 * content in the brand theme provider, or skips the rest when the host says no rendering is
 * needed.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationContentKt;
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResponsibleGamingContent implements Function2 {
    
    public final int kind;
    
    public final Object owner;
    
    /**
     * The int argument is ignored; this constructor always sets kind 0.
     */
    public ResponsibleGamingContent(AccountVerificationSection identityVerificationSection, int i) {
        this.kind = 0;
        this.owner = identityVerificationSection;
    }
    
    @Override
    public Object invoke(Object content, Object flags) {
        switch (this.kind) {
            case 0:
                AccountVerificationSection identityVerificationSection = (AccountVerificationSection) this.owner;
                ViewStateHost viewStateHost = (ViewStateHost) content;
                ((Integer) flags).getClass();
                AccountVerificationContentKt.StatusText(identityVerificationSection, viewStateHost, MortonCode.spreadBits(7));
                return Unit.INSTANCE;
            
            default:
                ResponsibleGamingFragment fragment = (ResponsibleGamingFragment) this.owner;
                ViewStateHost viewStateHost2 = (ViewStateHost) content;
              
                int flagBits = (int) flags;
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide
                // rendering: flags 2 gives 0 and false, flags 3 gives 1 and true.
                if (viewStateHost2.shouldRender(flagBits & 1, (flagBits & 3) != 2)) {
                    BrandThemeKt.BrandThemeProvider(null,
                            ComposableLambdaFactory.create(-827593658, new ResponsibleGamingComposable(fragment), viewStateHost2),
                            viewStateHost2, 48);
                } else {
                    viewStateHost2.skipRest();
                }
                return Unit.INSTANCE;
        }
    }
    
    public ResponsibleGamingContent(ResponsibleGamingFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }
}
