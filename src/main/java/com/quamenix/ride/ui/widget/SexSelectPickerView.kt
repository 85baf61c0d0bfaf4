/*
 * Shows a bottom sheet wheel for picking one of three sex labels. The labels resolve when the
 * dialog is built. selectPosition follows the wheel as it scrolls or is set by setSelectPos, and
 * confirm hands the position and its label to OnConfirmListener before dismissing. The wheel's
 * adapter, styling and listeners are set up in setUiBeforShow.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.databinding.ViewSexSelectPickerBinding
import com.contrarywind.adapter.ArrayWheelAdapter
import com.flyco.dialog.widget.base.BottomBaseDialog

class SexSelectPickerView(context: Context) : BottomBaseDialog<SexSelectPickerView>(context) {
    var mListener: OnConfirmListener?=null
    /**
     * Index into list, 0 to 2; it is what confirm reports, even if the wheel was never moved.
     */
    var selectPosition=0
    val list= arrayListOf<String>(
        ContextCompat.getString(context, R.string.male),
        ContextCompat.getString(context, R.string.female),
        ContextCompat.getString(context, R.string.secrecy))
    lateinit var binding: ViewSexSelectPickerBinding
    override fun onCreateView(): View {
        binding = ViewSexSelectPickerBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_sex_select_picker, null))
        return binding.root
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.mListener = listener
    }

    /**
     * Needs binding, so call it after onCreateView; for example 2 preselects the secrecy label.
     */
    fun setSelectPos(position: Int) {
        selectPosition=position
        binding.wheelView.currentItem = position
    }

    override fun setUiBeforShow() {
        binding.wheelView.adapter = ArrayWheelAdapter(list)
        binding.wheelView.setCyclic(false)
        binding.wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.title_color))
        binding.wheelView.setTextSize(18f)
        binding.wheelView.setLineSpacingMultiplier(2f)
        binding.wheelView.setTextXOffset(0)
        binding.wheelView.setDividerColor(ContextCompat.getColor(context, R.color.translate))
        binding.wheelView.setOnItemSelectedListener {selectPosition=it }
        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnConfirm.setOnClickListener {
            if (mListener!=null){
                // With position 1 this passes 1 and the female label.
                mListener!!.receivePosAndName(selectPosition,list[selectPosition])
            }
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun receivePosAndName(position:Int,name:String)
    }
}
