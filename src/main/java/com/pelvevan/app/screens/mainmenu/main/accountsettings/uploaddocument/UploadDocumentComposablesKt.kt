/*
 * Renders the upload-documents screen in Compose. UploadDocumentsScreen collects the view model's
 * flows, folds two of them into one overlay flag, and passes plain values to UploadDocumentsCard,
 * which stacks a top bar, the scrolling content and, while the flag is set, a loading overlay. The
 * content picks a card for each document from its selection state through DocumentStateItem. Taps
 * on cards, buttons and the top bar travel back up as UploadDocumentsAction values through one
 * onAction callback. Texts, icons and buttons branch on the ordinal of a cached Brand, and
 * document types map to texts by their enum ordinal.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppIcon
import unnamed.AppTheme
import unnamed.Brand
import unnamed.ButtonComposable
import unnamed.ButtonSize
import unnamed.LoadingIndicator
import unnamed.DocumentCategory
import unnamed.DocumentItem
import unnamed.debounceClickable
import unnamed.TopBar
import unnamed.UploadDocumentEventHandler
import unnamed.TopBarAction
import unnamed.stringResource

/**
 * Resolved on the first read through getBrand and then reused for the rest of the process, so
 * every brand branch in this file sees the same value.
 */
private val brandLazy: Lazy<Brand> = lazy {
    Brand.current()
}

// The first brand reads its texts by key; the other brands use string resources.
@Composable
fun DocumentStatusRow(type: DocumentCategory, onClick: () -> Unit) {
    // The label and status resources are read only by the non-zero brands; brand 0 takes its texts
    // from keys instead.
    val (label, status) = documentStringIds(type)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .border(1.dp, AppTheme.colors.cardBorder, AppTheme.shapes.card)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Brand 0 shows a single caption line, so the icon is centred; other brands show a status
        // paragraph beside a button, so the icon is pinned to the top.
        AppIcon(
            R.drawable.ic_action_success,
            modifier = Modifier.align(
                if (getBrand().ordinal == 0) Alignment.CenterVertically else Alignment.Top
            ),
            size = 24.dp
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (getBrand().ordinal == 0) documentLabelKey(type) else stringResource(label),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyBold
            )
            // Brand 0 shows a fixed approved caption in the success colour, whatever the document
            // type; other brands show the per-type status text from documentStringIds.
            if (getBrand().ordinal == 0) {
                Text(
                    text = stringResource("identity_verification_status_approved"),
                    color = AppTheme.statusColors.success,
                    style = AppTheme.typography.caption
                )
            } else {
                Text(
                    text = stringResource(status),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
            }
        }
        // Only non-zero brands offer a re-upload button on an accepted document; for brand 0 the
        // card is display-only and onClick is never used.
        if (getBrand().ordinal != 0) {
            ButtonComposable(
                text = stringResource(R.string.upload_file),
                size = ButtonSize.Small,
                onClick = onClick
            )
        }
    }
}

/**
 * Stacks the contact footer above the submit button, 16dp apart. The button stays visible but
 * disabled when submitEnabled is false, and both controls only forward an action to onAction.
 */
@Composable
fun ActionButtonRow(
    submitEnabled: Boolean,
    onAction: (UploadDocumentsAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ContactUsFooter(onClick = { onAction(UploadDocumentsAction.ContactSupport) })
        ButtonComposable(
            modifier = Modifier.fillMaxWidth(),
            enabled = submitEnabled,
            text = stringResource(R.string.submit_review),
            onClick = { onAction(UploadDocumentsAction.Submit) }
        )
    }
}

