/*
 * Drives the device-pairing screen: it scans for BLE devices for twenty seconds, asks the server
 * about each one found, and lets the user bind one. Each scan result goes through checkBind, which
 * sorts it by the server's answer into the selectable list or the non-selectable list. A tap on a
 * selectable row sets selectPosition. startBind then drops any existing link and connects over BLE
 * through connectSelectedDevice, and only after that connection succeeds does queryDeviceBind
 * register the device with the server. The countdown timer and the scan are started together, and
 * the timer's finish decides whether the screen offers a new search.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.helper.BleManager
import com.quamenix.blelib.inter.BleConnectCallback
import com.quamenix.blelib.inter.BleInitCallback
import com.quamenix.blelib.inter.BleScanCallback
import com.quamenix.blelib.utils.LogFileUtils
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.SearchDeviceBean
import com.quamenix.ride.databinding.ActivitySearchDeviceBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.ui.adapter.SearchDeviceAdapter
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.BlePermissionUtils
import com.quamenix.ride.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own listener for both the row taps on the selectable list and the two buttons.
 */
class SearchBleDeviceActivity : BaseActivity(),OnItemClickListener,View.OnClickListener {

    lateinit var binding: ActivitySearchDeviceBinding
    /**
     * Filled from BleManager.getInstance() in initBle, which runs only after the permission check
     * succeeds, so every use goes through a safe call.
     */
    var bleManager: BleManager?=null

    /**
     * Set when a bind attempt starts and cleared when it fails, drops, or its server request
     * finishes; startBind returns early while it is true, so repeated taps don't start a second
     * connection.
     */
    var isBinding=false
    /**
     * Set only when the user agrees to turn Bluetooth on; onResume reads and clears it to rerun
     * initBle after the return from the system prompt.
     */
    var isGotoOpenBle=false

    /**
     * Assigns binding, which every other method reads for its views.
     */
    override fun createContentView(): ViewGroup {
        binding=ActivitySearchDeviceBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Nothing is scanned unless the permission callback reports success; a refusal leaves the
     * screen idle.
     */
    override fun initData() {
        BlePermissionUtils.checkBluetoothPermission(this,object :BlePermissionUtils.OnPermissionUtilsCallBack{
            override fun permissionUtilCallback(isAuth: Boolean) {
                if (isAuth) {
                    initBle()
                }
            }
        })
    }


    /**
     * Devices the server reported as bindable, in arrival order; its size decides the countdown's
     * end state.
     */
    var searchDeviceList=ArrayList<SearchDeviceBean>()
    /**
     * Receives an entry in the same checkBind step as searchDeviceList, one per bindable device,
     * and is indexed by selectPosition when connecting.
     */
    var blueDeviceList=ArrayList<SearchDeviceBean>()
    lateinit var deviceAdapter:SearchDeviceAdapter
    /**
     * Index of the chosen row in the bindable list, or -1 when nothing is chosen; startBind does
     * nothing at -1.
     */
    var selectPosition=-1
    /**
     * Devices the server reported as not bindable; shown under their own header and never
     * selectable.
     */
    var bindDeviceList=ArrayList<SearchDeviceBean>()
    lateinit var deviceBindAdapter:SearchDeviceAdapter


    /**
     * Only deviceAdapter gets the item click listener, so taps on the non-bindable list do
     * nothing.
     */
    @SuppressLint("MissingPermission")
    override fun initView() {
        deviceAdapter= SearchDeviceAdapter()
        binding.deviceRecycleUnbindView.layoutManager=LinearLayoutManager(this)
        binding.deviceRecycleUnbindView.adapter =deviceAdapter
        deviceAdapter.setList(searchDeviceList)
        deviceAdapter.setOnItemClickListener(this)
        val canBindHeader=LayoutInflater.from(this).inflate(R.layout.view_search_device_header,null)
        canBindHeader.findViewById<TextView>(R.id.tv_head).text=getString(R.string.device_can_bind)
        deviceAdapter.addHeaderView(canBindHeader)


        deviceBindAdapter= SearchDeviceAdapter()
        binding.deviceRecycleBindView.layoutManager=LinearLayoutManager(this)
        binding.deviceRecycleBindView.adapter=deviceBindAdapter
        deviceBindAdapter.setList(bindDeviceList)
        val cantBindHeader=LayoutInflater.from(this).inflate(R.layout.view_search_device_header,null)
        cantBindHeader.findViewById<TextView>(R.id.tv_head).text=getString(R.string.device_cant_bind)
        deviceBindAdapter.addHeaderView(cantBindHeader)



        binding.tvReSearch.setOnClickListener(this)
        binding.lyStartBind.setOnClickListener(this)

        // The cast assumes the drawable resource is an animation list; it is started here and
        // later hidden, not stopped, when scanning ends.
        val drawable = ContextCompat.getDrawable(this, R.drawable.search_device_gif) as AnimationDrawable
        binding.ivSearchGif.setImageDrawable(drawable)
        // 开始播放GIF
        drawable.start()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ly_start_bind->{
                // The same button is reused: onFinish sets its label to the re-search text when
                // only non-bindable devices were found, so comparing the label decides between a
                // new search and a bind.
                if (binding.tvStartBind.text.toString().trim()==getString(R.string.re_search)){
                    reSearch()
                }else{
                    startBind()
                }
            }
            R.id.tv_re_search->{
                reSearch()
            }

        }
    }

