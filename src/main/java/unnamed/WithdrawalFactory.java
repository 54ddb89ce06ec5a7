/*
 * A Function2 with two roles chosen by classId. 0 builds a WithdrawalViewModel from a Koin scope,
 * and 1 renders the play-limits Divider composable. The no-argument constructor gives 0, and the
 * int constructor gives 1 whatever value is passed. For the view model, each dependency is looked
 * up in the scope by class. ValueHolder8 goes through ServiceLocator with the call's parameters,
 * and the coroutine scope is picked by the "MAIN" qualifier.
 */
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

   public WithdrawalFactory(int kind) {
      // kind is not stored; this constructor always selects the Divider branch.
      this.classId = 1;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.classId) {
         case 0: {
            Scope owner = (Scope)first;
            // ValueHolder8 is the only dependency whose lookup gets the ParametersHolder; the
            // others call owner.get with no parameters.
            ValueHolder8 valueHolder = (ValueHolder8)ServiceLocator.resolve(owner, (ParametersHolder)second, ValueHolder8.class, null, null);
            WithdrawalRepository repository = (WithdrawalRepository)owner.get(Reflection.getOrCreateKotlinClass(WithdrawalRepository.class), null, null);
            ApiClientHolder apiClient = (ApiClientHolder)owner.get(Reflection.getOrCreateKotlinClass(ApiClientHolder.class), null, null);
            AccountStateHolder accountState = (AccountStateHolder)owner.get(Reflection.getOrCreateKotlinClass(AccountStateHolder.class), null, null);
            WrappedHolder wrappedHolder = (WrappedHolder)owner.get(Reflection.getOrCreateKotlinClass(WrappedHolder.class), null, null);
            ServiceHolder4 serviceHolder = (ServiceHolder4)owner.get(Reflection.getOrCreateKotlinClass(ServiceHolder4.class), null, null);
            SourceHolder5 sourceHolder = (SourceHolder5)owner.get(Reflection.getOrCreateKotlinClass(SourceHolder5.class), null, null);
            StateFlowMapper stateFlowMapper = (StateFlowMapper)owner.get(Reflection.getOrCreateKotlinClass(StateFlowMapper.class), null, null);
            EventSink2 eventSink = (EventSink2)owner.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);
            UiConfig uiConfig = (UiConfig)owner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null);
            DelayedInvoker delayedInvoker = (DelayedInvoker)owner.get(Reflection.getOrCreateKotlinClass(DelayedInvoker.class), null, null);
            Navigator3 navigator = (Navigator3)owner.get(Reflection.getOrCreateKotlinClass(Navigator3.class), null, null);
            BnaHolder bnaHolder = (BnaHolder)owner.get(Reflection.getOrCreateKotlinClass(BnaHolder.class), null, null);
            // Asks for the AppCoroutineScope registered under the qualifier "MAIN", while every
            // other lookup uses the unqualified definition.
            AppCoroutineScope mainScope = (AppCoroutineScope)owner.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("MAIN"), null);
            AmountSubmitter amountSubmitter = (AmountSubmitter)owner.get(Reflection.getOrCreateKotlinClass(AmountSubmitter.class), null, null);
            SettingsSyncSource settingsSync = (SettingsSyncSource)owner.get(Reflection.getOrCreateKotlinClass(SettingsSyncSource.class), null, null);
            ContextHolder2 contextHolder = (ContextHolder2)owner.get(Reflection.getOrCreateKotlinClass(ContextHolder2.class), null, null);
            // The argument order differs from the lookup order: amountSubmitter is passed eighth,
            // before stateFlowMapper. Keep the list in line with the WithdrawalViewModel
            // constructor when dependencies are added.
            WithdrawalViewModel viewModel = new WithdrawalViewModel(valueHolder, repository, apiClient, accountState, wrappedHolder, serviceHolder, sourceHolder, amountSubmitter, stateFlowMapper, eventSink, uiConfig, delayedInvoker, navigator, bnaHolder, mainScope, settingsSync, contextHolder);
            return viewModel;
         }
         default: {
            // In this branch the arguments are a composer host and an Integer. The Integer is only
            // null-checked, and Divider always gets the flags from updateChangedFlags(1).
            ViewStateHost host = (ViewStateHost)first;
            ((Integer)second).getClass();
            PlayLimitsComposables.Divider(host, Recomposer.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
