/*
 * Shows the user's messages as a paged list. The first page is loaded when the screen starts.
 * Pull-to-refresh resets the list to page 1 and replaces its contents, while load-more asks for
 * the next page and appends it, using isRefresh to choose between the two. Tapping a message marks
 * it read in the list and opens its detail screen. The header's clear icon asks for confirmation,
 * then sends a mark-all-read request, and on success starts a refresh so the list reloads from
 * page 1.
 */
package com.quamenix.ride.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.MessageBean
import com.quamenix.ride.databinding.ActivityMyMessageBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.MessageService
import com.quamenix.ride.ui.adapter.MyMessageAdapter
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 我的消息
 */
class MyMessageActivity : BaseActivity(), OnRefreshLoadMoreListener,OnItemClickListener {

    lateinit var messageAdapter: MyMessageAdapter

    lateinit var binding: ActivityMyMessageBinding


    /**
     * Sent as strings, together with pageNum, on every list query.
     */
    var pageSize =15
    var pageNum = 1
    /**
     * Chooses between replacing and appending in queryMsgList; it starts false, so the first load
     * from initData goes through the append branch into the empty adapter.
     */
    var  isRefresh:Boolean = false

    override fun createContentView(): ViewGroup {
        binding = ActivityMyMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        queryMsgList()
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = ContextCompat.getString(this, R.string.mine_message)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.commonHead.ivMessageClear.visibility = View.VISIBLE
        binding.commonHead.ivMessageClear.setImageResource(R.mipmap.ic_message_clear)
        binding.commonHead.ivMessageClear.setOnClickListener {
            setAllMsgToRead()
        }
        messageAdapter = MyMessageAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = messageAdapter
        messageAdapter.setEmptyView(R.layout.empty_view)
        messageAdapter.setOnItemClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var bean = adapter.getItem(position) as MessageBean
        // The read flag is changed only in the local bean, and this method sends no request;
        // notifyItemChanged redraws just this row.
        bean.is_read = true
        messageAdapter.notifyItemChanged(position)
        var bundle = Bundle()
        bundle.putParcelable("message", bean )
        openActivity(MyMessageDetailActivity::class.java, bundle)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh =false
        // The page number is raised before the request, e.g. after page 1 is shown, load-more asks
        // for page 2.
        pageNum ++
        queryMsgList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // Resetting to 1 together with isRefresh = true makes the response replace the whole list.
        pageNum = 1
        queryMsgList()
    }

    fun queryMsgList() {
        netRequest{
            request {
                RetrofitCreator.create(MessageService::class.java).getMessageList(SpUtils.accessToken,pageNum.toString(),pageSize.toString())
            }
            success{
                var messages = it.list
                if(isRefresh){
                    messageAdapter.setList(messages)
                    // The header closes after a 1200 ms delay; load-more below uses the same delay
                    // for the footer.
                    binding.refreshLayout.finishRefresh(1200)
                }else{
                    messageAdapter.addData(messages)
                    binding.refreshLayout.finishLoadMore(1200)
                }
            }
        }
    }

    fun setAllMsgToRead(){
        val commonDialog = CommonDialog(this)
        commonDialog.show()
        // The message is set after show(), on the dialog that is already displayed.
        commonDialog.setMessage(getString(R.string.tips_msg_all_read))
        commonDialog.setConfirmListener(object : CommonDialog.CommonDialogConfirmListener {
            override fun onConfirm() {
                setAllMsgToReadConfirm()

            }

            override fun onCancel() {
            }

        })

    }

    /**
     * The loading indicator is shown inside the request block and is hidden in finish.
     */
    fun setAllMsgToReadConfirm(){
        netRequest{
            request {
                showLoading()
                RetrofitCreator.create(MessageService::class.java).setAllMsgToRead(SpUtils.accessToken)
            }
            success{
                // This starts the refresh-layout's refresh, which calls onRefresh and reloads page
                // 1 so the read states change in the list.
                binding.refreshLayout.autoRefresh()
            }
            finish {
                hideLoading()
            }
        }
    }
}
