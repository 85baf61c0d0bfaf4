/*
 * Shows a list of error entries, each a JSON object, in a dialog. Tapping an entry that has a code
 * closes the dialog and opens DicDetailActivity with that code.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.utils.BleStringUtils
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogCheckErrorBinding
import com.quamenix.ride.ui.activity.DicDetailActivity
import com.quamenix.ride.ui.adapter.CheckErrorDialogAdapter
import com.flyco.dialog.widget.base.BaseDialog

class CheckErrorDialog(context: Context): BaseDialog<CheckErrorDialog>(context) {
    lateinit var binding: DialogCheckErrorBinding
    var adapter: CheckErrorDialogAdapter? = null

    override fun onCreateView(): View {
        binding = DialogCheckErrorBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_check_error,
                null
            )
        )
        return binding.root
    }

    /**
     * Creates a new adapter on each call. It needs binding set, so call it after the view exists.
     */
    fun setErrorList(list: ArrayList<JSONObject>) {
        binding.recycleViewError.layoutManager = LinearLayoutManager(context)
        adapter = CheckErrorDialogAdapter()
        binding.recycleViewError.adapter = adapter
        adapter?.setList(list)
        // The lambda's adapter parameter shadows the field and is the clicked adapter.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as JSONObject
            val code = item.getString("code")
            // If BleStringUtils.isEmpty reports the code empty, the tap does nothing and the
            // dialog stays open.
            if (!BleStringUtils.isEmpty(code)) {
                dismiss()
                val intent = Intent(this.context, DicDetailActivity::class.java)
                val bundle = Bundle()
                // The code travels to the detail screen in the extras under "error_code".
                bundle.putString("error_code", code)
                intent.putExtras(bundle)
                this.context.startActivity(intent)
            }
        }
    }

    override fun setUiBeforShow() {
        widthScale(0.7F)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
