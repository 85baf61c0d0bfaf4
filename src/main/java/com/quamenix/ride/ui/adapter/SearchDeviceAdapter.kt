/*
 * Binds devices found by a scan to the same row layout as BindDeviceListAdapter. It shortens
 * deviceName the same way and styles the row from isCanBind and isReadyBind. Unlike the
 * bound-device list, this adapter also changes the row background, so every branch must set it.
 */
package com.quamenix.ride.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.bean.SearchDeviceBean
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.roundview.RoundRelativeLayout

class SearchDeviceAdapter : BaseQuickAdapter<SearchDeviceBean, BaseViewHolder>
    (R.layout.adapter_search_device){
    override fun convert(holder: BaseViewHolder, item: SearchDeviceBean) {
        val headDesc = context.resources.getString(R.string.device_coding)
        val tvDeviceName = holder.getView<TextView>(R.id.tv_device_name)
        val deviceName = item.deviceName
        // When the name counts as empty, it is appended to the label unshortened.
        if (StringUtils.isEmpty(deviceName)){
            tvDeviceName.text = headDesc + deviceName
        } else {
            // Names longer than 7 characters lose indices 2 through 6, so "ABCDEFGHIJ" shows as
            // "ABHIJ". The !! throws if the name is null once the empty check has passed.
            tvDeviceName.text = if (deviceName!!.isNotEmpty() && deviceName.length > 7) {
                headDesc + deviceName.replaceRange(2, 7, "")
            } else {
                headDesc + deviceName
            }
        }

        val lyDeviceItem = holder.getView<RoundRelativeLayout>(R.id.ly_device_item)
        val ivSelectRight = holder.getView<ImageView>(R.id.iv_select_right)
        val ivSelectImage = holder.getView<ImageView>(R.id.iv_select_image)
        // There are three looks. Bindable and ready is green. Bindable but not ready is grey. Not
        // bindable is grey on a grey_ed background. Every branch sets every view, so a recycled row
        // never keeps another item's look.
        if(item.isCanBind) {
            if(item.isReadyBind) {
                lyDeviceItem.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.main_green))
                lyDeviceItem.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                ivSelectRight.visibility = View.VISIBLE
                ivSelectImage.setImageResource(R.mipmap.ic_device_item_selected)
                tvDeviceName.setTextColor(ContextCompat.getColor(context,R.color.main_green))
            } else {
                lyDeviceItem.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_cc))
                lyDeviceItem.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                ivSelectRight.visibility = View.GONE
                ivSelectImage.setImageResource(R.mipmap.ic_device_item_unselect)
                tvDeviceName.setTextColor(ContextCompat.getColor(context,R.color.grey_999999))
            }

        } else {
            // isReadyBind is ignored here. A device that cannot be bound always gets the
            // grey-background look.
            lyDeviceItem.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_cc))
            lyDeviceItem.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_ed))
            ivSelectRight.visibility = View.GONE
            ivSelectImage.setImageResource(R.mipmap.ic_device_item_unselect)
            tvDeviceName.setTextColor(ContextCompat.getColor(context,R.color.grey_999999))
        }

    }
}
