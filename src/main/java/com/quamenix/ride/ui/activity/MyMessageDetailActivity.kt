/*
 * Shows one message handed in through the intent and then marks it as read on the server. initData
 * reads a MessageBean from the "message" extra, fills the title, body and time views, and then
 * calls setMsgToRead. setMsgToRead builds its request path from messageData, so messageData is the
 * state the two methods share.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.MessageBean
import com.quamenix.ride.databinding.ActivityMyMessageDetailBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.MessageService
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils

/**
 *
 *    desc   : 消息中心 --- 详情页
 */
class MyMessageDetailActivity : BaseActivity() {
    lateinit var binding: ActivityMyMessageDetailBinding
    var messageData: MessageBean? = null

    override fun createContentView(): ViewGroup {
        binding = ActivityMyMessageDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.mine_message_detail)
        binding.commonHead.ivBack.visibility = View.VISIBLE
    }

    override fun initData() {
        intent.extras?.let { bundle ->
            messageData = bundle.getParcelable<MessageBean>("message")
            messageData?.let {
                binding.messageTitle.text = it.title
                binding.messageData.text = it.content
                // The time view keeps its layout text when created_at is empty; otherwise the
                // value from StringUtils.formatDate is shown.
                if(!StringUtils.isEmpty(it.created_at)) {
                    binding.messageTime.text = StringUtils.formatDate(it.created_at)
                }
                // Called inside the let, so no read request is sent when the extra is missing or
                // holds no message.
                setMsgToRead()
            }

        }
    }

    /**
     * Sends the body {"is_read": true} with the stored access token, to a path made of
     * MESSAGE_READ_ID with the message id appended, so it must run after initData has set
     * messageData.
     */
    fun setMsgToRead() {
        netRequest {
            request({
                val jsonPost = JSONObject()
                jsonPost["is_read"] = true
                RetrofitCreator.create(MessageService::class.java)
                    .setMsgToRead(SpUtils.accessToken,Constants.API.MESSAGE_READ_ID + messageData?.id,jsonPost)
            })
        }
    }

}
