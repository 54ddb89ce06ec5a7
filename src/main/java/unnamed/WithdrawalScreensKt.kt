/*
 * Compose screens for withdrawal requests. WithdrawalList passes whether the list has items, enter
 * and exit specs, and a content lambda to d.c. WithdrawalDetails lays out one request as a row,
 * and WithdrawalCancelButton renders that row's outlined cancel button. Each function merges
 * per-parameter change bits into dirty, skips its body when nothing changed, and registers a
 * restart block with its original arguments. WithdrawalDetails emits its row and nested column
 * nodes by hand and closes each node and replace group with end in reverse order of opening.
 */
package unnamed

import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

private val lazyInit = lazy(WithdrawalInitializer(0))

fun WithdrawalList(
    list: List<WithdrawalRequest>,
    onCancel: (WithdrawalRequest) -> Unit,
    onRedirect: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-195607859)
    // The list field is taken from changed when the caller filled it. Otherwise bit 8 picks
    // changedInstance over changed, and the result becomes 4 (changed) or 2 (unchanged).
    var dirty = if ((changed and 6) == 0) {
        val listChanged = if ((changed and 8) == 0) {
            restartComposer.changed(list)
        } else {
            restartComposer.changedInstance(list)
        }
        (if (listChanged) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCancel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onRedirect)) 256 else 128)
    }
    // Skips only when bit 0 is clear and all three fields report unchanged: 2|16|128 is 146, the
    // value that masking with 0x93 then leaves.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The content lambda is remembered under a fixed key and captures all three parameters;
        // the first argument is whether the list has any items.
        androidx.compose.animation.d.c(
            list.isNotEmpty(),
            null,
            EnterExitSpecs.enter(null, 3),
            EnterExitSpecs.exit(null, 3),
            null,
            ComposableLambdas.rememberLambda(
                -1319794267,
                WithdrawalListContent(list, onCancel, onRedirect),
                restartComposer
            ),
            restartComposer,
            200064,
            18
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart block is built from the original changed value rather than from dirty.
        scope.block = WithdrawalListRestart(list, onCancel, onRedirect, changed)
    }
}

fun WithdrawalCancelButton(
    changed: Int,
    composer: Composer,
    modifier: androidx.compose.ui.Modifier,
    onCancel: () -> Unit,
    enabled: Boolean
) {
    val restartComposer = composer.startRestartGroup(1663592086)
    // Fields follow the order onCancel, enabled, modifier, not the parameter list: onCancel in
    // bits 1–3, enabled in bits 4–6, modifier in bits 7–9.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(onCancel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedFlag(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
    }
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val type = AppTheme.typography(restartComposer).button
        // The flags argument moves each field into renderButton's own layout. Modifier drops from
        // bits 7–9 to bits 1–3 as the first argument. Enabled stays in bits 4–6 as the second.
        // OnCancel moves from bits 1–3 to bits 28–30, the field of the tenth argument.
        ButtonComposables.renderButton(
            modifier,
            enabled,
            R.string.cancel,
            0,
            ButtonStyle2.Outlined,
            type,
            Dimension(Float.NaN),
            null,
            null,
            onCancel,
            true,
            0L,
            0L,
            restartComposer,
            ((dirty shr 6) and 0xe) or 0x186000 or (dirty and 0x70) or ((dirty shl 27) and 0x70000000),
            6,
            14728
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = CancelButtonRestart(changed, modifier, onCancel, enabled)
    }
}

