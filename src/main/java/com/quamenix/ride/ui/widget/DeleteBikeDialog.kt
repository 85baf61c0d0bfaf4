/*
 * Asks the user to confirm deleting a bike, with a checkbox whose state goes to the listener on
 * confirm. Cancel dismisses, while confirm leaves closing to the listener.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogDeleteBikeBinding
import com.flyco.dialog.widget.base.BaseDialog

class DeleteBikeDialog(context: Context): BaseDialog<DeleteBikeDialog>(context) {
    lateinit var binding: DialogDeleteBikeBinding
    var mListener: DeleteBikeListener? = null
    /**
     * Checkbox state starts false and is not reset between shows of the same instance.
     */
    var isSelect = false
    override fun onCreateView(): View {
        binding = DialogDeleteBikeBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_delete_bike,
                null
            )
        )
        return binding.root
    }

    fun setDeleteBikeListener(listener: DeleteBikeListener) {
        mListener = listener
    }

    override fun setUiBeforShow() {
        widthScale(0.7F)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Passes the checkbox state without dismissing; the listener closes the dialog when
            // done.
            mListener?.onConfirm(isSelect)
        }
        binding.ivSelectDelete.setOnClickListener {
            // Each tap flips the state and swaps the icon to match.
            isSelect = !isSelect
            if (isSelect) {
                binding.ivSelectDelete.setImageResource(R.mipmap.ic_selected_square)
            } else {
                binding.ivSelectDelete.setImageResource(R.mipmap.ic_unselect_square)
            }
        }
    }

    interface DeleteBikeListener {
        fun onConfirm(isDeleteLog: Boolean)
    }
}
