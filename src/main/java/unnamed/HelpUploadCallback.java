/*
 * Handles the result of picking a file for help upload. A non-null Uri is uploaded for the
 * document type the view model has selected, using that type's flow state. The selection is
 * cleared before the upload is launched, and errors go to the view model's showErrorDialog.
 */
package unnamed;

import android.net.Uri;

import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadFragment;
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadView;
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel;
import com.pelvevan.app.screens.mainmenu.main.help.upload.SelectFileUploadCoroutine;

public final class HelpUploadCallback implements Callback2 {
   public final HelpUploadFragment fragment;

   public HelpUploadCallback(HelpUploadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object result) {
      Uri uri = (Uri)result;
      // A null Uri, meaning no file was chosen, does nothing and leaves selectedType as it was.
      if (uri != null) {
         HelpUploadViewModel viewModel = this.fragment.getViewModel();
         viewModel.getClass();
         UploadDocument.Type selectedType = viewModel.selectedType;
         // If no type is selected, or stateFor has no state for it, the result is dropped.
         if (selectedType != null) {
            FlowState<HelpUploadView.State> state = viewModel.stateFor(selectedType);
            if (state != null) {
               // Clearing the selection first means a later result that arrives without a new
               // selection is ignored.
               viewModel.selectedType = null;
               // Wraps showErrorDialog(Throwable) as a function reference so the launcher can
               // report failures through it.
               CallableReferenceAdapter errorHandler = new CallableReferenceAdapter(2, viewModel, HelpUploadViewModel.class, "showErrorDialog", "showErrorDialog(Ljava/lang/Throwable;)V", 4, 0);
               ViewModelFlowHelpers.launchFlowWithDefaults$default(viewModel, null, errorHandler, null, new SelectFileUploadCoroutine(viewModel, selectedType, uri, state, null), 13);
            }
         }
      }

   }
}
