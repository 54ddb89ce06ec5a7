/*
 * A vertical-or-horizontal container that stacks status cards. Each addInfoBarMessage call builds
 * a request under a fresh random id, stores the card in infoBarViews under that id and adds it as
 * a child. When a duration is given, it also schedules a removal task. The returned id is the key
 * that both callers and the remove action use.
 */
package com.pelvevan.featurecommon.view.infobar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Objects
import java.util.UUID
import unnamed.InfoBarRemoveAction
import unnamed.InfoBarRequest
import unnamed.InfoBarType
import unnamed.RemoveInfoBarTask
import unnamed.StatusCardView
import unnamed.ToastDuration

class InfoBarLayoutView : LinearLayout {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    @JvmField
    val infoBarViews: HashMap<String, StatusCardView> = HashMap()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE_ATTR)

    fun addInfoBarMessage(
        type: InfoBarType,
        text: String,
        isDismissable: Boolean,
        toastDuration: ToastDuration?,
        onDismiss: (() -> Unit)?
    ): String {
        val id: String = UUID.randomUUID().toString()
        // A null onDismiss is replaced with an empty lambda, so the remove action always has a
        // callback.
        val request = InfoBarRequest(id, type, text, isDismissable, InfoBarRemoveAction(onDismiss ?: {}, this, id))
        val infoBarView = StatusCardView(Objects.requireNonNull(context), request)
        infoBarViews[id] = infoBarView
        addView(infoBarView)

        if (toastDuration != null) {
            // The delay is toastDuration.millis. When no duration is given, no removal is posted.
            postDelayed(RemoveInfoBarTask(this, request), toastDuration.millis)
        }

        return id
    }
}
