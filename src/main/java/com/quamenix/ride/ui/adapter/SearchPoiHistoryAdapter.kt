package com.quamenix.ride.ui.adapter

import com.quamenix.ride.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Earlier search keys (SearchKeyBean.keys); each row shows the key and a delete icon (iv_delete)
 * the screens handle as a child click.
 */
class SearchPoiHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_search_poi_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