@Composable
fun UploadDocumentsContent(
    isVerifiedUser: Boolean,
    editEnabled: Boolean,
    documents: List<DocumentItem>?,
    submitEnabled: Boolean,
    onAction: (UploadDocumentsAction) -> Unit
) {
    // The padding comes after verticalScroll, so it is applied to the scrolled content rather than
    // to the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(
            text = if (getBrand().ordinal == 0) {
                stringResource("identity_verification_title")
            } else {
                stringResource(R.string.upload_profile_images)
            },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )
        // Brand 0 always uses its key text. Other brands pick by editEnabled: true shows the
        // more-information-needed text, false shows the unverified-upload info.
        val description = if (getBrand().ordinal == 0) {
            stringResource("identity_verification_description")
        } else if (editEnabled) {
            stringResource(R.string.more_identification_information_needed)
        } else {
            stringResource(R.string.unverified_upload_documents_info)
        }
        // When the resolved description is empty, its Text is left out, so no empty line or extra
        // 24dp gap appears.
        if (description.isNotEmpty()) {
            Text(
                text = description,
                color = AppTheme.colors.textSecondary,
                style = if (getBrand().ordinal == 0) {
                    AppTheme.typography.bodySmall
                } else {
                    AppTheme.typography.body
                }
            )
        }
        // A null list renders no cards and no buttons, only the trailing spacer. An empty list
        // still goes to DocumentList, which decides whether to show the no-document text.
        if (documents != null) {
            DocumentList(
                isVerified = isVerifiedUser,
                documents = documents,
                onSelect = { type -> onAction(UploadDocumentsAction.DocumentTypeSelected(type)) },
                onRemove = { type -> onAction(UploadDocumentsAction.ClearSelectedDocumentType(type)) }
            )
            // The contact and submit row appears only when there is at least one document and the
            // overlay flag is false. Either an empty list or an active loading overlay hides it.
            if (documents.isNotEmpty() && !isVerifiedUser) {
                Spacer(modifier = Modifier.weight(1f))
                ActionButtonRow(submitEnabled, onAction)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ContactUsFooter(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource("contact_us_text"),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmall
        )
        // The link uses debounceClickable with 600L, the same figure every clickable modifier in
        // this file uses.
        Text(
            text = stringResource("contact_us"),
            modifier = Modifier.debounceClickable(600L, onClick),
            color = AppTheme.colors.link,
            style = AppTheme.typography.bodyBold
        )
    }
}

@Composable
fun DocumentStateItem(
    type: DocumentCategory,
    state: DocumentSelectionState?,
    onSelect: (DocumentCategory) -> Unit,
    onRemove: (DocumentCategory) -> Unit
) {
    // Accepted maps to a status card, Uploaded to a pending card, Selected to the chosen file's
    // name with a remove control, and Empty and Rejected both to the rejection block. Only
    // Rejected turns on its rejected texts. Every card's main tap calls onSelect with the type;
    // only Selected can call onRemove.
    when (state) {
        is DocumentSelectionState.Accepted -> DocumentStatusRow(type = type, onClick = { onSelect(type) })
        is DocumentSelectionState.Empty -> DocumentRejectionBlock(type = type, onUploadClick = { onSelect(type) })
        is DocumentSelectionState.Selected -> UploadedFileRow(
            name = state.document.file.name,
            onClick = { onSelect(type) },
            onRemove = { onRemove(type) }
        )
        is DocumentSelectionState.Uploaded -> DocumentPendingRow(type = type, onClick = { onSelect(type) })
        is DocumentSelectionState.Rejected -> DocumentRejectionBlock(
            type = type,
            showRejectedText = true,
            onUploadClick = { onSelect(type) }
        )
        // A document with no state yet draws nothing.
        null -> {}
    }
}

@Composable
fun DocumentList(
    isVerified: Boolean,
    documents: List<DocumentItem>,
    onSelect: (DocumentCategory) -> Unit,
    onRemove: (DocumentCategory) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The no-document text shows only when the list is empty and the flag is false. An empty
        // list with the flag true renders an empty column, which is hidden under the overlay.
        if (documents.isEmpty() && !isVerified) {
            Text(
                text = stringResource("no_document_app_text"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyBold
            )
        } else {
            // Items follow list order. Each takes its type and state from the entry and shares the
            // same two callbacks.
            documents.forEach { document ->
                DocumentStateItem(
                    type = document.type,
                    state = document.state,
                    onSelect = onSelect,
                    onRemove = onRemove
                )
            }
        }
    }
}

