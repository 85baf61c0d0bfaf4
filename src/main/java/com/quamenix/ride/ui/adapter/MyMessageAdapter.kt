package com.quamenix.ride.ui.adapter

import android.view.View
import com.quamenix.ride.R
import com.quamenix.ride.bean.MessageBean
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyMessageAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>
    (R.layout.adapter_my_message) {

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.tv_message_title, item.title)
        holder.setText(R.id.tv_message_data, item.content)
        // Values of at least 10 characters are cut to their first 10, which is the date part of a
        // timestamp. Shorter or missing values clear the field.
        if(!StringUtils.isEmpty(item.created_at) && item.created_at!!.length >= 10) {
            holder.setText(R.id.tv_time, item.created_at!!.substring(0, 10))
        } else {
            holder.setText(R.id.tv_time, "")
        }

        val viewUnread = holder.getView<View>(R.id.view_unread)
        // A null is_read counts as read, so the unread dot stays hidden.
        if(item.is_read == false){
            viewUnread.visibility = View.VISIBLE
        } else {
            viewUnread.visibility = View.GONE
        }
    }
}
