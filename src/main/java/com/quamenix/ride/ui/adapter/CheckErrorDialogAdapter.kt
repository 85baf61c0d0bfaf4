/*
 * Shows one error message per row. Each JSONObject holds the message text under language keys. The
 * "zh" entry is read when the app language is Chinese, and the "en" entry for any other language.
 */
package com.quamenix.ride.ui.adapter

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.language.MultiLanguages

class CheckErrorDialogAdapter : BaseQuickAdapter<JSONObject, BaseViewHolder>
    (R.layout.adapter_check_error_dialog){

    override fun convert(holder: BaseViewHolder, item: JSONObject) {
        val preLang = MultiLanguages.getAppLanguage(context)
        val tvError = holder.getView<TextView>(R.id.tv_error)
        // Only the language code is compared, so every regional variant of "zh" picks the "zh"
        // entry.
        if(preLang.language.equals("zh")){
            tvError.text = item.getString("zh")
        } else {
            tvError.text = item.getString("en")
        }
    }
}
