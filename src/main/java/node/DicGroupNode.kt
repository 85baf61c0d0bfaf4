package node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A category row of the fault dictionary; its children are the category's DicContentItem rows.
 */
class DicGroupNode(
    override val childNode: MutableList<BaseNode>?,
    val title: String
) : BaseExpandNode()
