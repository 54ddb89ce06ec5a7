/*
 * Builds the deposit-method information section. It derives localized title and helper texts from
 * the selected method's id, picks the selected currency entry, and combines these with the min and
 * max amounts and the MFA flag into DepositMethodDetails. On one brand it adds three more id-keyed
 * texts and a remembered more-info action to a TextActionSection; on any other brand it shows an
 * ActionSection with a remembered sheet action. Each text lookup opens a separately keyed group
 * for the null-id and non-null-id cases, and every startGroup is closed by a matching endGroup in
 * the same branch.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Iterator;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositMethodInfoRenderer implements Function2 {
    public final PaymentMethod state;
    public final UiConfig mfaState;
    public final DepositViewModel screen;
    public final ValueHolder11 selectedMethodState;
    public final ValueSource cashierState;

    public DepositMethodInfoRenderer(PaymentMethod state, UiConfig mfaState, DepositViewModel screen, ValueHolder11 selectedMethodState, ValueHolder11 cashierState) {
        this.state = state;
        this.mfaState = mfaState;
        this.screen = screen;
        this.selectedMethodState = selectedMethodState;
        this.cashierState = cashierState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The amounts are read from the captured state's details, while the id below is read from
        // selectedMethodState.
        ComposerState details = this.state.details;
        ViewStateHost composer = (ViewStateHost) p0;
        int changed = (Integer) p1;
        // Work runs only when shouldRecompose agrees, and its second argument is false when the
        // low two bits of changed are 2. Otherwise the whole group is skipped.
        if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
            PaymentMethod paymentMethodState = (PaymentMethod) this.selectedMethodState.getValue();
            // A missing selected method, or one with null details, gives a null id, and every
            // id-keyed text below is then null.
            Number id = paymentMethodState != null && paymentMethodState.details != null
                    ? paymentMethodState.details.getId()
                    : null;
            String title;
            if (id == null) {
                // Both branches open and close a group under distinct keys, so the group structure
                // stays balanced whether or not a string lookup happens.
                composer.startGroup(294052948);
                composer.endGroup();
                title = null;
            } else {
                composer.startGroup(294052949);
                // The resource key is built by Logger4.keyFor from the id and this prefix, so each
                // method id maps to its own title string.
                String key = Logger4.keyFor(id.longValue(), "deposit_method_information_modal.title_");
                title = ComposeUtilsKt.formatStringResource(key, new Object[0], composer, 0);
                composer.endGroup();
            }
            Iterator i$iv;
            Object element$iv;
            boolean selected$iv;
            CurrencyCode cur = (CurrencyCode) this.cashierState.getValue();
            CurrencyCode.Entry currency = null;
            // Picks the first currency entry whose selected flag is set. element$iv is reset to
            // null before each hasNext check, so entries [A unselected, B selected] give B, and
            // entries with none selected give null. A null cashier value also leaves currency
            // null.
            if (cur != null) {
                i$iv = cur.entries.iterator();
                do {
                    selected$iv = i$iv.hasNext();
                    element$iv = null;
                    if (!selected$iv)
                        break;
                    element$iv = i$iv.next();
                } while (!((CurrencyCode.Entry) element$iv).selected);
                currency = (CurrencyCode.Entry) element$iv;
            }
            BigDecimal minAmount = details.getMinAmount();
            BigDecimal maxAmount = details.getMaxAmount();
            String helperText;
            if (id == null) {
                composer.startGroup(294361646);
                composer.endGroup();
                helperText = null;
            } else {
                composer.startGroup(294361647);
                String key = Logger4.keyFor(id.longValue(), "deposit_method_information_modal.text_");
                helperText = ComposeUtilsKt.formatStringResource(key, new Object[0], composer, 0);
                composer.endGroup();
            }
            boolean mfaEnabled = this.mfaState.isMfaEnabled();
            DepositMethodDetails depositMethodDetails = new DepositMethodDetails(title, currency, minAmount, maxAmount, helperText, mfaEnabled);
            Brand.companion.getClass();
            Brand brand = Brand.Companion.provide();
            Brand betSafeBrand = Brand.Betsafe;
            DepositViewModel screen2 = this.screen;
            // The brand is compared by identity with a single constant, and only that brand gets
            // the offline title, info text and button label.
            if (brand == betSafeBrand) {
                composer.startGroup(294601587);
                String title2;
                if (id == null) {
                    composer.startGroup(294666717);
                    composer.endGroup();
                    title2 = null;
                } else {
                    composer.startGroup(294666718);
                    String key2 = Logger4.keyFor(id.longValue(), "offline_deposit_method_title_");
                    title2 = ComposeUtilsKt.formatStringResource(key2, new Object[0], composer, 0);
                    composer.endGroup();
                }
                String description;
                if (id == null) {
                    composer.startGroup(294787710);
                    composer.endGroup();
                    description = null;
                } else {
                    composer.startGroup(294787711);
                    String key3 = Logger4.keyFor(id.longValue(), "offline_deposit_method_info_");
                    description = ComposeUtilsKt.formatStringResource(key3, new Object[0], composer, 0);
                    composer.endGroup();
                }
                String buttonText;
                if (id == null) {
                    composer.startGroup(294955358);
                    composer.endGroup();
                    buttonText = null;
                } else {
                    composer.startGroup(294955359);
                    String key = Logger4.keyFor(id.longValue(), "deposit_more_info_modal_btn_");
                    buttonText = ComposeUtilsKt.formatStringResource(key, new Object[0], composer, 0);
                    composer.endGroup();
                }
                // The action is rebuilt only when screen2 changed or nothing was remembered yet;
                // otherwise the remembered ShowMoreInfoAction is reused across recompositions.
                boolean changed2 = composer.changed(screen2);
                Object rememberedValue = composer.rememberedValue();
                if (changed2 || rememberedValue == ViewStateHost.Companion.EMPTY) {
                    rememberedValue = new ShowMoreInfoAction(screen2, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onShowMoreInfo = (Function0) rememberedValue;
                ResponsibleGamingComposablesKt.TextActionSection(title2, description,
                    depositMethodDetails, buttonText, onShowMoreInfo, composer, 512);
                composer.endGroup();
            } else {
                composer.startGroup(295157076);
                // Follows the same remember rule as the other branch, but stores a ShowSheetAction
                // for screen2.
                boolean changed3 = composer.changed(screen2);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed3 || rememberedValue2 == ViewStateHost.Companion.EMPTY) {
                    rememberedValue2 = new ShowSheetAction(screen2, 0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 onShowSheet = (Function0) rememberedValue2;
                ResponsibleGamingComposablesKt.ActionSection(depositMethodDetails, onShowSheet, composer, 8);
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
