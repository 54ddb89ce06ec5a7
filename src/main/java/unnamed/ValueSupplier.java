/*
 * Supplier whose classId chooses the value. With 0, it turns the set-new-password fragment's
 * navigation arguments into a list. With any other value, it builds the file provider authority
 * from the context's package name.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordFragment;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int classId;
    public final Object target;

    public ValueSupplier(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ArgumentFactoryKt.argsToList(((SetNewPasswordFragmentArgs) ((SetNewPasswordFragment) obj).navArgs.getValue()).setNewPasswordArgs);
            default:
                // For example, the package com.example.app gives the authority
                // com.example.app.fileprovider.
                return StringUtils.concat(((FileUriProvider2) obj).context.getPackageName(), ".fileprovider");
        }
    }
}