@Suppress("UNCHECKED_CAST")
fun WithdrawalDetails(
    request: WithdrawalRequest,
    onCancel: () -> Unit,
    redirectHandler: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(1109530338)
    // Each parameter is compared with changedInstance whatever the caller put in changed, and
    // every result is merged into dirty directly.
    val dirty = (if (restartComposer.changedInstance(request)) 4 else 2) or changed or
        (if (restartComposer.changedInstance(onCancel)) 32 else 16) or
        (if (restartComposer.changedInstance(redirectHandler)) 256 else 128)
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = androidx.compose.ui.Modifier
        val rowModifier = modifier.fillMaxWidth(1.0f)
        val verticalAlignment = Alignments.centerVertically
        // The row fills the available width, starts children at the horizontal start and centers
        // them vertically.
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.horizontalStart, verticalAlignment, restartComposer, 48)
        val rowKeyHash = restartComposer.compoundKeyHash
        val rowLocals = restartComposer.currentCompositionLocalMap()
        val rowMaterialized = restartComposer.materializeModifier(rowModifier)
        val constructor = UiNode.constructor
        // Each node follows the same sequence: start the reusable node, then create it when
        // inserting or reuse the existing one. After that come the measure policy, composition
        // locals, key hash and modifier, all before any child content.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = UiNode.setMeasurePolicy
        NodeUpdater.set(restartComposer, rowPolicy, setMeasurePolicy)
        val setLocalMap = UiNode.setCompositionLocalMap
        NodeUpdater.set(restartComposer, rowLocals, setLocalMap)
        val setKeyHash = UiNode.setCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered hash differs.
        if (restartComposer.inserting || restartComposer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateCompositeKeyHash(rowKeyHash, restartComposer, rowKeyHash, setKeyHash)
        }
        val setModifier = UiNode.setModifier
        NodeUpdater.set(restartComposer, rowMaterialized, setModifier)
        AppTheme.dimensions(restartComposer)
        Spacers.spacer(restartComposer, modifier.width(Dp(12.0f)))
        val rowScope = RowScopeObject
        // The column takes weight 1 with fill, so it shares the leftover row width with the
        // weighted amount text and the cancel button.
        val columnModifier = rowScope.weight(modifier, 1.0f, true)
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.verticalTop, Alignments.start, restartComposer, 0)
        val columnKeyHash = restartComposer.compoundKeyHash
        val columnLocals = restartComposer.currentCompositionLocalMap()
        val columnMaterialized = restartComposer.materializeModifier(columnModifier)
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(restartComposer, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(restartComposer, columnLocals, setLocalMap)
        if (restartComposer.inserting || restartComposer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateCompositeKeyHash(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(restartComposer, columnMaterialized, setModifier)
        val currentContent = AppTheme.colors(restartComposer).contentPrimary
        val labeled = AppTheme.typography(restartComposer).subtitle
        // The title is a formatted string resource with request.id as its only argument.
        TextComposables.text(
            ComposeHelpers.stringResource(2132084535, arrayOf<Any>(request.id), restartComposer, 0),
            null, currentContent, 0L, 0L, null, 0L, 0, false, 0, 0, null, labeled, restartComposer, 0, 0, 65530
        )
        val content2 = AppTheme.colors(restartComposer).contentSecondary
        val labeled2 = AppTheme.typography(restartComposer).caption
        TextComposables.text(
            request.bankAccount,
            null, content2, 0L, 0L, null, 0L, 0, false, 0, 0, null, labeled2, restartComposer, 0, 0, 65530
        )
        val redirectUrl = request.redirectUrl
        // Each branch uses its own replace-group key, so gaining or losing a redirect URL replaces
        // the group's contents rather than reusing them.
        if (redirectUrl == null) {
            restartComposer.startReplaceGroup(-14126850)
            restartComposer.end(false)
        } else {
            restartComposer.startReplaceGroup(-14126849)
            val linkColor = AppTheme.colors(restartComposer).contentAccent
            val linkStyle = AppTheme.typography(restartComposer).caption
            val linkText = ComposeHelpers.stringResource(R.string.withdraw_approve_redirect, arrayOf<Any>(), restartComposer, 0)
            // The click handler is rebuilt when redirectHandler's field in dirty is exactly 256
            // (reported changed) or when redirectUrl differs; an unchanged handler leaves 128
            // there, so then only a new URL forces a rebuild.
            val handlerChanged = ((dirty and 0x380) == 256) or restartComposer.changed(redirectUrl)
            var onClick = restartComposer.rememberedValue()
            if (handlerChanged || onClick === Composer.Empty) {
                onClick = RedirectClick(redirectUrl, redirectHandler)
                restartComposer.updateRememberedValue(onClick)
            }
            // The remembered handler is passed to throttledClickable together with 600.
            TextComposables.text(
                linkText,
                ComposeHelpers.throttledClickable(modifier, 600L, onClick as () -> Unit),
                linkColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, linkStyle, restartComposer, 0, 0, 65528
            )
            restartComposer.end(false)
        }
        // Closes the column node; the spacer, amount and cancel button are then added directly to
        // the row.
        restartComposer.end(true)
        AppTheme.dimensions(restartComposer)
        Spacers.spacer(restartComposer, modifier.width(Dp(12.0f)))
        val content3 = AppTheme.colors(restartComposer).contentPrimary
        val labeled3 = AppTheme.typography(restartComposer).emphasis
        TextComposables.text(
            request.amount,
            rowScope.weight(modifier, 1.0f, true),
            content3, 0L, 0L, TextStyle(6), 0L, 0, false, 0, 0, null, labeled3, restartComposer, 0, 0, 65016
        )
        // The cancel button appears only when there is no redirect URL, and it is disabled once
        // isCancelRequested is true.
        if (request.redirectUrl == null) {
            restartComposer.startReplaceGroup(-1220960378)
            AppTheme.dimensions(restartComposer)
            Spacers.spacer(restartComposer, modifier.width(Dp(12.0f)))
            // Shifting dirty right by 3 moves onCancel's field from bits 4–6 into bits 1–3, where
            // WithdrawalCancelButton reads it: an unchanged onCancel (16) arrives as 2, so the
            // button does not compare it again.
            WithdrawalCancelButton(
                (dirty shr 3) and 0xe,
                restartComposer,
                rowScope.weight(modifier, 1.0f, true),
                onCancel,
                request.isCancelRequested.not()
            )
            restartComposer.end(false)
        } else {
            restartComposer.startReplaceGroup(-1220685532)
            restartComposer.end(false)
        }
        // Closes the row node.
        restartComposer.end(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = WithdrawalDetailsRestart(request, onCancel, redirectHandler, changed)
    }
}
