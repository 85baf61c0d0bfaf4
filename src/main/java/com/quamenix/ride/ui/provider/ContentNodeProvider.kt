/*
 * Binds child rows of a node-based list: the adapter sends items of view type 1 here, and each is
 * cast to DicContentItem so its childTitle can be shown.
 */
package com.quamenix.ride.ui.provider

import com.quamenix.ride.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import node.DicContentItem

class ContentNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.provider_content_view

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as DicContentItem).let {
            helper.setText(R.id.tv_dic_sub_title,it.childTitle)
        }
    }

}
