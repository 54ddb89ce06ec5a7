package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.BalanceOverviewStyleable
import unnamed.ClickBinder
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.Document
import unnamed.HelpUploadViewBinding
import org.koin.core.component.KoinComponent
import unnamed.PickerConfigFactory
import unnamed.StringResources
import unnamed.SubTypeFormatter
import unnamed.TypedArrayHelper
import unnamed.TypedArrayValidator
import unnamed.UiConfig
import unnamed.ViewFinder
import org.koin.core.component.inject
import unnamed.setBackgroundColorRes
import unnamed.setTintColor
import unnamed.setVisibleOrGone as setVisible

/**
 * Custom view for uploading documents in the help section.
 *
 * Renders one of the upload states (Empty, Selected, Uploaded, Accepted) with an
 * action button, a document type picker and a cancel action.
 */
class HelpUploadView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), KoinComponent {

    // Inject UI configuration
    private val uiConfig by inject<UiConfig>()
    /**
     * Listener interface for user interactions with the upload view.
     */
    interface Listener {
        fun getSubType()
        fun onCancel()
        fun getSubTypes() {}
    }

    // View binding for all UI components
    val binding: HelpUploadViewBinding

    /**
     * Current view state.
     * Changing this property automatically re-renders the UI.
     */
    var state: State = State.Empty()
        set(value) {
            // The setter re-renders on every assignment, so assigning an equal state still rebinds
            // all views and reapplies constraints.
            field = value
            renderState()
        }

    /** Listener for view interactions */
    var listener: Listener? = null

    /** Main title text (configurable via XML) */
    private var title: String = ""

    /** Optional subtitle text (configurable via XML) */
    private var subtitle: String? = null

    /** Constraints of the inflated layout, captured before the first render */
    private val initialConstraints = ConstraintSet()

    /**
     * Sealed class representing different upload states.
     */
    sealed class State(open val subType: Document.SubType?, open val subTypes: List<Document.SubType>?) {
        /** Empty state - nothing uploaded yet */
        data class Empty(
            override val subType: Document.SubType? = null,
            override val subTypes: List<Document.SubType>? = null
        ) : State(subType, subTypes)

        /** File selected but not yet uploaded */
        data class Selected(
            override val subType: Document.SubType?,
            override val subTypes: List<Document.SubType>?,
            val document: Document
        ) : State(subType, subTypes)

        /** Document uploaded */
        data class Uploaded(
            override val subType: Document.SubType?,
            override val subTypes: List<Document.SubType>?,
            val document: Document
        ) : State(subType, subTypes)

        /** Document accepted */
        data class Accepted(
            override val subType: Document.SubType?,
            override val subTypes: List<Document.SubType>?,
            val document: Document
        ) : State(subType, subTypes)
    }

    init {
        // Inflate the layout
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_help_upload_view,
            this,
            false
        )
        // The layout is inflated with attachToRoot false and added here by hand, so the inflated
        // root becomes this view's only direct child.
        addView(root)

        // A missing child view aborts construction with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Bind views to layout properties
        val backButton = ViewFinder.findChildViewById(R.id.backButton, root) as AppCompatImageView?
            ?: missingView(R.id.backButton)
        val subtitleView = ViewFinder.findChildViewById(R.id.subtitleView, root) as CommonTextView?
            ?: missingView(R.id.subtitleView)
        val iconView = ViewFinder.findChildViewById(R.id.iconView, root) as AppCompatImageView?
            ?: missingView(R.id.iconView)
        val labelView = ViewFinder.findChildViewById(R.id.labelView, root) as CommonTextView?
            ?: missingView(R.id.labelView)
        // The inflated root doubles as both the root view and the root layout in the binding, so
        // background and constraint changes act on the same ConstraintLayout.
        val layout = root as ConstraintLayout
        val actionButton = ViewFinder.findChildViewById(R.id.actionButton, root) as StateButton?
            ?: missingView(R.id.actionButton)
        val titleView = ViewFinder.findChildViewById(R.id.titleView, root) as CommonTextView?
            ?: missingView(R.id.titleView)
        val pickerField = ViewFinder.findChildViewById(R.id.pickerField, root) as CommonPickerField?
            ?: missingView(R.id.pickerField)
        binding = HelpUploadViewBinding(
            layout,
            backButton,
            subtitleView,
            iconView,
            labelView,
            layout,
            actionButton,
            titleView,
            pickerField
        )

