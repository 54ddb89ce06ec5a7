/*
 * Function object that casts receiver to RegisterPersonalInfoViewModel and passes p1, cast to
 * Boolean, to setLoading, ignoring p2.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel
import kotlin.jvm.functions.Function2

class PersonalInfoToggleCallback(arity: Int,
                                 val receiver: Any?,
                                 owner: Class<*>,
                                 name: String,
                                 signature: String,
                                 flags: Int)
    : Function2<Any?, Any?, Any?> {
    /**
     * Throws ClassCastException if receiver or p1 has another type; returns Unit otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as RegisterPersonalInfoViewModel).setLoading((p1 as Boolean))
        return Unit
    }

}
