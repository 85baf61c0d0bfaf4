/*
 * Shows a two-level dictionary tree. DicGroupNode rows get view type 0, DicContentItem rows get
 * type 1, and the library hands each type to the registered provider with the matching item type.
 */
package com.quamenix.ride.ui.adapter

import com.quamenix.ride.ui.provider.ContentNodeProvider
import com.quamenix.ride.ui.provider.TitleNodeProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import node.DicContentItem
import node.DicGroupNode

class DicTitleAdapter : BaseNodeAdapter() {

    init {
        // The full-span provider takes the whole row width when the list uses a grid layout.
        addFullSpanNodeProvider(TitleNodeProvider())
        addNodeProvider(ContentNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node: BaseNode = data[position]
        // Any node of another class is given type -1.
        return if (node is DicGroupNode) {
            0
        } else if (node is DicContentItem) {
            1
        } else {
            -1
        }
    }
}
