package node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * One fault of the dictionary: its title and the error code that opens its detail page.
 */
class DicContentItem(
    val childTitle: String,
    val code: String
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
