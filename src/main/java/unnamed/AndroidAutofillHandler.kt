/*
 * Connects autofill nodes in a Compose view to the platform AutofillManager. Construction throws
 * if no AutofillManager is available or the view has no autofill id, and it marks the view
 * important for autofill. addListener reports that a node was exited, and removeListener reports
 * that a node was entered, along with its rounded bounds.
 */
package unnamed

import android.graphics.Rect
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidComposeView

class AndroidAutofillHandler(
    private val view: AndroidComposeView,
    private val autofillTree: EntryMap
) : ChangeObserver {

    private val autofillManager: AutofillManager

    // 原代码从 view.getAutofillId() 获取并缓存，但后续未直接使用，仅作为调用依据
    private val autofillId: AutofillId

    init {
        val manager = view.context.getSystemService(AutofillManager::class.java)
        if (manager == null) {
            Logger2.error("Autofill service could not be located.")
            throw NullPointerException()
        }
        autofillManager = manager

        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, which makes the platform include this view
        // when it builds autofill structure.
        view.setImportantForAutofill(1)
        autofillId = view.autofillId
            ?: throw Failures2.throwError("Required value was null.")
    }

    /**
     * 通知系统该节点已退出自动填充。
     */
    override fun addListener(item: AutofillNode) {
        val authId = item.id
        autofillManager.notifyViewExited(view, authId)
    }

    /**
     * 以节点边界（四舍五入为整数）通知系统进入自动填充；边界未知时报错。
     */
    override fun removeListener(item: AutofillNode) {
        val rect = item.boundingBox
        if (rect != null) {
            val authId = item.id
            // Each edge is rounded on its own, so left 10.5 becomes 11 and right 99.4 becomes 99.
            val intRect = Rect(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
            autofillManager.notifyViewEntered(view, authId, intRect)
        } else {
            Logger2.error("requestAutofill called before onChildPositioned()")
        }
    }
}
