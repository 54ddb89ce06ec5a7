/*
 * Binds the personal data form to PersonalDataViewModel. Field values, checks, pickers, address
 * matches and the save button's state flow from the view model into the views. Input, taps, picks
 * and the save click flow back through onField, onAction, onAddressPicked and save. NavigateBack
 * is handed to PersonalDataInvoker, and ShowExitDialog navigates to the success destination.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldata

import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.CardItem
import unnamed.FieldKey
import unnamed.FormFieldBinder
import unnamed.NavigationHelper
import unnamed.PersonalDataBinding
import unnamed.PersonalDataDialogFunction
import unnamed.PersonalDataErrorHandler
import unnamed.PersonalDataInvoker
import unnamed.PersonalDataListBinder
import unnamed.PersonalDataSaveAction
import unnamed.PersonalDataShowDialog
import unnamed.PhoneCodeDialog
import unnamed.observeInFragment
import unnamed.setDebouncedClickListener
import unnamed.showDatePicker

/**
 * The account's personal data, from the account settings' personal data row: the fields the
 * operator lets the player change, typed or picked (birth date, province, gender), the address
 * looked up as it is typed; the save button sends the changes and the change's success follows.
 */
class PersonalDataFragment : BaseViewBindingFragment<PersonalDataViewModel, PersonalDataBinding>(PersonalDataBinding::inflate) {

    override val viewModel: PersonalDataViewModel by viewModel()
    /**
     * Created on first use and kept for the fragment's life, not the view's; it works on whichever
     * binding.content it is given.
     */
    val presenter: FormFieldBinder by lazy { FormFieldBinder() }

    /** The address lookup's matches under the fields, as long as the view lives. */
    var adapter: PersonalDataAdapter? = null

    override fun setupViews() {
        // Each tapped match goes to onAddressPicked, which fills the address fields from it.
        adapter = PersonalDataAdapter { viewModel.onAddressPicked(it) }
        binding.content.fieldsList.layoutManager = LinearLayoutManager(requireContext())
        binding.content.fieldsList.adapter = adapter
        binding.saveButton.setDebouncedClickListener { viewModel.save() }
    }

    /**
     * The RecyclerView and the field both let go of the adapter before the base teardown, so the
     * adapter and its callback into the view model are not held past the view.
     */
    override fun onDestroyView() {
        binding.content.fieldsList.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val form = viewModel.fieldState
        // Each time the visible fields are published, observers are attached for every field's
        // value and check. The fields are then bound, with onAction for picker taps and onField
        // for input.
        observeInFragment(this, form.fieldVisibilityState) { fields ->
            for ((key, value) in form.fieldValues) {
                observeInFragment(this, value) { presenter.applyValue(binding.content, key, it) }
            }
            for (entry in form.fieldValidations.entries) {
                // Each check result goes to PersonalDataSaveAction together with its field's
                // entry.
                observeInFragment(this, entry.value) { PersonalDataSaveAction(this, entry).invoke(it) }
            }
            presenter.bindFields(this, binding.content, fields, viewModel::onAction, viewModel::onField)
        }
        // The range's first and second values bound the date picker. The picked date comes back as
        // the birth date, the same way typed input does.
        observeInFragment(this, form.dateRangeState) { range ->
            showDatePicker(range.first, range.second) { viewModel.onField(FieldKey.DateOfBirth, it) }
        }
        // The province and gender lists open their dialogs, the address matches fill the list, and
        // a failed load goes to PersonalDataErrorHandler.
        observeInFragment(this, form.regionListState, PersonalDataDialogFunction(this))
        observeInFragment(this, form.genderListState, PersonalDataShowDialog(this))
        observeInFragment(this, form.suggestionsState, PersonalDataListBinder(this))
        observeInFragment(this, viewModel.loadErrors, PersonalDataErrorHandler(this))
        observeInFragment(this, viewModel.saveEnabled) { binding.saveButton.isEnabled = it }
        observeInFragment(this, viewModel.navigationChannel) {
            when (it) {
                PersonalDataViewModel.Navigation.NavigateBack -> PersonalDataInvoker(this).invoke()
                PersonalDataViewModel.Navigation.ShowExitDialog ->
                    NavigationHelper.navigate(findNavController(), R.id.action_personalData_to_success)
            }
        }
    }

    /** A failure to load the fields: the error dialog, whose retry loads them again and whose close leaves. */
    fun handleError(error: Throwable, retry: () -> Any?, close: () -> Any?) = showErrorDialog(error, { close() }, { retry() })

    /** The rows of the address lookup's matches; a tapped one fills the address. */
    class PersonalDataAdapter(private val onPick: (CardItem) -> Unit) : ListAdapter<Any?, PersonalDataAdapter.Row>(Same) {
        class Row(val view: TextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

        override fun onBindViewHolder(holder: Row, position: Int) {
            /**
             * Items of any other type, and entries with no address, show an empty row whose tap
             * does nothing.
             */
            val address = (getItem(position) as? PhoneCodeDialog.Item.Entry)?.address
            /**
             * Example: text "Main St 1" and description "Springfield" show as "Main St 1
             * Springfield".
             */
            holder.view.text = address?.let { "${it.text} ${it.description}" }.orEmpty()
            holder.view.setOnClickListener { address?.let(onPick) }
        }

        // Both checks use equals, so an edited item counts as a new one: DiffUtil removes the old
        // row and inserts a new one instead of rebinding it.
        private object Same : DiffUtil.ItemCallback<Any?>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
