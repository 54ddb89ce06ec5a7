/*
 * Builds a horizontal LinearLayout in code, with a white TextView that takes all spare width (zero
 * width, weight 1) followed by a wrap-content Button. The setters only write through to these two
 * child views or to the background. setType changes the background colour and nothing else, so the
 * text stays white for every type. The init block applies Action, so a banner shown before any
 * setType call has Action's colour.
 */
package com.pelvevan.app.screens.lobby.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The lobby's banner above the content (activity_lobby's `banner`): a line of text and one action
 * button; [BannerType] picks its colours.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Each entry carries an opaque colour made by Color.rgb, used as-is for the whole banner
     * background.
     */
    enum class BannerType(val background: Int) {
        Action(Color.rgb(0x15, 0x65, 0xC0)),
        VerificationReminder(Color.rgb(0xF2, 0x9D, 0x0B)),
    }

    private val textView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val actionButton = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setType(BannerType.Action)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setActionButtonText(text: String) {
        actionButton.text = text
    }

    fun setType(type: BannerType) {
        setBackgroundColor(type.background)
    }

    /**
     * Each call replaces the button's earlier listener, and the wrapper drops the clicked View.
     */
    fun setActionListener(listener: () -> Unit) {
        actionButton.setOnClickListener { listener() }
    }
}
