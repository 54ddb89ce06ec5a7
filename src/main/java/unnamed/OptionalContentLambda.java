/*
 * Displays promotion details inside a content scope, given a host and an Integer of flags. When
 * the host does not skip, it opens a group whose key depends on whether details are present. With
 * no details the group stays empty; otherwise it draws PromotionDetailsContent with the stored
 * click callback and enabled flag.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OptionalContentLambda implements Function3 {
    public final PromotionDetailsData content;
    public final Function1 onClick;
    public final boolean enabled;

    public OptionalContentLambda(PromotionDetailsData promotionDetailsData, Function1 onClick, boolean z) {
        this.content = promotionDetailsData;
        this.onClick = onClick;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        ViewStateHost host = (ViewStateHost) obj2;
        int flags = ((Integer) obj3).intValue();
        // getClass() makes the call throw when the scope is null. The scope is otherwise unused.
        scope.getClass();
        // The second argument is false only when bits 0 and 4 of flags combine to exactly 16. For
        // flags of 16 it is false, and for 17 or 0 it is true.
        if (host.shouldExecute(flags & 1, (flags & 17) != 16)) {
            PromotionDetailsData promotionDetailsData = this.content;
            // The empty and filled branches use distinct group keys, and each one closes its group
            // before returning.
            if (promotionDetailsData == null) {
                host.startGroup(32790058);
                host.endGroup();
            } else {
                host.startGroup(32790059);
                PromotionDetailsScreen.PromotionDetailsContent(promotionDetailsData, this.onClick, this.enabled, host, 0);
                host.endGroup();
            }
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
