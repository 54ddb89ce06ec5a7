/*
 * Given a map of field keys to enabled flags, this fills every input from the view model's current
 * values and starts observing field errors, field changes, navigation, init errors and saved
 * events. It then enables each input in the map, attaches its listeners and links the focus order.
 * The steps run in that order: values are written before any listener in this method is attached,
 * and observers are registered before inputs are enabled. The focus chain comes last, so it reads
 * enabled state after the setEnabled calls above.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.AppHelpers
import unnamed.DateFormatSettings
import unnamed.ErrorObserverCallback
import unnamed.FieldKey
import unnamed.FieldListenerDefault
import unnamed.FieldListenerSix
import unnamed.FieldListenerZero
import unnamed.FocusChainView
import unnamed.FragmentActionHandler
import unnamed.Gender
import unnamed.LiveDataUtilsKt
import unnamed.PersonalDetailsEditListener
import unnamed.PersonalDetailsErrorReference
import unnamed.PersonalDetailsHandler
import unnamed.PersonalDetailsTextWatcher
import unnamed.PersonalDetailsTextWatcher2

class StateObserverBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Map<*, *>, Unit> {
    override fun invoke(p1: Map<*, *>) {
        val receiver = this.receiver as PersonalDetailsFragment
        for (entry in receiver.getViewModel().fieldValues.entries) {
            val key = entry.key as FieldKey
            val value = entry.value as MutableLiveData<*>
            // Text starts empty, so a null value is written as "" into both the input and
            // updateFieldValue, unlike ExistingValuesApplier, which skips nulls.
            var text = ""
            if (value.value != null) {
                // Gender values get a label from AppHelpers using the root layout's context; all
                // other values go through toString.
                if (value.value is Gender) {
                    val gender = value.value as Gender
                    val context = receiver.getBinding().rootLayout.getContext()
                    text = AppHelpers.getGenderLabel(gender, context)
                } else {
                    var current: Any? = value.value
                    if (current is LocalDate) {
                        val date: LocalDate = current
                        val pattern = DateFormatSettings.pattern
                        // Dates use DateFormatSettings.pattern when it is set, else
                        // LocalDate.toString in ISO year-month-day form.
                        current = if (pattern != null) {
                            date.format(DateTimeFormatter.ofPattern(pattern)) ?: date.toString()
                        } else {
                            date.toString()
                        }
                    }
                    text = current?.toString() ?: ""
                }
            }
            // The input receives the raw value beside its display text, for example a Gender
            // together with its label.
            receiver.inputFor(key).setValue(value.value, text)
            receiver.updateFieldValue(key, text)
        }
        // Each error LiveData gets its own ErrorObserverCallback, which is given the whole map
        // entry.
        for (entry in receiver.getViewModel().fieldErrorsLive.entries) {
            LiveDataUtilsKt.observeInFragment(
                receiver,
                entry.value as MutableLiveData<*>,
                ErrorObserverCallback(receiver, entry),
            )
        }
        LiveDataUtilsKt.observeInFragment(
            receiver,
            receiver.getViewModel().fieldChangedEvents,
            PersonalDetailsHandler(
                receiver,
                2,
            ),
        )
        // Navigation events go to the fragment's onNavigate, and errors10 goes to onInitError,
        // through bound function references whose name and signature strings describe those
        // methods.
        LiveDataUtilsKt.observeInFragment(
            receiver,
            receiver.getViewModel().navigationEvents,
            PersonalDetailsEventHandler(
                1,
                receiver,
                PersonalDetailsFragment::class.java,
                "onNavigate",
                "onNavigate(Lcom/pelvevan/app/screens/mainmenu/main/personaldetails/PersonalDetailsViewModel\$Navigation;)V",
                0,
            ),
        )
        LiveDataUtilsKt.observeInFragment(
            receiver,
            receiver.getViewModel().errors10,
            PersonalDetailsErrorReference(
                1,
                receiver,
                PersonalDetailsFragment::class.java,
                "onInitError",
                "onInitError(Ljava/lang/Throwable;)V",
                0,
            ),
        )
        LiveDataUtilsKt.observeInFragment(
            receiver,
            receiver.getViewModel().saved,
            FragmentActionHandler(
                receiver,
                1,
            ),
        )
        val binding = receiver.getBinding()
        for (entry in p1.entries) {
            val text = receiver.inputFor(entry.key as FieldKey)
            // Each entry's Boolean sets the input's enabled flag; a non-Boolean value makes the
            // cast throw.
            text.setEnabled(entry.value as Boolean)
            // The listener is chosen by FieldKey ordinal: ordinals 0, 2, 6, 9 and 11 get their own
            // listener and all others get FieldListenerDefault, so reordering FieldKey changes
            // which input gets which listener.
            when ((entry.key as FieldKey).ordinal) {
                0 -> {
                    text.setListener(
                        FieldListenerZero(
                            receiver,
                            entry,
                            receiver,
                        ),
                    )
                }
                2 -> {
                    text.setListener(
                        PersonalDetailsTextWatcher(
                            receiver,
                            entry,
                            receiver,
                        ),
                    )
                }
                6 -> {
                    text.setListener(
                        FieldListenerSix(
                            receiver,
                            entry,
                            receiver,
                        ),
                    )
                }
                9 -> {
                    text.setListener(
                        PersonalDetailsTextWatcher2(
                            receiver,
                            entry,
                            receiver,
                        ),
                    )
                }
                11 -> {
                    text.setListener(
                        PersonalDetailsEditListener(
                            receiver,
                            entry,
                            receiver,
                        ),
                    )
                }
                else -> {
                    text.setListener(
                        FieldListenerDefault(
                            receiver,
                            entry,
                        ),
                    )
                }
            }
        }
        // These three inputs get fixed watchers regardless of the map's contents.
        binding.otherInput.setListener(
            PersonalDetailsAddressWatcher(
                receiver,
            ),
        )
        binding.notesInput.setListener(
            PersonalDetailsIdentityWatcher(
                receiver,
            ),
        )
        binding.phoneInput.setListener(
            PersonalDetailsPhoneWatcher(
                receiver,
            ),
        )
        // Each focus-chain view hands focus on to the next visible, enabled sibling
        for (child in binding.rootLayout.children) {
            if (child is FocusChainView) {
                // Example: if a FocusChainView is child 2, child 3 is GONE and child 4 is visible
                // and enabled, then child 4 becomes its next focus.
                val indexOfChild = receiver.getBinding().rootLayout.indexOfChild(child)
                val next: View? = if (indexOfChild >= 0) {
                    receiver.getBinding().rootLayout.children.filterIndexed { index, childAt ->
                        index > indexOfChild && childAt.getVisibility() == 0 && childAt.isEnabled()
                    }.firstOrNull()
                } else {
                    null
                }
                // With no later visible, enabled sibling, setNextFocus is not called, so the last
                // view in the chain keeps whatever next focus it had.
                if (next != null) {
                    child.setNextFocus(next)
                }
            }
        }
    }
}
