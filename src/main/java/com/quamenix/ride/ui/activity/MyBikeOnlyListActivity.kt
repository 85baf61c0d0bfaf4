/*
 * Shows the user's bound vehicles as a list fetched from the server and opens a read-only vehicle
 * screen when one is tapped. The list is requested again each time the screen resumes, with a
 * loading indicator, and on pull-to-refresh. Each successful response replaces the shown list.
 * When the server returns exactly one vehicle, that entry is marked current. The tap handler
 * passes the Bluetooth-read device info only for that current entry, and only while the Bluetooth
 * connection is up.
 */
package com.quamenix.ride.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.SaveBindDeviceInfo
import com.quamenix.ride.databinding.ActivityMyBikeOnlyListBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.ui.adapter.BindDeviceListAdapter
import com.quamenix.ride.utils.SpUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyBikeOnlyListActivity : BaseActivity(),OnRefreshListener {
    /**
     * Replaced by the server's list on each successful query, so clearing it in onRefresh only
     * empties the previous list object.
     */
    var bindDeviceList: ArrayList<DeviceInfoBean> = ArrayList()
    lateinit var listAdapter: BindDeviceListAdapter

    lateinit var binding: ActivityMyBikeOnlyListBinding

    override fun createContentView(): ViewGroup {
        binding = ActivityMyBikeOnlyListBinding.inflate(layoutInflater)
        return  binding.root
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.vehicle_list)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.refreshLayout.setOnRefreshListener(this)
        listAdapter = BindDeviceListAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = adapter.getItem(position) as DeviceInfoBean
            var bundle = Bundle()
            var bleManager = BleManager.getInstance()
            // Only the currently connected device carries the read device info
            if(bleManager!=null && bleManager.isConnectSuccess == true &&bean.current == 2){
                bundle.putParcelable("bind_info",SaveBindDeviceInfo.readDeviceInfo)
            }
            bundle.putParcelable("current_device", bean)
            // Every tap passes the tapped bean and this flag as true, while bind_info is added
            // only when the condition above holds.
            bundle.putBoolean("is_only_show", true)
            openActivity(MyBikeActivity::class.java, bundle)
        }
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.empty_view, binding.recycleView, false)
        listAdapter.setEmptyView(emptyView)
        // Inflated with a null parent, so layout_ attributes on the footer's root view are not
        // applied here.
        val noMoreFooter = layoutInflater.inflate(R.layout.view_no_more_footer, null)
        listAdapter.addFooterView(noMoreFooter)
    }

    override fun initData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        bindDeviceList.clear()
        queryBindList()
    }

    /**
     * Runs on every return to this screen, including coming back from MyBikeActivity, so the list
     * is reloaded each time; the finish block of queryBindList hides this loading indicator.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        queryBindList()
    }

    // 查询车辆绑定列表
    fun queryBindList(){
        netRequest{
            request {
                val service = RetrofitCreator.create(DeviceService::class.java)
                service.queryBindList(SpUtils.accessToken)
            }
            success {
                // Called only in the success block, so this is where the pull-to-refresh header is
                // closed.
                binding.refreshLayout.finishRefresh()
                bindDeviceList = it
                // Example: with one bound vehicle, its current becomes 2 whatever the server sent,
                // so tapping it can carry bind_info while connected.
                if (bindDeviceList.size == 1) {
                    bindDeviceList[0].current = 2
                }
                listAdapter.setList(bindDeviceList)
            }
            finish {
                hideLoading()
            }
        }
    }

}
