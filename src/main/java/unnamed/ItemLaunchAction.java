/*
 * Action that looks up the current limit of one type in the view model's state. When one is found,
 * it starts a launch on the view model with loading start and end callbacks and a block carrying
 * the type and that limit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemLaunchAction implements Function0 {
    
    public final SetUserLimitsViewModel viewModel;
    
    public final UserLimit.LimitType target;
    
    public ItemLaunchAction(SetUserLimitsViewModel viewModel, UserLimit.LimitType type) {
        this.viewModel = viewModel;
        this.target = type;
    }
    
    @Override
    public Object invoke() {
        UserLimit result = null;
        
        SetUserLimitsViewModel vm = this.viewModel;
        List<UserLimit> limits =
                ((SetUserLimitsViewModel.SetUserLimitsState) vm.state.getValue()).limits;
        
        // The first limit of the target type wins; later ones are ignored.
        for (UserLimit limit : limits) {
            if (limit.type == this.target) {
                result = limit;
                break;
            }
        }
        
        // With no limit of that type, invoking does nothing.
        if (result != null) {
            UserLimit.LimitType type = this.target;
            LaunchHelper.launch(
                    vm,
                    new LimitLoadingStart(vm, null),
                    new LimitLoadingEnd(vm, null),
                    null,
                    new LimitActionBlock(vm, type, result, null),
                    12
            );
        }
        
        return Unit.INSTANCE;
    }
}
