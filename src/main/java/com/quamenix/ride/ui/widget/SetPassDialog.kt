/*
 * Collects a passcode of at least four characters, or offers to delete an existing one, depending
 * on the mode set by updatePassYet. The edit's completion callback keeps codeStr current, and the
 * confirm button hands either the code or a delete request to OnSetPassCompleteListener. Confirm
 * never dismisses, so the listener must close the dialog; cancel just dismisses. updatePassYet
 * touches binding, so onCreateView must have run first.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogSetPassBinding
import com.flyco.dialog.widget.base.BaseDialog

class SetPassDialog(context: Context): BaseDialog<SetPassDialog>(context) {
    var isHasPass:Boolean=false
    var mListener: OnSetPassCompleteListener?=null
    /**
     * Last text from the edit; it stays empty until the first completion callback.
     */
    var codeStr:String=""

    lateinit var binding: DialogSetPassBinding
    override fun onCreateView(): View {
        binding = DialogSetPassBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_set_pass, null))
        return binding.root
    }

    fun setPassInputListener(listener: OnSetPassCompleteListener) {
        this.mListener = listener
    }

    override fun setUiBeforShow() {
        widthScale(0.7f)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            // In delete mode the typed code is not consulted.
            if (isHasPass){
                mListener?.onPassDelete()
            }else{
                // codeStr follows every change of the edit, so shorter or unfinished input is
                // ignored and no callback fires.
                if (codeStr.length<4) {
                    return@setOnClickListener
                }
                mListener?.onPassResult(codeStr)
            }

        }
        binding.verificationEdit.setOnEditCompleteListener(object : VerificationCodeEditText.OnEditCompleteListener {
            override fun onEditComplete(text: String) {
                codeStr=text
            }
        })
    }

    /**
     * When a passcode exists, this hides the edit and relabels the buttons; false restores set-up
     * mode with the usual cancel and confirm labels.
     */
    fun updatePassYet(isHasPass:Boolean){
        this.isHasPass=isHasPass
        if (isHasPass){
            binding.verificationEdit.visibility=View.GONE
            binding.contentText.text= ContextCompat.getString(context, R.string.pass_set_yet)
            binding.cancelText.text=ContextCompat.getString(context, R.string.pass_close_pop)
            binding.confirmText.text=ContextCompat.getString(context, R.string.pass_delete)
        }else{
            binding.verificationEdit.visibility=View.VISIBLE
            binding.contentText.text=ContextCompat.getString(context, R.string.pass_set)
            binding.cancelText.text=ContextCompat.getString(context, R.string.tips_btn_cancel)
            binding.confirmText.text=ContextCompat.getString(context, R.string.tips_btn_confirm)
        }
    }

    interface OnSetPassCompleteListener {
        fun onPassResult(passText:String)
        fun onPassDelete()
    }
}
