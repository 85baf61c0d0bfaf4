/*
 * Shows the end result of a firmware update as a success or failure icon, a headline and a tips
 * line, with a confirm button that closes it. The caller must show the dialog first, because
 * binding is only set in onCreateView, and only then call setResultView with the outcome.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogOtaUpdateCompleteBinding
import com.flyco.dialog.widget.base.BaseDialog

class OTAUpdateCompleteDialog(context: Context) :
    BaseDialog<OTAUpdateCompleteDialog>(context) {
    lateinit var binding: DialogOtaUpdateCompleteBinding

    override fun onCreateView(): View {
        binding = DialogOtaUpdateCompleteBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_ota_update_complete, null))
        return binding.root
    }

    /**
     * On success the passed error text is ignored and the title row is hidden; on failure error
     * becomes the tips line exactly as given.
     */
    fun setResultView(isSuccess:Boolean,error:String){
        if (isSuccess){
            binding.statusImage.setImageResource(R.mipmap.ic_ota_complete)
            binding.contentText.text = context.getString(R.string.ota_update_complete)
            binding.resultTipsText.text = context.getString(R.string.ota_update_complete_tips)
            binding.resultTitleText.visibility = View.GONE
        }else{
            binding.statusImage.setImageResource(R.mipmap.ic_ota_failed)
            binding.contentText.text = context.getString(R.string.ota_update_fail)
            binding.resultTipsText.text = error
            binding.resultTitleText.visibility = View.VISIBLE
        }
    }

    override fun setUiBeforShow() {
        widthScale(0.7f)

        binding.confirmText.setOnClickListener {
            dismiss()
        }
    }
}
