/*
 * Lets the user pick a distance unit on a wheel and reports it as a two-character code. The wheel
 * is configured in setUiBeforShow, and its selection listener keeps selectPosition current.
 * Confirm maps that index to a code for the listener, and cancel only dismisses.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogChangeUnitTypeBinding
import com.flyco.dialog.widget.base.BaseDialog
import com.contrarywind.adapter.ArrayWheelAdapter

class ChangeUnitTypeDialog(context: Context) : BaseDialog<ChangeUnitTypeDialog>(context) {
    lateinit var binding: DialogChangeUnitTypeBinding
    /**
     * Wheel index follows this order, so index 0 is Km and index 1 is Mile.
     */
    val list = arrayListOf("Km", "Mile")
    /**
     * Starts at 0 (Km) unless setSelectPos or a wheel scroll changes it.
     */
    var selectPosition = 0
    var mListener: OnChangeUnitTypeListener? = null
    override fun onCreateView(): View {
        binding = DialogChangeUnitTypeBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_change_unit_type,
                null
            )
        )
        return binding.root
    }

    fun setChangeTypeListener(listener: OnChangeUnitTypeListener) {
        mListener = listener
    }
    /**
     * Needs binding, so it must run after the view is created.
     */
    fun setSelectPos(position: Int) {
        selectPosition = position
        binding.wheelView.currentItem = position
    }

    override fun setUiBeforShow() {
        widthScale(0.7F)
        // The adapter and styling are applied on every show, and the wheel's current item is left
        // as set.
        binding.wheelView.adapter = ArrayWheelAdapter(list)
        binding.wheelView.setCyclic(false)
        binding.wheelView.setItemsVisibleCount(2)
        binding.wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.title_color))
        binding.wheelView.setTextSize(18F)
        binding.wheelView.setLineSpacingMultiplier(2F)
        binding.wheelView.setTextXOffset(10)
        binding.wheelView.setDividerColor(ContextCompat.getColor(context, R.color.translate))
        // Keeps the chosen index in step with scrolling, so confirm reads the latest value.
        binding.wheelView.setOnItemSelectedListener { index ->
            selectPosition = index
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Confirm does not dismiss; the listener decides when to close.
        binding.tvConfirm.setOnClickListener {
            // "00" for Km, "01" for Mile
            if (selectPosition == 0) {
                mListener?.onTypeResult("00")
            } else {
                mListener?.onTypeResult("01")
            }
        }
    }

    interface OnChangeUnitTypeListener {
        fun onTypeResult(type: String)
    }
}
