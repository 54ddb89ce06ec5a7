package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsComposables;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WithdrawalFactory implements Function2 {
   public final int classId;

   public WithdrawalFactory() {
      this.classId = 0;
   }

   /**
    * The argument is ignored, so any value selects the Divider branch (classId 1).
    */
   public WithdrawalFactory(int kind) {
      this.classId = 1;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.classId) {
         case 0: {
            Scope owner = (Scope)first;
            // Only ValueHolder8 is resolved with the call's parameters. Every other dependency
            // comes from the scope without them.
            ValueHolder8 valueHolder = (ValueHolder8)ServiceLocator.resolve(owner, (ParametersHolder)second, ValueHolder8.class, null, null);
            WithdrawalRepository repository = (WithdrawalRepository)owner.get(null, null, Reflection.getOrCreateKotlinClass(WithdrawalRepository.class));
            ApiClientHolder apiClient = (ApiClientHolder)owner.get(null, null, Reflection.getOrCreateKotlinClass(ApiClientHolder.class));
            AccountStateHolder accountState = (AccountStateHolder)owner.get(null, null, Reflection.getOrCreateKotlinClass(AccountStateHolder.class));
            WrappedHolder wrappedHolder = (WrappedHolder)owner.get(null, null, Reflection.getOrCreateKotlinClass(WrappedHolder.class));
            ServiceHolder4 serviceHolder = (ServiceHolder4)owner.get(null, null, Reflection.getOrCreateKotlinClass(ServiceHolder4.class));
            SourceHolder5 sourceHolder = (SourceHolder5)owner.get(null, null, Reflection.getOrCreateKotlinClass(SourceHolder5.class));
            StateFlowMapper stateFlowMapper = (StateFlowMapper)owner.get(null, null, Reflection.getOrCreateKotlinClass(StateFlowMapper.class));
            EventSink2 eventSink = (EventSink2)owner.get(null, null, Reflection.getOrCreateKotlinClass(EventSink2.class));
            UiConfig uiConfig = (UiConfig)owner.get(null, null, Reflection.getOrCreateKotlinClass(UiConfig.class));
            DelayedInvoker delayedInvoker = (DelayedInvoker)owner.get(null, null, Reflection.getOrCreateKotlinClass(DelayedInvoker.class));
            Navigator3 navigator = (Navigator3)owner.get(null, null, Reflection.getOrCreateKotlinClass(Navigator3.class));
            BnaHolder bnaHolder = (BnaHolder)owner.get(null, null, Reflection.getOrCreateKotlinClass(BnaHolder.class));
            // The "MAIN" qualifier selects that named coroutine scope instead of the unqualified
            // binding.
            AppCoroutineScope mainScope = (AppCoroutineScope)owner.get(null, new StringValue("MAIN"), Reflection.getOrCreateKotlinClass(AppCoroutineScope.class));
            AmountSubmitter amountSubmitter = (AmountSubmitter)owner.get(null, null, Reflection.getOrCreateKotlinClass(AmountSubmitter.class));
            SettingsSyncSource settingsSync = (SettingsSyncSource)owner.get(null, null, Reflection.getOrCreateKotlinClass(SettingsSyncSource.class));
            ContextHolder2 contextHolder = (ContextHolder2)owner.get(null, null, Reflection.getOrCreateKotlinClass(ContextHolder2.class));
            // The argument order differs from the lookup order: amountSubmitter goes eighth,
            // between sourceHolder and stateFlowMapper.
            WithdrawalViewModel viewModel = new WithdrawalViewModel(valueHolder, repository, apiClient, accountState, wrappedHolder, serviceHolder, sourceHolder, amountSubmitter, stateFlowMapper, eventSink, uiConfig, delayedInvoker, navigator, bnaHolder, mainScope, settingsSync, contextHolder);
            return viewModel;
         }
         default: {
            ViewStateHost host = (ViewStateHost)first;
            ((Integer)second).getClass();
            // The Integer argument is only null-checked. Changed flags of 1 set the low bit, as
            // every restart call does.
            PlayLimitsComposables.Divider(host, Recomposer.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
