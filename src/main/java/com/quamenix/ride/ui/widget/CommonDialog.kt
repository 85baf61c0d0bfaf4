/*
 * A reusable message dialog with confirm and optional cancel buttons. Callers set the message, the
 * confirm text, cancel visibility and a listener. Each button dismisses first and then notifies
 * the listener, if one is set.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogCommonBinding
import com.flyco.dialog.widget.base.BaseDialog

class CommonDialog(context: Context): BaseDialog<CommonDialog>(context) {
    lateinit var binding: DialogCommonBinding
    var mListener: CommonDialogConfirmListener? = null

    override fun onCreateView(): View {
        binding = DialogCommonBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_common,
                null
            )
        )
        return binding.root
    }

    fun setConfirmListener(listener: CommonDialogConfirmListener) {
        mListener = listener
    }

    fun setConfirmText(text: String) {
        binding.tvConfirm.text = text
    }

    fun setMessage(message: String) {
        binding.tvContent.text = message
    }

    /**
     * The vertical divider is hidden and shown together with cancel, so a lone confirm shows no
     * stray line.
     */
    fun isShowCancel(isShow: Boolean) {
        if (!isShow) {
            binding.tvCancel.visibility = View.GONE
            binding.lineVer.visibility = View.GONE
        } else {
            binding.tvCancel.visibility = View.VISIBLE
            binding.lineVer.visibility = View.VISIBLE
        }
    }

    override fun setUiBeforShow() {
        widthScale(0.7F)
        binding.tvCancel.setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            mListener?.onConfirm()
        }
    }

    /**
     * Implementers must handle both outcomes, even if one is empty.
     */
    interface CommonDialogConfirmListener {
        fun onConfirm()
        fun onCancel()
    }
}
