/*
 * Inflates dialog_version_update into a view binding and wires its two buttons. The base dialog
 * calls onCreateView before setUiBeforShow, and that order matters because binding is set only in
 * onCreateView.
 */
package com.quamenix.ride.ui.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogVersionUpdateBinding
import com.flyco.dialog.widget.base.BaseDialog

/**
 * Tells the user a newer app version exists. Confirm opens the app's store page (the store app,
 * or the Play web page when none is installed); cancel only closes the dialog.
 */
class VersionUpdateDialog(context: Context) : BaseDialog<VersionUpdateDialog>(context) {
    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogVersionUpdateBinding

    override fun onCreateView(): View {
        binding = DialogVersionUpdateBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null)
        )
        return binding.root
    }

    override fun setUiBeforShow() {
        widthScale(0.7f)
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            dismiss()
            openStorePage()
        }
    }

    private fun openStorePage() {
        val packageName = context.packageName
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reuses the same intent and its flags, changing only the URI to the web page. If this
            // also finds no handler, the exception is swallowed and the tap simply does nothing.
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            try {
                context.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
