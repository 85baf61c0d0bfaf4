/*
 * Fills a search_poi row with one Google place result, showing its name as the title and its
 * address as the description. SearchPoiAdapter uses the same layout.
 */
package com.quamenix.ride.ui.adapter

import com.quamenix.ride.R
import com.quamenix.ride.bean.GooglePoiItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchGooglePoiAdapter : BaseQuickAdapter<GooglePoiItemBean, BaseViewHolder>
    (R.layout.adapter_search_poi) {

    override fun convert(holder: BaseViewHolder, item: GooglePoiItemBean) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_desc, item.address)
    }
}
