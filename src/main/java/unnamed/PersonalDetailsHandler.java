/*
 * Sends one argument to one of four handlers, chosen by mode, and each handler returns Unit. Mode
 * 0 passes a non-null BigDecimal to a Function1, and mode 1 releases the view model's mutex when a
 * view event arrives. Mode 2 writes field values into the personal-details fragment, and any other
 * mode submits a form when its input is valid.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalDetailsHandler implements Function1 {
    public final int mode;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) target;
                BigDecimal bigDecimal = (BigDecimal) obj;
                // getClass() works as a null check here: a null amount throws NullPointerException
                // before the callback runs.
                bigDecimal.getClass();
                function1.invoke(bigDecimal);
                return Unit.INSTANCE;
            case 1:
                ((View) obj).getClass();
                // The View is only null-checked, and the release goes to the mutex held by the
                // binding's view model.
                MutexFactory.release(((PersonalDetailsBinding) target).getViewModel().mutex);
                return Unit.INSTANCE;
            case 2:
                for (Pair pair : (List<Pair>) obj) {
                    FieldKey field = (FieldKey) pair.a;
                    Object value = pair.b;
                    ((PersonalDetailsFragment) target).getClass();
                    // Null values are skipped, so that field keeps whatever it showed before.
                    if (value != null) {
                        Object displayValue;
                        if (value instanceof LocalDate) {
                            LocalDate localDate = (LocalDate) value;
                            // Dates use DateFormatSettings.pattern when it is set and otherwise
                            // fall back to LocalDate's ISO-8601 toString.
                            String str = DateFormatSettings.pattern;
                            if (str != null) {
                                displayValue = localDate.format(DateTimeFormatter.ofPattern(str));
                                if (displayValue == null) {
                                    displayValue = localDate.toString();
                                }
                            } else {
                                displayValue = localDate.toString();
                            }
                        } else {
                            displayValue = value;
                        }
                        // The field view receives both the raw value and its display text, and
                        // values that are not dates are shown through String.valueOf.
                        String fieldValue = String.valueOf(displayValue);
                        ((PersonalDetailsFragment) target).getFieldView(field).setValue(value, fieldValue);
                    }
                }
                return Unit.INSTANCE;
            default:
                FormFragment formFragment = (FormFragment) target;
                ((View) obj).getClass();
                FormViewModel viewModel = formFragment.getViewModel();
                // With invalid input the click does nothing. With valid input it launches
                // SubmitFormTask, with callbacks for global progress visibility and for error
                // dialogs.
                if (viewModel.inputState.isValid()) {
                    ViewModelLaunchers.launch(viewModel,
                            new ProgressVisibilityReference(2, viewModel, FormViewModel.class, "setGlobalProgressVisibility",
                                    "setGlobalProgressVisibility(Z)V", 4),
                            new ErrorDialogReference(2, viewModel, FormViewModel.class, "showErrorDialog",
                                    "showErrorDialog(Ljava/lang/Throwable;)V", 4, 0),
                            null, new SubmitFormTask(viewModel, null), 12);
                }
                return Unit.INSTANCE;
        }
    }

    public PersonalDetailsHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