    /**
     * A link is torn down only when isConnectSuccess reads false; one that reached success is left
     * open when the screen closes.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        bleManager?.stopScan()
        if (bleManager?.isConnectSuccess==false){
            bleManager?.disConnect()
        }

        super.onDestroy()
    }

    /**
     * Clears isReadyBind on the previous choice before marking the new one, so the flag moves from
     * the old row to the new one, then refreshes the list and enables the start button.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectPosition!=-1){
            val selData=adapter.getItem(selectPosition) as SearchDeviceBean
            selData.isReadyBind=false
        }
        selectPosition=position
        val data=adapter.getItem(position) as SearchDeviceBean
        data.isReadyBind=true
        deviceAdapter.notifyDataSetChanged()
        binding.lyStartBind.isClickable=true
        binding.lyStartBind.alpha=1.0f
    }




    override fun onResume() {
        super.onResume()
        // Only a return from the enable-Bluetooth prompt restarts initialisation; ordinary resumes
        // do nothing here.
        if (isGotoOpenBle){
            isGotoOpenBle=false
            initBle()
        }
    }


    /**
     * Each device the scanner reports goes straight to the server check; finished hides the
     * searching panel and the animation.
     */
    val startScanCallback= object :BleScanCallback{
        override fun success(name: String, mac: String) {
            checkBind(name, mac)
        }

        override fun finished() {
            binding.lyStartSearch.visibility=View.GONE
            binding.ivSearchGif.visibility=View.GONE
        }

    }
    /**
     * When the manager is already connected, initialisation is skipped and the scan starts at
     * once; otherwise the scan waits for onInitSuccess. Both paths clear searchDeviceList and
     * blueDeviceList (bindDeviceList is left as is) and start the 20-second timer alongside the
     * scan.
     */
    fun initBle(){
        bleManager = BleManager.getInstance()
        if (bleManager!=null && !bleManager!!.isConnected) {
            bleManager?.initBle(this, object : BleInitCallback {
                override fun onInitSuccess() {
                    searchDeviceList.clear()
                    blueDeviceList.clear()
                    binding.lyStartSearch.visibility=View.VISIBLE
                    binding.lySearching.visibility=View.VISIBLE
                    countDownTimer.start()
                    bleManager?.startScan(startScanCallback)
                }
                // Cancelling the dialog closes the screen; confirming records isGotoOpenBle before
                // the system prompt opens, so onResume restarts initialisation when the user comes
                // back.
                override fun onNotOpenBle() {
                    val dialog= CommonDialog(this@SearchBleDeviceActivity)
                    dialog.show()
                    dialog.setMessage(ContextCompat.getString(this@SearchBleDeviceActivity,R.string.tips_msg_unopen_ble))
                    dialog.setConfirmListener(object :
                        com.quamenix.ride.ui.widget.CommonDialog.CommonDialogConfirmListener {
                        override fun onConfirm() {
                            dialog.dismiss()
                            isGotoOpenBle=true
                            openBleSwitch()
                        }

                        override fun onCancel() {
                            finish()
                        }
                    })
                }
                override fun onNotSupportBle() {
                   showToast(R.string.ble_not_support)
                }
            })
        }else{
            searchDeviceList.clear()
            blueDeviceList.clear()
            binding.lyStartSearch.visibility=View.VISIBLE
            binding.lySearching.visibility=View.VISIBLE
            countDownTimer.start()
            bleManager?.startScan(startScanCallback)
        }
    }

