/*
 * Binds group header rows (view type 0) from DicGroupNode, showing the title and an arrow that
 * reflects the expanded state. Clicking a header asks the owning adapter to expand or collapse
 * that group, which then rebinds it with the other arrow.
 */
package com.quamenix.ride.ui.provider

import android.view.View
import android.widget.ImageView
import com.quamenix.ride.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import node.DicGroupNode

class TitleNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.provider_title_view

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val title = (item as DicGroupNode).title
        helper.setText(R.id.tv_dic_title, title)
        val ivArrow = helper.getView<ImageView>(R.id.iv_status)
        // Every bind sets the icon, so recycled header views never keep an arrow from another
        // group.
        if (item.isExpanded) {
            ivArrow.setImageResource(R.mipmap.ic_drop_down)
        } else {
            ivArrow.setImageResource(R.mipmap.ic_right_arrow2)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // getAdapter() may be null before the provider is attached, in which case the click is
        // ignored.
        getAdapter()?.expandOrCollapse(position)
    }
}
