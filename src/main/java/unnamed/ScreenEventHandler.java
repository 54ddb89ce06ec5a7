/*
 * Click handler shared by two fragments and chosen by variant. Variant 0 emits CloseEffect through
 * the forgot-password view model. Any other value sends a Citizenship picker request built from
 * the job-info view model's current selection and its option labels.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment;
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel;
import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel;
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenEventHandler implements Function1 {
   public final int variant;
   public final BaseViewBindingFragment host;

   public ScreenEventHandler(BaseViewBindingFragment host, int i) {
      this.variant = i;
      this.host = host;
   }

   @Override
   public final Object invoke(Object it) {
      int variant = this.variant;
      BaseViewBindingFragment host = this.host;
      switch (variant) {
         case 0: {
            // The host is cast to ForgotPasswordFragment, so variant 0 must only be paired with
            // that fragment; the View argument is cast purely as a type check.
            ForgotPasswordFragment fragment = (ForgotPasswordFragment)host;
            ((View)it).getClass();
            fragment.getViewModel().effects.emit(ForgotPasswordViewModel.Effect.CloseEffect.INSTANCE);
            return Unit.INSTANCE;
         }
         default: {
            JobDescriptionViewModel viewModel = ((JobInfoFragment)host).getViewModel();
            EventStream<ExportConfig> events = viewModel.pickerEvents;
            String selected = viewModel.selectedValue.value();
            Iterable options = viewModel.options;
            // The list is presized through sizeOrDefault(options, 10), and labels keep the
            // options' iteration order, so options labelled A and B give [A, B].
            ArrayList<String> labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(options, 10));
            for (OptionItem option : (Iterable<OptionItem>)options) {
               labels.add(option.label);
            }
            PickerType type = PickerType.Citizenship;
            // The request carries the selected value, the label list and PickerType.Citizenship.
            events.send(new ExportConfig(selected, labels, type));
            return Unit.INSTANCE;
         }
      }
   }
}
