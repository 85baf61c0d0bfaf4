/*
 * Fills the shared search_poi row with one AMap PoiItemV2, showing its title on the first line and
 * its snippet as the description.
 */
package com.quamenix.ride.ui.adapter

import com.amap.api.services.core.PoiItemV2
import com.quamenix.ride.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchPoiAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>
    (R.layout.adapter_search_poi) {

    override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.snippet)
    }
}