@Composable
fun UploadedFileRow(
    name: String,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .border(1.dp, AppTheme.colors.cardBorder, AppTheme.shapes.card)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The delete icon leads the row and calls onRemove. Its null contentDescription gives it
        // no spoken label.
        Image(
            painter = painterResource(R.drawable.ic_delete_file),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .debounceClickable(600L) { onRemove() }
        )
        // Weight 1f gives the file name all the width left over, which keeps the button at the
        // row's end.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium
        )
        // Both branches call the same onClick and differ only in where the button label comes
        // from.
        if (getBrand().ordinal == 0) {
            ButtonComposable(
                text = stringResource("identity_verification_action_upload"),
                size = ButtonSize.Small,
                onClick = onClick
            )
        } else {
            ButtonComposable(
                text = stringResource(R.string.upload_file),
                size = ButtonSize.Small,
                onClick = onClick
            )
        }
    }
}

/**
 * Serves two states. Empty passes showRejectedText false and gets a plain upload card. Rejected
 * passes true, which adds the rejected icon, the brand-0 rejection caption and the upload-again
 * label.
 */
@Composable
fun DocumentRejectionBlock(
    modifier: Modifier = Modifier,
    type: DocumentCategory,
    showRejectedText: Boolean = false,
    onUploadClick: () -> Unit
) {
    val (label, status) = documentStringIds(type)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .border(1.dp, AppTheme.colors.cardBorder, AppTheme.shapes.card)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without the rejected flag the row has no icon, so the text column starts at the padding
        // edge.
        if (showRejectedText) {
            AppIcon(R.drawable.ic_document_rejected, size = 24.dp)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (getBrand().ordinal == 0) documentLabelKey(type) else stringResource(label),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyBold
            )
            // For brand 0 a non-rejected card shows the label alone. Other brands always add the
            // per-type status text, whether or not the document was rejected.
            if (getBrand().ordinal == 0) {
                if (showRejectedText) {
                    Text(
                        text = stringResource("identity_verification_status_rejected_text"),
                        color = AppTheme.statusColors.error,
                        style = AppTheme.typography.caption
                    )
                }
            } else {
                Text(
                    text = stringResource(status),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
            }
        }
        // Brand 0 picks its label from the flag. Other brands use one upload label for both
        // states.
        if (getBrand().ordinal == 0) {
            ButtonComposable(
                text = stringResource(
                    if (showRejectedText) {
                        "identity_verification_action_upload_again"
                    } else {
                        "identity_verification_action_upload"
                    }
                ),
                size = ButtonSize.Small,
                onClick = onUploadClick
            )
        } else {
            ButtonComposable(
                text = stringResource(R.string.upload_file),
                size = ButtonSize.Small,
                onClick = onUploadClick
            )
        }
    }
}

@Composable
fun UploadDocumentsScreen(viewModel: UploadDocumentViewModel) {
    // No initial value is passed here, so the first composition uses the state flow's current
    // value.
    val state by viewModel.stateFlow.asStateFlow().collectAsState()
    // Starts as true, so the overlay shows until loadingFlow emits false.
    val verifiedUser by viewModel.loadingFlow.collectAsState(initial = true)
    val busy by viewModel.screenLoading.observeAsState(initial = false)
    // Starts as true; this flow's value decides the description text, while state.canSubmit drives
    // the submit button.
    val editEnabled by viewModel.submitEnabledFlow.collectAsState(initial = true)
    // True when either source is true. For example, loadingFlow false with screenLoading true
    // still keeps the overlay up and hides the submit row.
    val isVerifiedUser = verifiedUser || busy

    UploadDocumentsCard(
        isVerifiedUser = isVerifiedUser,
        documents = state.documents,
        editEnabled = editEnabled,
        submitEnabled = state.canSubmit,
        onAction = remember(viewModel) { UploadDocumentEventHandler(viewModel) }
    )
}

