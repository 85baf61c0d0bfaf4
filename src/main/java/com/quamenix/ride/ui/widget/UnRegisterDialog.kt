/*
 * Makes the user retype a random 4-character code before the confirm listener fires.
 * setUiBeforShow makes and shows a new code, and a tap on the code replaces it through
 * changeRandomCode. Confirm compares the typed text with randomCode. A match dismisses and then
 * calls the listener with that text; a mismatch only shows a toast.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogUnRegisterBinding
import com.quamenix.ride.utils.StringUtils
import com.flyco.dialog.widget.base.BaseDialog
import com.hjq.toast.Toaster

class UnRegisterDialog(
    context: Context
) :
    BaseDialog<UnRegisterDialog>(context) {

    lateinit var binding: DialogUnRegisterBinding
    var mListener: UnRegisterConfirmListener? = null
    var randomCode: String = ""
    override fun onCreateView(): View {
        binding = DialogUnRegisterBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_un_register, null))
        return binding.root
    }

    fun changeRandomCode() {
        randomCode = StringUtils.randomString(4)
        binding.randomCodeText.text = randomCode
    }

    fun setConfirmListener(listener: UnRegisterConfirmListener) {
        this@UnRegisterDialog.mListener = listener
    }

    override fun setUiBeforShow() {
        widthScale(0.7f)
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            // Exact, case-sensitive comparison, so a code replaced by a tap no longer passes.
            if (binding.codeEdit.text.toString() == randomCode) {
                dismiss()
                mListener?.onConfirm(binding.codeEdit.text.toString())
            } else {
                Toaster.show(R.string.random_code_verify_fail)
            }
        }
        // Regenerated on each show, so a code from an earlier showing is rejected.
        randomCode = StringUtils.randomString(4)
        binding.randomCodeText.text = randomCode
        binding.randomCodeText.setOnClickListener {
            changeRandomCode()
        }
    }

    interface UnRegisterConfirmListener {
        fun onConfirm(code: String)
    }
}
