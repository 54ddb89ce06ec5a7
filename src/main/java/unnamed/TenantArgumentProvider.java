/*
 * Zero-argument provider chosen by the variant. Variant 0 reads the Serializable tenant argument
 * from a CasinoFragment's arguments bundle and returns it as a Tenant. Any other variant sends
 * ActivationAction.Submit to a Function1 target and returns Unit.
 */
package unnamed;

import com.pelvevan.casino.domain.model.Tenant;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TenantArgumentProvider implements Function0 {
    public final int variant;
    public final Object target;

    public TenantArgumentProvider(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;

        switch (i) {
            case 0:
                {
                    // requireArguments throws when the fragment has no arguments bundle. A bundle
                    // without the tenant key yields null and takes the else branch.
                    Serializable serializable = BundleCompat.getSerializable(((CasinoFragment) obj).requireArguments(), "tenant", Tenant.class);
                    Tenant tenant;
                    if (serializable != null) {
                        tenant = (Tenant) serializable;
                    } else {
                        StringUtils.throwIllegal("Required value was null.");
                        tenant = null;
                    }
                    return tenant;
                }
            default:
                {
                    ((Function1) obj).invoke(ActivationAction.Submit.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
