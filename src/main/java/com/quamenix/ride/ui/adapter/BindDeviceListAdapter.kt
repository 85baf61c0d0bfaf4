/*
 * Binds each DeviceInfoBean to a device row, showing the device_coding label followed by a
 * shortened device_code, plus a nickname. The row is styled as selected only when current equals
 * 2. BaseQuickAdapter calls convert for every bound position. Both styling branches set the
 * stroke, check mark, icon and text colour, so a recycled row never keeps the look of the item it
 * showed before.
 */
package com.quamenix.ride.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.roundview.RoundRelativeLayout

class BindDeviceListAdapter : BaseQuickAdapter<DeviceInfoBean, BaseViewHolder>(R.layout.adapter_search_device) {
    override fun convert(holder: BaseViewHolder, item: DeviceInfoBean) {
        val headDesc = context.resources.getString(R.string.device_coding)
        val tvDeviceName = holder.getView<TextView>(R.id.tv_device_name)
        // When device_code counts as empty, it is appended to the label without shortening.
        if (StringUtils.isEmpty(item.device_code)){
            tvDeviceName.text = headDesc + item.device_code
        } else {
            // Codes longer than 7 characters lose the characters at indices 2 through 6. For
            // example, "ABCDEFGHIJ" becomes "AB" + "HIJ", which is "ABHIJ". Codes of 7 or fewer
            // characters are shown whole.
            tvDeviceName.text = if (item.device_code.isNotEmpty() && item.device_code.length > 7) {
                headDesc + item.device_code.replaceRange(2, 7, "")
            } else {
                headDesc + item.device_code
            }
        }
        // An empty nickname falls back to the fixed text "ANANDA".
        holder.setText(R.id.tv_ananda, if (StringUtils.isEmpty(item.nickname)) "ANANDA" else item.nickname)
        val lyDeviceItem = holder.getView<RoundRelativeLayout>(R.id.ly_device_item)
        val ivSelectRight = holder.getView<ImageView>(R.id.iv_select_right)
        val ivSelectImage = holder.getView<ImageView>(R.id.iv_select_image)
        // Only the value 2 selects the row. Every other value gets the grey look.
        if(item.current == 2) {
            lyDeviceItem.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.main_green))
            ivSelectRight.visibility = View.VISIBLE
            ivSelectImage.setImageResource(R.mipmap.ic_device_item_selected)
            tvDeviceName.setTextColor(ContextCompat.getColor(context,R.color.main_green))
        } else {
            lyDeviceItem.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_cc))
            ivSelectRight.visibility = View.GONE
            ivSelectImage.setImageResource(R.mipmap.ic_device_item_unselect)
            tvDeviceName.setTextColor(ContextCompat.getColor(context,R.color.grey_999999))
        }


    }
}
