/*
 * Zero-argument action that launches the save block for the personal-info repository in the
 * captured scope and returns without waiting for it.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoContent.SaveLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalInfoLaunchAction implements Function0 {
    public final ContextHolder scope;
    public final PersonalInfoRepository repository;

    public PersonalInfoLaunchAction(ContextHolder coroutineScope, PersonalInfoRepository personalInfoRepository) {
        this.scope = coroutineScope;
        this.repository = personalInfoRepository;
    }

    @Override
    public final Object invoke() {
        // A new block is built on each call, so repeated invocations start separate launches.
        SaveLaunch block = new SaveLaunch(this.repository, null);
        CoroutineLaunch.launch(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