@Composable
fun UploadDocumentsCard(
    isVerifiedUser: Boolean,
    documents: List<DocumentItem>?,
    editEnabled: Boolean,
    submitEnabled: Boolean,
    onAction: (UploadDocumentsAction) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                modifier = Modifier.background(AppTheme.colors.background),
                showBack = true,
                onAction = { event -> onAction(if (event == TopBarAction.Back) UploadDocumentsAction.Back else UploadDocumentsAction.Close) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            UploadDocumentsContent(
                isVerifiedUser = isVerifiedUser,
                editEnabled = editEnabled,
                documents = documents,
                submitEnabled = submitEnabled,
                onAction = onAction
            )
        }
        // The overlay is composed after the column inside the Box, so it is drawn above the
        // content.
        if (isVerifiedUser) {
            // Covers the screen and swallows clicks while the indicator is shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .debounceClickable(600L) {},
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
        }
    }
}

@Composable
fun DocumentPendingRow(type: DocumentCategory, onClick: () -> Unit) {
    val (label, status) = documentStringIds(type)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .border(1.dp, AppTheme.colors.cardBorder, AppTheme.shapes.card)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each brand has its own pending icon. The alignment rule matches DocumentStatusRow:
        // centred for brand 0, top-aligned beside a paragraph for the others.
        AppIcon(
            if (getBrand().ordinal == 0) R.drawable.ic_document_pending_alt else R.drawable.ic_document_pending_brand,
            modifier = Modifier.align(
                if (getBrand().ordinal == 0) Alignment.CenterVertically else Alignment.Top
            ),
            size = 24.dp
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (getBrand().ordinal == 0) documentLabelKey(type) else stringResource(label),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyBold
            )
            // Brand 0 shows a pending caption in the warning colour; other brands show the
            // per-type status text.
            if (getBrand().ordinal == 0) {
                Text(
                    text = stringResource("identity_verification_status_pending_text"),
                    color = AppTheme.statusColors.warning,
                    style = AppTheme.typography.caption
                )
            } else {
                Text(
                    text = stringResource(status),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
            }
        }
        // As on accepted cards, only non-zero brands let a pending document be uploaded again.
        if (getBrand().ordinal != 0) {
            ButtonComposable(
                text = stringResource(R.string.upload_file),
                size = ButtonSize.Small,
                onClick = onClick
            )
        }
    }
}

@Composable
fun documentLabelKey(type: DocumentCategory): String {
    // Selects by ordinal, so any reordering of or addition to DocumentCategory entries must be
    // mirrored here and in documentStringIds; an ordinal above 8 throws.
    val key = when (type.ordinal) {
        // For example, ordinal 4 falls into the payment-proof group, while 5 and 8 share the
        // residence key.
        0, 1, 2 -> "required_document_image_id_label"
        3, 4, 6, 7 -> "required_document_image_payment_proof_label"
        5, 8 -> "required_document_image_residence_label"
        else -> throw NoWhenBranchMatchedException()
    }
    return stringResource(key)
}

/**
 * The first call runs Brand.current() under lazy's default synchronized mode. Every later call
 * returns that same instance.
 */
fun getBrand(): Brand = brandLazy.value

// Label and status text resources for each document type.
fun documentStringIds(type: DocumentCategory): Pair<Int, Int> {
    // Keyed by ordinal; an ordinal above 8 throws. The first resource is the label and the second
    // the status. For example, ordinals 4 and 6 both yield the payment-proof pair. Unlike
    // documentLabelKey, this function is not composable, so it can be called outside composition.
    return when (type.ordinal) {
        0 -> R.string.upload_image_residence to R.string.upload_image_residence_description
        1, 2 -> R.string.register_documentsubtypeid_identity_card to R.string.upload_document_identity_status
        3 -> R.string.upload_image_proving_income to R.string.image_proving_income_description
        4, 6 -> R.string.upload_image_payment_proof to R.string.image_payment_proof_description
        5, 8 -> R.string.upload_document_composables_upload_image_residence to R.string.image_residence_description
        7 -> R.string.upload_credit_card_proof to R.string.upload_credit_card_proof_header
        else -> throw NoWhenBranchMatchedException()
    }
}
