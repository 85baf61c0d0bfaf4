/*
 * Lists the user's bound bikes with pull-to-refresh and lets them pick which one is current.
 * queryBindList fetches the list from DeviceService and hands it to the adapter. It runs once from
 * initData and again on every pull. Tapping a bike that is not already current sends it to
 * changeBindDevice. changeBindDevice tells the server, stores the device locally, re-marks the
 * current flags in bindDeviceList, then closes the screen after a short delay.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.databinding.ActivityMyBikeListBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.ui.adapter.BindDeviceListAdapter
import com.quamenix.ride.utils.SpUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyBikeListActivity : BaseActivity(), OnRefreshListener {

    lateinit var binding: ActivityMyBikeListBinding
    lateinit var listAdapter: BindDeviceListAdapter
    /**
     * Holds the last list returned by queryBindList; changeBindDevice rewrites the current flags
     * in it.
     */
    var bindDeviceList: ArrayList<DeviceInfoBean> = arrayListOf()
    var current = 0

    override fun createContentView(): ViewGroup {
        binding = ActivityMyBikeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        showLoading()
        queryBindList()
        // Items with current == 2 are ignored, so the server is only asked to switch to a
        // different bike.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val deviceInfoBean = adapter.getItem(position) as DeviceInfoBean
            // Already the active device, nothing to change
            if (deviceInfoBean.current == 2) return@setOnItemClickListener
            changeBindDevice(deviceInfoBean)
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.vehicle_list)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.refreshLayout.setOnRefreshListener(this)
        listAdapter = BindDeviceListAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = listAdapter

        binding.searchNewButton.setOnClickListener {
            openActivity(SearchBleDeviceActivity::class.java)
            // Closing this screen means returning from the search screen does not land back on an
            // outdated list.
            finish()
        }

        val noMore = layoutInflater.inflate(R.layout.view_no_more_footer, null)
        listAdapter.addFooterView(noMore)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The cleared list is replaced by the response in the success block.
        bindDeviceList.clear()
        queryBindList()
    }

    fun queryBindList() {
        netRequest {
            request {
                val service = RetrofitCreator.create(DeviceService::class.java)
                service.queryBindList(SpUtils.accessToken)
            }

            success {
                binding.refreshLayout.finishRefresh()
                bindDeviceList = it
                // With only one bike bound, it is shown as current (2) whatever the server sent,
                // so tapping it does nothing.
                if (bindDeviceList.size == 1) bindDeviceList[0].current = 2
                listAdapter.setList(bindDeviceList)
            }

            finish { hideLoading() }
        }
    }

    fun changeBindDevice(device: DeviceInfoBean) {
        netRequest {
            request {
                // Runs when the request block runs, so the loader covers the update call.
                showLoading()
                val param = JSONObject()
                param["device_code"] = device.device_code
                val service = RetrofitCreator.create(DeviceService::class.java)
                service.updateCurrent(SpUtils.accessToken, param)
            }

            success {
                EventBus.getDefault().post(BusBean(Constants.BusTag.BUS_TAG_CHANGE_DEVICE, null))
                SpUtils.put(Constants.Local.BIND_DEVICE_INFO, device)
                // Drops the cached coefficient saved for the previous bike so it is not reused for
                // the new one.
                SpUtils.remove(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
                // Key-Disp devices switch the shared level names.
                if (device.bluetooth == "Key-Disp") {
                    Constants.Base.changeToKdsLevelName()
                }
                // 2 marks the active device, 1 the others
                for (item in bindDeviceList) {
                    if (device.device_code == item.device_code) {
                        item.current = 2
                    } else {
                        item.current = 1
                    }
                }

                // Waits 1500 ms, with the loader still shown, before posting the upload event,
                // redrawing and closing.
                lifecycleScope.launch {
                    delay(1500)
                    EventBus.getDefault().post(BusBean(Constants.BusTag.BUS_TAG_UPLOAD_DATA, null))
                    listAdapter.notifyDataSetChanged()
                    hideLoading()
                    finish()
                }
            }

            // On failure only the loader is hidden; the flags and stored device stay unchanged.
            error { hideLoading() }
        }
    }
}
