/*
 * Shows a dialog with a bike's version and, when given, its last update time, laid out from a
 * view-bound layout. binding is assigned only in onCreateView, so setTextView works only after the
 * base dialog has created its view.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogBikeVersionInfoBinding
import com.quamenix.ride.utils.StringUtils
import com.flyco.dialog.widget.base.BaseDialog

class BikeVersionInfoDialog(context: Context): BaseDialog<BikeVersionInfoDialog>(context) {
    lateinit var binding: DialogBikeVersionInfoBinding

    override fun onCreateView(): View {
        binding = DialogBikeVersionInfoBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_bike_version_info,
                null
            )
        )
        return binding.root
    }

    fun setTextView(version :String, updateTime: String) {
        binding.tvVersion.text = ContextCompat.getString(context, R.string.dialog_version_number) + version
        // With an empty update time the date view keeps its layout text rather than showing a bare
        // label.
        if (!StringUtils.isEmpty(updateTime)) {
            binding.tvUpdateDate.text = ContextCompat.getString(context, R.string.dialog_update_time) + updateTime
        }
    }

    override fun setUiBeforShow() {
        // Sets the dialog width to 0.7 of the screen width.
        widthScale(0.7F)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
