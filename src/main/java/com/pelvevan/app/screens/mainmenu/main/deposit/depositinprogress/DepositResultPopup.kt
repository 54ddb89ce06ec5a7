/*
 * Builds a result dialog in code, a white vertical column of image, title, text, primary button
 * and close button, and shows it centred in a focusable PopupWindow. The buttons only call the
 * lambdas passed in. Nothing here dismisses the popup, so the caller keeps the returned window to
 * dismiss it.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.pelvevan.app.R

/**
 * Shows a deposit's result over [rootView]: the image, the title, the text, the primary button and
 * a close button.
 */
fun Activity.showResultPopup(
    context: Context,
    rootView: View?,
    title: String,
    text: String,
    image: Drawable?,
    primaryButtonText: String,
    primaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
): PopupWindow {
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(context.getColor(android.R.color.white))
        // A null image leaves the ImageView empty, but it still takes its place in the column.
        addView(ImageView(context).apply { setImageDrawable(image) })
        addView(TextView(context).apply { this.text = title })
        addView(TextView(context).apply { this.text = text })
        addView(Button(context).apply { this.text = primaryButtonText; setOnClickListener { primaryButtonClick() } })
        // Only the close label comes from the app's string resources; the other texts arrive
        // already resolved.
        addView(Button(context).apply { this.text = context.getString(R.string.close); setOnClickListener { onCloseClick() } })
    }
    return PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        // With no rootView the popup anchors to the Activity's decor view. Offsets 0, 0 keep it at
        // the exact centre.
        showAtLocation(rootView ?: window.decorView, Gravity.CENTER, 0, 0)
    }
}
