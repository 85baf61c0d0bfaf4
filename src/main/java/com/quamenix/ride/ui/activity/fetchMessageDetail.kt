/*
 * Loads a single message by notify id from the message service, sending the stored access token;
 * the message in the response may be null.
 */
package com.quamenix.ride.ui.activity

import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.MessageBean
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.MessageService
import com.quamenix.ride.utils.SpUtils

suspend fun openMsgDetailRequest(notifyId: String): BaseResp<MessageBean?> {
    // The id is concatenated as is, with no separator added here.
    val path = Constants.API.MESSAGE_QUERY_BY_ID + notifyId
    return RetrofitCreator.create(MessageService::class.java)
        .getMessageByNotifyId(SpUtils.accessToken, path)
}