        // Parse custom attributes from XML
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                BalanceOverviewStyleable.ATTRS
            )
            // Index 1 is the title attribute and is required; a layout that omits it fails
            // construction here rather than rendering an empty title.
            TypedArrayValidator.checkAttribute(ta, 1)
            title = ta.getString(1) ?: error("Attribute value could not be coerced to String.")
            // Index 0 is the optional subtitle; when absent, subtitle stays null and the subtitle
            // view is hidden in the Empty, Uploaded and Accepted states.
            if (ta.hasValue(0)) {
                subtitle = TypedArrayHelper.getString(context, ta, 0)
            }
            // The typed array is recycled only after both values are read, since reading after
            // recycle is not allowed.
            ta.recycle()
        }

        // Set text content
        binding.titleView.text = title
        subtitle?.let { binding.subtitleView.text = it }

        // Set up click listeners
        ClickBinder.onClick(binding.actionButton) { listener?.getSubType() }
        // The action button and the picker both call getSubType, so tapping either one starts the
        // same flow.
        ClickBinder.onClick(binding.backButton) { listener?.onCancel() }

        // Configure file picker
        binding.pickerField.apply {
            setOnClickAction { listener?.getSubType() }
            setConfig(
                PickerConfigFactory.create(
                    context = context,
                    label = StringResources.get(context, R.string.attach_file),
                    defaultValue = CommonPickerField.Mode.INTERNAL,
                    valueColor = ColorResolver.getColor(context, R.color.friendly_text)
                )
            )
        }

        // Render initial state
        initialConstraints.clone(binding.rootView)
        renderState()
    }

    /**
     * Applies the current state to the UI components.
     */
    fun renderState() {
        val state = state
        val hasSubtitle = subtitle != null

        when (state) {
            // Empty state: Show button with upload prompt
            is State.Empty -> {
                // Show file picker only if subTypes are available
                val showPicker = !state.subTypes.isNullOrEmpty()

                // Empty shows the picker only when subtypes exist; the action button stays valid
                // when there is nothing to choose, or once a subtype is chosen.
                bindState(
                    isTitleVisible = true,
                    isSubtitleVisible = hasSubtitle,
                    isChooseSubType = showPicker,
                    subType = state.subType,
                    isPickerEnabled = true,
                    isBackVisible = false,
                    backgroundColorRes = R.color.upload_background_empty,
                    actionButtonText = R.string.document_accept_validate,
                    // Enable button only if no picker or if a type is selected
                    isActionButtonValid = state.subTypes.isNullOrEmpty() || state.subType != null
                )
            }

            // Selected state: File selected, showing file name
            is State.Selected -> {
                // Selected hides the title and subtitle and shows the back button with the
                // document label in their place.
                bindState(
                    isTitleVisible = false,
                    isSubtitleVisible = false,
                    isChooseSubType = false,
                    subType = state.subType,
                    isPickerEnabled = true,
                    isBackVisible = true,
                    backgroundColorRes = R.color.upload_background_selected,
                    labelText = state.document.label(),
                    actionButtonText = R.string.document_accept_validate,
                    isActionButtonValid = true
                )
            }

            // Uploaded state: Document uploaded, showing status icon
            is State.Uploaded -> {
                // Uploaded and Accepted disable the picker and hide the action button, and show
                // the picker only to display a subtype already set.
                bindState(
                    isIconVisible = true,
                    iconResId = R.drawable.ic_document_pending,
                    iconTintRes = R.color.document_pending_tint,
                    isTitleVisible = true,
                    isSubtitleVisible = hasSubtitle,
                    isChooseSubType = state.subType != null,
                    subType = state.subType,
                    isPickerEnabled = false,
                    isBackVisible = false,
                    backgroundColorRes = R.color.upload_background_completed,
                    actionButtonText = R.string.document_see,
                    isActionButtonValid = false,
                    isActionButtonVisible = false
                )
            }

            // Accepted state: Document accepted, showing success icon
            is State.Accepted -> {
                bindState(
                    isIconVisible = true,
                    iconResId = R.drawable.ic_document_accepted,
                    iconTintRes = R.color.document_accepted_tint,
                    isTitleVisible = true,
                    isSubtitleVisible = hasSubtitle,
                    isChooseSubType = state.subType != null,
                    subType = state.subType,
                    isPickerEnabled = false,
                    isBackVisible = false,
                    backgroundColorRes = R.color.upload_background_completed,
                    actionButtonText = R.string.document_lbl,
                    isActionButtonValid = false,
                    isActionButtonVisible = false
                )
            }
        }
    }

    /**
     * Binds UI components to the current state.
     * Updates visibility, content, and layout of all views.
     */
    private fun bindState(
        isIconVisible: Boolean = false,
        @DrawableRes iconResId: Int = DEFAULT_VARIANT,
        @ColorRes iconTintRes: Int? = null,
        isTitleVisible: Boolean,
        isSubtitleVisible: Boolean,
        isChooseSubType: Boolean,
        subType: Document.SubType?,
        isPickerEnabled: Boolean,
        isBackVisible: Boolean,
        @ColorRes backgroundColorRes: Int,
        labelText: String? = null,
        @StringRes actionButtonText: Int,
        isActionButtonValid: Boolean,
        isActionButtonVisible: Boolean = true
    ) {
        val binding = binding

        // Cache frequently accessed views
        val titleView = binding.titleView
        val actionButton = binding.actionButton
        val iconView = binding.iconView
        val labelView = binding.labelView
        val pickerField = binding.pickerField
        val subtitleView = binding.subtitleView
        val rootView = binding.rootView

        // Update visibility
        titleView.setVisible(isTitleVisible)
        subtitleView.setVisible(isSubtitleVisible)
        binding.backButton.setVisible(isBackVisible)
        // The label shares the back button's visibility, so labelText shows only in states where
        // back is visible.
        labelView.setVisible(isBackVisible)
        iconView.setVisible(isIconVisible)
        pickerField.setVisible(isChooseSubType)
        actionButton.setVisible(isActionButtonVisible)
        pickerField.setEnabled(isPickerEnabled)

        // Set picker value if document type selected
        if (subType != null) {
            val label = SubTypeFormatter.format(subType, context)
            pickerField.setSelectedValue(CommonPickerField.Option(label, subType))
        }

        // Update icon
        iconView.setImageResource(iconResId)
        iconView.setTintColor(iconTintRes)

        // Apply the state background only when the UI config enables it
        if (uiConfig.isUploadEnabled) {
            val backgroundCard = binding.rootLayout
            backgroundCard.setBackgroundColorRes(backgroundColorRes)
        }

        // Adjust title/subtitle margins based on icon visibility
        val defaultConstraints = ConstraintSet()
        defaultConstraints.clone(rootView)
        val margin = context.resources.getDimension(R.dimen.normal_padding).toInt()
        // The title and subtitle start after the icon by normal_padding when it is shown, and sit
        // at the parent start with no margin when it is not.
        if (isIconVisible) {
            // Position text next to icon
            defaultConstraints.connect(titleView.id, 6, iconView.id, 7, margin)
            defaultConstraints.connect(subtitleView.id, 6, iconView.id, 7, margin)
        } else {
            // Left align when no icon
            defaultConstraints.connect(titleView.id, 6, 0, 6)
            defaultConstraints.connect(subtitleView.id, 6, 0, 6)
        }
        defaultConstraints.applyTo(rootView)

        // Adjust action button position based on picker visibility
        val buttonConstraints = ConstraintSet()
        buttonConstraints.clone(rootView)
        // With the picker shown, the button drops below the picker and the subtitle spans to the
        // button's end; otherwise the subtitle stops at the button's start.
        if (isChooseSubType) {
            // Align button with the picker
            buttonConstraints.clear(actionButton.id, 3)
            buttonConstraints.clear(subtitleView.id, 7)
            buttonConstraints.connect(actionButton.id, 4, pickerField.id, 4)
            buttonConstraints.connect(subtitleView.id, 7, actionButton.id, 7)
        } else {
            // Subtitle ends at the button's start
            buttonConstraints.getConstraint(actionButton.id).layout
                .copyFrom(initialConstraints.getConstraint(actionButton.id).layout)
            buttonConstraints.clear(subtitleView.id, 7)
            buttonConstraints.connect(subtitleView.id, 7, actionButton.id, 6)
        }
        buttonConstraints.applyTo(rootView)

        // Adjust picker position based on label visibility
        val labelConstraints = ConstraintSet()
        labelConstraints.clone(rootView)
        // The picker sits below the label when the back button is visible, and below the subtitle
        // otherwise.
        if (isBackVisible) {
            labelConstraints.connect(pickerField.id, 3, labelView.id, 4)
        } else {
            labelConstraints.connect(pickerField.id, 3, subtitleView.id, 4)
        }
        labelConstraints.applyTo(rootView)

        // Set text content
        labelText?.let { labelView.text = it }
        actionButton.setLabel(StringResources.get(context, actionButtonText))
        actionButton.setValid(isActionButtonValid)
    }

    companion object {
        /** Constant for no resource specified */
        const val DEFAULT_VARIANT = 0
    }
}
