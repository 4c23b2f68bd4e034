/*
 * Builds the dialog's whole view in onCreate from constructor values: window setup, an animation
 * chosen by type, then each text and button shown or hidden by whether its value is null. The
 * Builder sets only the title and the positive colours and passes null for everything else. A
 * built dialog therefore shows its title and animation but no description and no buttons, because
 * buttons with null text are hidden.
 */
package com.dortanix.keyboard.sms.utils.lottiedialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.dortanix.keyboard.sms.databinding.ViewAlertDialogBinding

/**
 * Dialog on view_alert_dialog: the animation of its type, a title, a description and up to three
 * buttons. A text or button left null stays hidden.
 */
class LottieAlertDialog(
    context: Context,
    private val type: Int,
    private val title: String?,
    private val description: String?,
    private val positiveText: String?,
    private val negativeText: String?,
    private val noneText: String?,
    private val positiveListener: ((LottieAlertDialog) -> Unit)?,
    private val negativeListener: ((LottieAlertDialog) -> Unit)?,
    private val noneListener: ((LottieAlertDialog) -> Unit)?,
    private val positiveButtonColor: Int?,
    private val positiveTextColor: Int?,
    private val negativeButtonColor: Int?,
    private val negativeTextColor: Int?,
    private val noneButtonColor: Int?,
    private val noneTextColor: Int?,
    private val cancelable: Boolean?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, which the platform otherwise rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ViewAlertDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transparent window background lets the layout's own shape show without a frame
        // around it.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A null cancelable is treated as true, so back dismisses the dialog.
        setCancelable(cancelable ?: true)
        if (type == DialogTypes.TYPE_DOWNLOADING) {
            binding.lAnimation.setAnimation("loading.json")
            // The animation loops until the dialog goes; any other type hides animationView
            // instead.
            binding.lAnimation.repeatCount = LottieDrawable.INFINITE
            binding.lAnimation.playAnimation()
        } else {
            binding.animationView.visibility = View.GONE
        }
        showText(binding.tvTitle, title)
        showText(binding.tvDescription, description)
        showButton(binding.btnPositive, positiveText, positiveListener, positiveButtonColor, positiveTextColor)
        showButton(binding.btnNegative, negativeText, negativeListener, negativeButtonColor, negativeTextColor)
        showButton(binding.btnNone, noneText, noneListener, noneButtonColor, noneTextColor)
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        // Only null hides a view; an empty string still shows it.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    private fun showButton(button: Button, text: String?, listener: ((LottieAlertDialog) -> Unit)?,
                           buttonColor: Int?, textColor: Int?) {
        showText(button, text)
        buttonColor?.let { button.setBackgroundColor(it) }
        textColor?.let { button.setTextColor(it) }
        // A tap never dismisses the dialog by itself. The listener gets the dialog and must
        // dismiss it, and a null listener makes the tap do nothing.
        button.setOnClickListener { listener?.invoke(this) }
    }

    class Builder(private val context: Context, private val type: Int) {
        private var title: String? = null
        private var positiveButtonColor: Int? = null
        private var positiveTextColor: Int? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setPositiveButtonColor(color: Int): Builder = apply { positiveButtonColor = color }

        fun setPositiveTextColor(color: Int): Builder = apply { positiveTextColor = color }

        fun build(): LottieAlertDialog = LottieAlertDialog(
            context, type, title, null, null, null, null, null, null, null,
            positiveButtonColor, positiveTextColor, null, null, null, null, null
        )
    }
}
