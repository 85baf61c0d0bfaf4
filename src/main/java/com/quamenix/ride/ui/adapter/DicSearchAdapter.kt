/*
 * Lists dictionary search results and colours each occurrence of the current search string inside
 * childTitle. convert reads searchStr at bind time, so rows bound before setSearch keep their old
 * highlighting until they are bound again.
 */
package com.quamenix.ride.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.quamenix.ride.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import node.DicContentItem

class DicSearchAdapter: BaseQuickAdapter<DicContentItem, BaseViewHolder>
    (R.layout.adapter_dic_search_result) {

    /**
     * The text to highlight. It is replaced through setSearch.
     */
    var searchStr: String = ""

    fun setSearch(newSearchStr:String) {
        searchStr = newSearchStr
    }

    override fun convert(holder: BaseViewHolder, item: DicContentItem) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val text = SpannableString(item.childTitle)
        // An empty search string would match at the same index forever
        var index = if (searchStr.isEmpty()) -1 else item.childTitle.indexOf(searchStr, 0)
        // Matches are case-sensitive and never overlap, because each search resumes after the end
        // of the previous match. For example, "aa" in "aaaa" colours indices 0–2 and 2–4.
        while (index != -1) {
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#008F36")),
                index,
                index + searchStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index = item.childTitle.indexOf(searchStr, index + searchStr.length)
        }
        tvTitle.text = text
        tvDesc.text = text
    }
}
