/*
 * Suspendable loader for ChangeAddressViewModel that fetches the region list, then the user
 * profile, and selects the region whose id matches the profile's regionId. It is a three-state
 * machine: state 0 requests regions, state 1 stores them and requests the profile, and state 2
 * matches and publishes the selection. L$0 carries the view model across the first suspension
 * only.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadAddressesSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ChangeAddressViewModel L$0;
    public int label;
    public final ChangeAddressViewModel this$0;

    public LoadAddressesSuspendLambda(ChangeAddressViewModel changeAddressViewModel, Continuation<? super LoadAddressesSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = changeAddressViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadAddressesSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAddressesSuspendLambda(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object selected = null;
        ChangeAddressViewModel viewModel = this.this$0;
        // The labeled block lets a resume in state 2 skip both loading steps and go straight to
        // matching with the profile it was resumed with.
        loaded: {
            ChangeAddressViewModel target;
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        ResultKt.throwOnFailure(obj);
                        break loaded;
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine");
                    return null;
                }
                target = this.L$0;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                RegionsUseCase useCase = viewModel.regionsUseCase;
                // The view model is saved before suspending so that state 1 can restore it as the
                // target for the regions list.
                this.L$0 = viewModel;
                this.label = 1;
                obj = useCase.repository.getRegions(this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                target = viewModel;
            }
            target.regions = (List) obj;
            // The profile flow is requested with CACHE_IF_POSSIBLE_OR_REMOTE and passed to
            // FlowUtils.awaitFirst; L$0 is cleared first because state 2 no longer needs it.
            DataFlow profileFlow = viewModel.profileRepository.getProfile(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE);
            this.L$0 = null;
            this.label = 2;
            obj = FlowUtils.awaitFirst(profileFlow, this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        int regionId = ((UserProfile) obj).regionId;
        Iterator<Region> iterator = viewModel.regions.iterator();
        // The first region with a matching id wins; e.g. ids [3, 7, 7] and regionId 7 pick the
        // first 7, while regionId 9 leaves selected null, which is then stored and published as
        // the selection.
        while (iterator.hasNext()) {
            Region region = iterator.next();
            if (region.id == regionId) {
                selected = region;
                break;
            }
        }
        Region selectedRegion = viewModel.selectedRegion = (Region) selected;
        viewModel.selectedRegionLiveData.update(selectedRegion);
        return Unit.INSTANCE;
    }
}