    /**
     * The return to this screen is picked up through onResume and isGotoOpenBle. When
     * BLUETOOTH_CONNECT is not yet granted, the permission flow runs first and the prompt with
     * request code 101 opens only if it succeeds.
     */
    fun openBleSwitch(){
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.BLUETOOTH_CONNECT)==PackageManager.PERMISSION_GRANTED){
            startActivityForResult(enableBtIntent, 101)
        }else{
            BlePermissionUtils.checkBluetoothPermission(this,object :BlePermissionUtils.OnPermissionUtilsCallBack{
                @SuppressLint("MissingPermission")
                override fun permissionUtilCallback(isAuth: Boolean) {
                    if (isAuth){
                        startActivityForResult(enableBtIntent, 101)
                    }
                }
            })
        }
    }

    var timeLength=20
    /**
     * Runs 20 seconds with one-second ticks, matching the scan window started beside it.
     */
    private val countDownTimer=object : CountDownTimer(20*1000L,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds left, rounded down: 19,400 ms left gives 19 and the label 19S.
            binding.tvSearchTimer.text="${millisUntilFinished.toInt()/1000}S"

        }
        @SuppressLint("MissingPermission")
        override fun onFinish() {
            // Resets the label for the next run, stops the scan and hides the animation.
            binding.tvSearchTimer.text="20s"
            bleManager?.stopScan()
            binding.ivSearchGif.visibility=View.GONE
            // With no bindable device and nothing else, only the re-search panel stays; with only
            // non-bindable devices, the start button is enabled but relabelled with the re-search
            // text, which onClick turns into reSearch. When bindable devices exist, nothing here
            // changes and the user picks from the list.
            if (searchDeviceList.size==0){
                binding.deviceRecycleUnbindView.visibility=View.GONE
                binding.lyStartSearch.visibility=View.GONE
                if (bindDeviceList.size==0){
                    binding.lyReSearch.visibility=View.VISIBLE
                    binding.lyStartBind.visibility=View.GONE
                    binding.deviceRecycleBindView.visibility=View.GONE
                }else{
                    binding.lyStartBind.visibility=View.VISIBLE
                    binding.lyStartBind.alpha=1.0f
                    binding.lyStartBind.isClickable=true
                    binding.deviceRecycleBindView.visibility=View.VISIBLE
                    binding.tvStartBind.text=getString(R.string.re_search)
                }
            }
        }
    }

    /**
     * Asks the server, with the stored access token and the advertised name, whether the device
     * may be bound. True puts it in the selectable list and in blueDeviceList and shows the start
     * button; false puts it in the non-selectable list. checkBind keeps no record of earlier
     * devices, so a repeated call adds the device again.
     */
    @SuppressLint("MissingPermission")
    fun checkBind(name:String,mac:String){

        netRequest {
            request {
                return@request RetrofitCreator.create(DeviceService::class.java).checkDeviceBind(SpUtils.accessToken,name)
            }
            success {
                binding.lyStartSearch.visibility=View.GONE
                if(it){
                    val device= SearchDeviceBean(name,mac,true)
                    deviceAdapter.addData(device)
                    searchDeviceList.add(device)
                    blueDeviceList.add(SearchDeviceBean(name,mac))
                    binding.deviceRecycleUnbindView.visibility=View.VISIBLE
                    binding.lyStartBind.visibility=View.VISIBLE
                }else{
                    val device= SearchDeviceBean(name,mac)
                    deviceBindAdapter.addData(device)
                    bindDeviceList.add(device)
                    binding.deviceRecycleBindView.visibility=View.VISIBLE
                }
            }

        }
    }



    /**
     * Registers the connected device with the server, sending its name as device_code and its MAC;
     * both must be non-null. True opens the name editor with device_code and closes this screen;
     * false or an error resets the button so the user can try again. The finish block clears
     * isBinding.
     */
    @SuppressLint("MissingPermission")
    fun queryDeviceBind(device:SearchDeviceBean){
        netRequest {
            request {
                val param= JSONObject()
                param["device_code"] =device.deviceName!!
                param["mac"] =device.deviceMac!!
                return@request RetrofitCreator.create(DeviceService::class.java).bindDeviceUser(SpUtils.accessToken,param)
            }
            success {
                 if (it){
                     binding.tvStartBind.text=getString(R.string.bind_success)
                     binding.bindProgressBar.visibility=View.GONE
                     val bundle= Bundle()
                     bundle.putString("device_code",device.deviceName)
                     openActivity(EditDeviceNameActivity::class.java,bundle)
                     finish()
                 }else{
                     binding.tvStartBind.text=getString(R.string.add_the_vehicle)
                     binding.bindProgressBar.visibility=View.GONE
                 }
            }
            error {
                binding.tvStartBind.text=getString(R.string.add_the_vehicle)
                binding.bindProgressBar.visibility=View.GONE
            }
            finish {
                isBinding=false
            }
        }
    }


    /**
     * Returns the screen to its searching state: the start button is hidden, faded and unclickable
     * until a new selection, all three lists are emptied and handed back to the adapters, and the
     * timer and scan start again.
     */
    fun reSearch(){
        binding.lyReSearch.visibility=View.GONE
        binding.lyStartSearch.visibility=View.VISIBLE
        binding.lySearching.visibility=View.VISIBLE
        binding.lyStartBind.isClickable=false
        binding.lyStartBind.alpha=0.3f
        binding.tvStartBind.text=getString(R.string.add_the_vehicle)
        binding.lyStartBind.visibility=View.GONE
        binding.deviceRecycleBindView.visibility=View.GONE
        binding.deviceRecycleUnbindView.visibility=View.GONE
        binding.ivSearchGif.visibility=View.VISIBLE
        bindDeviceList.clear()
        blueDeviceList.clear()
        searchDeviceList.clear()
        // the old selection no longer points into the cleared lists
        selectPosition=-1
        deviceAdapter.setList(searchDeviceList)
        deviceBindAdapter.setList(bindDeviceList)
        countDownTimer.start()
        bleManager?.startScan(startScanCallback)
    }


    /**
     * Guards against no selection and a bind already running, then shows progress and stops the
     * scan before connecting.
     */
    fun startBind(){
        if (selectPosition==-1){
            return
        }
        if (isBinding){
            return
        }
        binding.tvStartBind.text=getString(R.string.binding_device)
        binding.bindProgressBar.visibility=View.VISIBLE
        bleManager?.stopScan()
        binding.ivSearchGif.visibility=View.GONE
        isBinding=true
        if (bleManager?.isConnected==true){
            lifecycleScope.launch {
                bleManager?.disConnect()
                // The old link is dropped and the code waits 1400 ms before connecting to the
                // chosen device. The post puts connectSelectedDevice back on the UI thread.
                delay(1400)
                binding.lyStartBind.post {
                    connectSelectedDevice()
                }
            }
        }else{
            connectSelectedDevice()
        }
    }

    /**
     * Uses selectPosition to pick the device from blueDeviceList, so it must run only after a row
     * was chosen. On connection, the steps run in order in lifecycleScope: start log writing,
     * clear the stored moment coefficient, wait, post the upload and first-connect events, send
     * the status-check command, wait again, and only then ask the server to bind.
     */
    fun connectSelectedDevice(){
        val device=blueDeviceList[selectPosition]
        bleManager?.connectBle(device.deviceMac!!,device.deviceName!!,object :BleConnectCallback{
            override fun connectSuccess() {
                lifecycleScope.launch {
                    showLoading()
                    LogFileUtils.startWriting(AnandaApp.application)
                    SpUtils.remove(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
                    delay(1000)
                    EventBus.getDefault().post(BusBean(Constants.BusTag.BUS_TAG_UPLOAD_DATA,null))
                    EventBus.getDefault().post(BusBean(Constants.BusTag.BUS_TAG_FIRST_CONNECT,null))
                    bleManager?.sendData(Constants.Base.CheckStatusBLE)
                    delay(1000)
                    hideLoading()
                    queryDeviceBind(device)
                }

            }
            override fun connectFailed() {
                // runOnUiThread keeps the view updates on the UI thread whichever thread the
                // callback runs on; clearing isBinding lets startBind run again.
                runOnUiThread {
                    binding.tvStartBind.text=getString(R.string.add_the_vehicle)
                    binding.bindProgressBar.visibility=View.GONE
                    isBinding=false
                }
            }
            // A disconnect resets the button and progress bar the same way as a failed connect.
            override fun disConnected() {
                runOnUiThread {
                    binding.tvStartBind.text=getString(R.string.add_the_vehicle)
                    binding.bindProgressBar.visibility=View.GONE
                    isBinding=false
                }
            }

        })
    }








}
