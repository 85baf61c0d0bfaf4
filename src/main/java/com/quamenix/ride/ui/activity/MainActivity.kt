/*
 * Hosts the app's main screen, three tab pages in a ViewPager kept in step with a bottom
 * navigation bar, and drives firmware (OTA) upgrades of the connected Bluetooth device. A round
 * starts with queryOtaBefore, then three queryOTAVersion server queries; the third one to finish
 * triggers addCheckDelay, which sorts and filters the results into the otaVersionBeans queue and
 * checks or downloads each firmware file. When the last file check finishes, the first queued bean
 * opens in OTAUpdateDialog, and agreeUpgrade, sendOTAFile and sendOTAComplete move the device
 * through the transfer, advancing otaUpgradePosition to the next bean. A watchdog thread ends the
 * upgrade when updateLastReceiveTime goes uncalled for over four seconds, while EventBus events,
 * OneSignal notification clicks and a user-profile sync run alongside.
 */
package com.quamenix.ride.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.helper.BleManager
import com.quamenix.blelib.utils.LogFileUtils
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.bean.OTAVersionBean
import com.quamenix.ride.bean.UserBean
import com.quamenix.ride.databinding.ActivityMainBinding
import com.quamenix.ride.ui.fragment.MineFragment
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.ui.fragment.ServiceFragment
import com.quamenix.ride.ui.widget.OTAUpdateDialog
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.OTAUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils.bytesToHex
import com.quamenix.ride.utils.StringUtils.crc16Hex
import com.quamenix.ride.utils.StringUtils.isEmpty
import com.quamenix.ride.utils.StringUtils.padLeft
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.IPermissionObserver
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens to its own ViewPager and bottom bar, so that a page swipe updates the bar and a tab tap
 * updates the pager.
 */
class MainActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    lateinit var viewpagerAdapter: MainPagerAdapter
    lateinit var binding: ActivityMainBinding
    /**
     * Time of the last back press that showed the exit hint; exit() measures the next press
     * against it.
     */
    private var exitTime: Long = 0

    /**
     * Raw beans from this round's version queries, in arrival order; addCheckDelay builds
     * otaVersionBeans from it.
     */
    var otaVersionBeansTemp: ArrayList<OTAVersionBean> = ArrayList()
    /**
     * Filtered upgrade queue; otaUpgradePosition indexes into it, and file checks may remove or
     * replace beans while the round runs.
     */
    var otaVersionBeans: LinkedList<OTAVersionBean> = LinkedList()
    var otaSingleCheckCallback: ((Boolean) -> Unit)? = null
    var otaCheckCallback: ((Boolean) -> Unit)? = null
    /**
     * Counts finished version queries first, then, after addCheckDelay resets it, finished file
     * checks.
     */
    var otaFinishedCount = 0

    /**
     * Set when the third query of a round finishes and the merge starts; queryOtaBefore clears it.
     */
    var isAddCheck = false
    /** One of this round's version queries asks for the "no new version" message. */
    var isShowNoVersionToast = false

    /**
     * Each call inflates a new binding and replaces binding, so it must be called only once.
     */
    override fun createContentView(): ViewGroup {
        binding = ActivityMainBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    /**
     * EventBus registration here is paired with unregister in onDestroy, and back presses are
     * routed to exit() for the double-press check.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        this.onBackPressed(true) {
            exit()
        }

        initOneSignal()
        AnandaApp.initBugly()
    }

    fun initOneSignal() {
        AnandaApp.initOneSignal()
        OneSignal.Notifications.addPermissionObserver(object : IPermissionObserver {
            override fun onNotificationPermissionChange(permission: Boolean) {
            }
        })
        // The same clickListener instance is removed in onDestroy, which is why it is kept as a
        // field instead of being created inline.
        OneSignal.Notifications.addClickListener(clickListener)
    }

    /**
     * OneSignal calls this when a notification is tapped; a notification with an empty id is
     * ignored.
     */
    val clickListener: INotificationClickListener = object : INotificationClickListener {
        override fun onClick(event: INotificationClickEvent) {
            val notificationId = event.notification.notificationId
            if (!isEmpty(notificationId)) {
                //跳到指定页面
                openMsgDetail(notificationId!!)
            }
        }
    }

    /**
     * Fetches the message by notification id and opens MyMessageDetailActivity with the result
     * under the "message" key; without a success callback nothing opens.
     */
    fun openMsgDetail(notifyId: String) {
        netRequest {
            request { openMsgDetailRequest(notifyId) }
            success { bean ->
                val bundle = Bundle()
                bundle.putParcelable("message", bean)
                openActivity(MyMessageDetailActivity::class.java, bundle)
            }
        }
    }

    override fun initView() {
        // Keeps the screen on while this activity lives; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewpagerAdapter = MainPagerAdapter(supportFragmentManager)
        binding.viewpager.setAdapter(viewpagerAdapter)
        binding.viewpager.addOnPageChangeListener(this)
        // With three pages, a limit of 3 keeps all fragments attached, so switching tabs does not
        // rebuild them.
        binding.viewpager.setOffscreenPageLimit(3)
        binding.bottomTabbar.setOnNavigationItemSelectedListener(this)
    }

    /**
     * 获取当前OTA版本信息
     */
    fun getOTAInfo(): OTAVersionBean? {
        // Returns the bean of the upgrade in progress, which stays null until a bean is confirmed
        // in the dialog or started as the next in the queue.
        return currentOtaDataBean
    }

    /**
     * Runs on the main thread after a 500 ms pause, then turns the raw query results into the
     * upgrade queue. The filters apply in order: duplicate URLs, empty URLs, device types rejected
     * by the RideFragment support checks, and beans that checkOTAVersion does not find newer. If
     * nothing is left, the "no new version" message shows only when isShowToast is set.
     */
    fun addCheckDelay(isShowToast: Boolean = false) {
        lifecycleScope.launch {
            delay(500)
            RideFragment.setLoadOTAVersionForDashboard(false)
            hideLoading()
            //排序数据,过滤重复项
            otaVersionBeans = otaVersionBeansTemp
                .sortedWith(OtaVersionComparator())
                .toCollection(LinkedList())
            // Removal keeps the first bean for each file_url in sorted order. A null URL counts as
            // "", so only one null-URL bean survives; the next line drops it, as it has no file.
            val seenFileUrls: MutableSet<String> = LinkedHashSet()
            otaVersionBeans.removeIf { otaVersionBean -> !seenFileUrls.add(otaVersionBean.file_url ?: "") } // 如果 add 返回 false，则认为该 file_url 已经存在
            otaVersionBeans.removeIf { isEmpty(it.file_url) }
            otaVersionBeans.removeIf {
                (it.device_type == 2 && !RideFragment.isSupportControllerOta())
            }
            otaVersionBeans.removeIf {
                (it.device_type == 1 && !RideFragment.isSupportDisplayOta())
            }
            otaVersionBeans.removeIf {
                !checkOTAVersion(it)
            }
            if (!otaVersionBeans.isEmpty()) {
                // otaFinishedCount counted finished version queries up to this point. It is reset so
                // it can count finished file checks against totalFiles.
                otaFinishedCount = 0
                // The count is taken before the loop. Each bean with a URL must end in exactly one
                // handleFileCheckCompletion call, or the first upgrade never starts. The loop runs
                // over a copy, as a cached file's check may remove its bean at once.
                val totalFiles = otaVersionBeans.size

                for (otaVersionBean in otaVersionBeans.toList()) {
                    if (!isEmpty(otaVersionBean.file_url)) {
                        checkOTAFileIsDownLoad(
                            otaVersionBean.file_url,
                            otaVersionBean, totalFiles
                        )
                    }
                }
                // sendOTAComplete advances this index through the queue, starting from the head.
                otaUpgradePosition = 0
            } else {
                if (isShowToast) {
                    showToast(R.string.ota_update_no_new_version)
                }
            }
        }
    }

    /**
     * 判断服务端固件是否比设备当前固件更新
     */
    fun checkOTAVersion(bean: OTAVersionBean?): Boolean {
        // Needs a matching hardware version and customer code, equal software prefixes, and a
        // larger two-character suffix, compared as strings. Example: server "V1.205" against
        // device "V1.203" shares the prefix "V1.2" and "05" > "03", so it returns true, while
        // "V1.305" against "V1.203" fails on the prefix. A null bean returns false.
        if (bean != null) {
            if (bean.hardware_version != bean.deviceHardVersion) {
                return false
            }
            if (bean.customer_code != bean.deviceCusCode) {
                return false
            }
            //版本号前缀必须一致
            val serverPrefix = bean.software_version.substring(0, bean.software_version.length - 2)
            val devicePrefix = bean.deviceSoftVersion.substring(0, bean.deviceSoftVersion.length - 2)
            if (serverPrefix != devicePrefix) {
                return false
            }
            //比较版本号最后两位
            val serverSuffix = bean.software_version.substring(bean.software_version.length - 2)
            val deviceSuffix = bean.deviceSoftVersion.substring(bean.deviceSoftVersion.length - 2)
            if (serverSuffix > deviceSuffix) {
                return true
            }
        }
        return false
    }

    /**
     * Looks for the firmware file in the external cache's OTA folder, under the name from
     * OTAUtils.getFileNameFromUrl. A file already present is checked at once; otherwise it is
     * downloaded and checked in the download callback. Both paths end in
     * handleFileCheckCompletion.
     */
    fun checkOTAFileIsDownLoad(
        fileUrl: String, otaData: OTAVersionBean?,
        totalFiles: Int
    ) {
        //首先判断该文件是不是已经下载
        val savePath = externalCacheDir?.absolutePath + "/OTA"
        val fileName = OTAUtils.getFileNameFromUrl(fileUrl)

        val otaFile = File("$savePath/$fileName")
        if (otaFile.exists()) {
            //进行版本检验
            val otaTempInfo = OTAUtils.checkFileToUpload(otaFile, otaData)
            // A null result from checkFileToUpload falls into the else branch but changes nothing,
            // so the bean stays queued as it was. A result with isCanUpgrade true replaces the
            // bean in place, keeping its queue position.
            if (otaTempInfo?.isCanUpgrade == false) {
                //移除不需要升级的信息
                otaVersionBeans.remove(otaData)
            } else {
                //更新数据
                val index = otaVersionBeans.indexOf(otaData)
                if (index != -1 && otaTempInfo != null) {
                    otaVersionBeans[index] = otaTempInfo
                }
            }
            handleFileCheckCompletion(totalFiles)
        } else {  //需要下载
            downLoadOTAFile(fileName, fileUrl, savePath, otaData, totalFiles)
        }
    }

    /**
     * The first callback passed to downLoadFile does nothing; only the success and error callbacks
     * touch the queue.
     */
    fun downLoadOTAFile(
        fileName: String,
        fileUrl: String,
        savePath: String,
        otaData: OTAVersionBean?,
        totalFiles: Int
    ) {
        // The download calls back on an IO thread; the queue and the counter are handled on the
        // main thread, one finished file at a time.
        downLoadFile(fileUrl, savePath, fileName, {
        }, { fileDownloaded -> runOnUiThread {
            // 进行版本检验
            val otaTempInfo = OTAUtils.checkFileToUpload(fileDownloaded, otaData)
            if (otaTempInfo?.isCanUpgrade == false) {
                //移除不需要升级的信息
                otaVersionBeans.remove(otaData)
            } else {
                //更新数据
                val index = otaVersionBeans.indexOf(otaData)
                if (index != -1 && otaTempInfo != null) {
                    otaVersionBeans[index] = otaTempInfo
                }
            }
            handleFileCheckCompletion(totalFiles)
        } }, { errorMsg -> runOnUiThread {
            // A failed download drops its bean but still counts as a finished check, so the
            // remaining beans can still start.
            otaVersionBeans.remove(otaData)
            handleFileCheckCompletion(totalFiles)
        } })
    }

    //所有固件文件检查完成后开始升级第一个
    private fun handleFileCheckCompletion(totalFiles: Int) {
        // The test uses ==, so only the call that reaches totalFiles starts an upgrade and later
        // calls do nothing. Example: with three beans, one of them removed as not upgradeable, the
        // third completion starts otaVersionBeans[0] of the two that are left.
        otaFinishedCount++
        if (otaFinishedCount == totalFiles) {
            if (!otaVersionBeans.isEmpty()) {
                startOtaUpgrade(otaVersionBeans[0].file_url, otaVersionBeans[0])
            } else {
                showToast(R.string.ota_update_no_new_version)
            }
        }
    }

    /**
     * Loop flag for the watchdog thread that startThreadToWait creates.
     */
    private var isOTARunning = false

    //OTA升级是否进行判断
    private var lastReceiveTime: Long = 0

    //OTA升级用到的线程
    private var workerThread: Thread? = null
    /**
     * Job running sendOTAFileTask; the watchdog and the cancel event both cancel it.
     */
    var otaJob: Job? = null
    /**
     * Kept across queued beans, so that later upgrades in the same round reuse the open dialog.
     */
    var otaUpdateDialog: OTAUpdateDialog? = null

    /***
     * OTA开始升级,需要发送开始指令
     */
    fun showOTADialog(file: File, newData: OTAVersionBean?) {
        //如果这时候蓝牙未连接，直接退出
        if (BleManager.getInstance() != null && !BleManager.getInstance().isConnectSuccess) {
            // Returns when a BleManager exists but is not connected; when getInstance() returns
            // null, the dialog still opens.
            return
        }

        // The first bean of a round, or any bean with no dialog showing, gets a new non-cancelable
        // dialog that lists the whole queue and waits for the user to confirm. Later beans,
        // reached through sendOTAComplete while the dialog is still open, skip the confirmation
        // and send the start command after a 500 ms delay.
        if (otaUpgradePosition <= 0 || otaUpdateDialog == null || !otaUpdateDialog!!.isShowing) {
            // The "00" heart tag and OTA status 1 are set here, and onDismiss posts "01" and
            // status 0, so the two are set and cleared as a pair.
            EventBus.getDefault().post(BusBeanString(Constants.BusTag.BUS_TAG_DISPLAY_HEART_OPEN, "00"))
            if (BleManager.getInstance() != null) {
                BleManager.getInstance().setOtaStatus(1)
            }

            otaUpdateDialog = OTAUpdateDialog(this)
            otaUpdateDialog?.setCanceledOnTouchOutside(false)
            otaUpdateDialog?.setCancelable(false)
            otaUpdateDialog?.show()
            otaUpdateDialog?.showFirstDesc(otaVersionBeans)
            otaUpdateDialog?.setConfirmListener(object : OTAUpdateDialog.DialogConfirmListener {
                override fun onConfirm() {
                    // While RideFragment.isOpen is false, confirm shows a toast and returns, and
                    // the dialog stays open for another try.
                    if (!RideFragment.isOpen) {  //服务尚未开启
                        showToast(R.string.service_start_first)
                        return
                    }
                    //切换dialog，准备进行升级
                    currentOtaDataBean = newData

                    otaUpdateDialog?.changeView(currentOtaDataBean!!)
                    // The start command is a fixed hex prefix, the bean's readDeviceID and
                    // upgradeDataType, then a fixed run of zeros.
                    val data =
                        "00000000000C0012" + newData?.readDeviceID + newData?.upgradeDataType + "00000000000000000000000000000000"
                    if (BleManager.getInstance() != null) {
                        BleManager.getInstance().sendData(data)
                    }
                    // The watchdog measures from this moment, so the time is set before the thread
                    // starts.
                    lastReceiveTime = System.currentTimeMillis()
                    //启动线程，判断升级是否卡主导致异常
                    startThreadToWait()
                }

                override fun onDismiss() {
                    EventBus.getDefault().post(BusBeanString(Constants.BusTag.BUS_TAG_DISPLAY_HEART_OPEN, "01"))
                    if (BleManager.getInstance() != null) {
                        BleManager.getInstance().setOtaStatus(0)
                    }
                }
            })
        } else {
            lifecycleScope.launch {
                delay(500)
                //升级下一个
                currentOtaDataBean = newData

                otaUpdateDialog?.changeView(currentOtaDataBean!!)
                val data =
                    "00000000000C0012" + newData?.readDeviceID + newData?.upgradeDataType + "00000000000000000000000000000000"
                if (BleManager.getInstance() != null) {
                    BleManager.getInstance().sendData(data)
                }
            }
        }
    }

    /**
     * Opens the dialog on the UI thread only when the file is already in the cache folder; if the
     * file is missing, the call does nothing.
     */
    fun startOtaUpgrade(fileUrl: String, newData: OTAVersionBean?) {
        val savePath = externalCacheDir?.absolutePath + "/OTA"
        val fileName = OTAUtils.getFileNameFromUrl(fileUrl)

        val otaFile = File("$savePath/$fileName")
        if (otaFile.exists()) {
            runOnUiThread { showOTADialog(otaFile, newData) }
        }
    }

    /**
     * Polls every 4000 ms on its own thread. Once more than 4000 ms have passed since
     * lastReceiveTime, it ends a showing dialog with result "10", cancels otaJob and stops itself.
     * The first check runs right after start, so a stall is noticed between about 4 and 8 seconds
     * after the last update.
     */
    fun startThreadToWait() {
        isOTARunning = true
        workerThread = Thread {
            while (isOTARunning) {
                try {
                    if (System.currentTimeMillis() - lastReceiveTime > 4000) {
                        if (otaUpdateDialog != null && otaUpdateDialog!!.isShowing) {
                            otaUpdateDialog?.upgradeComplete("10")
                            otaJob?.cancel()
                        }

                        stopThreadToWait()
                    }
                    Thread.sleep(4000)
                } catch (e: InterruptedException) {
                    // Sets the interrupt flag again; the loop then ends because stopThreadToWait
                    // cleared isOTARunning before interrupting.
                    Thread.currentThread().interrupt()
                }
            }
        }

        workerThread!!.start()
    }

    /**
     * Clearing the flag ends the loop, and the interrupt cuts the current 4000 ms sleep short so
     * the thread exits without waiting it out.
     */
    fun stopThreadToWait() {
        isOTARunning = false
        if (workerThread != null) {
            workerThread!!.interrupt()
        }
    }

    /**
     * Keeps the watchdog quiet; while an upgrade runs, it must be called again within 4 s of the
     * previous call.
     */
    fun updateLastReceiveTime() {
        lastReceiveTime = System.currentTimeMillis()
    }

    /**
     * Takes the packet settings from currentOtaDataBean and runs sendOTAFileTask on
     * Dispatchers.IO, keeping the Job in otaJob for cancellation. Does nothing when no bean is
     * current.
     */
    fun sendOTAFile() {
        if (currentOtaDataBean == null) {
            return
        }

        val savePath = externalCacheDir?.absolutePath
        val file = File("$savePath/OTA/" + currentOtaDataBean?.file)
        val otaMaxFileLength: Int = currentOtaDataBean?.otaMaxFileLength!!
        var otaCheckCount: Int? = currentOtaDataBean?.otaCheckCount
        // A check count of 0 falls back to 32.
        if (otaCheckCount == 0) {
            otaCheckCount = 32
        }
        var otaPackageCount = 0

        // readFileLength is hex, so the package count is its value divided by otaMaxFileLength,
        // rounded up. Example: "1000" is 4096 bytes; with a maximum of 200 that is 20 full
        // packages plus 96 bytes, so 21.
        val fileLength = currentOtaDataBean?.readFileLength!!.toInt(16)
        if (fileLength > 0) {
            //根据文件总大小计算下发总包数
            otaPackageCount = if ((fileLength % otaMaxFileLength == 0)) (fileLength
                    / otaMaxFileLength) else (fileLength
                    / otaMaxFileLength) + 1
        }
        // Read before launching, so the coroutine works with these captured values.
        val deviceID = currentOtaDataBean?.readDeviceID
        val upgradeType = currentOtaDataBean?.upgradeDataType
        otaJob = lifecycleScope.launch(Dispatchers.IO) {
            sendOTAFileTask(
                file,
                otaMaxFileLength,
                otaCheckCount,
                otaPackageCount,
                deviceID,
                upgradeType,
                this@MainActivity,
                otaUpdateDialog
            )
        }
    }

    /**
     * 当前升级的固件数据
     */
    var currentOtaDataBean: OTAVersionBean? = null
    /**
     * Index in otaVersionBeans of the bean being upgraded; addCheckDelay resets it to 0.
     */
    var otaUpgradePosition = 0

    /***
     * OTA升级,需要发送结束标志
     */
    fun sendOTAComplete() {
        // When another bean follows in the queue, the position moves forward and that bean's
        // upgrade starts instead of the end command. After the last bean, the end command is sent,
        // and for device_type 1 sendOTACompleteTask also runs in lifecycleScope. Example: with two
        // queued beans, the first call moves to position 1 and the second sends the end command.
        if (currentOtaDataBean == null) {
            return
        }

        if (otaVersionBeans.size > otaUpgradePosition + 1) {
            otaUpgradePosition++
            startOtaUpgrade(
                otaVersionBeans[otaUpgradePosition].file_url,
                otaVersionBeans[otaUpgradePosition]
            )
        } else {
            val deviceID = this.currentOtaDataBean?.readDeviceID
            val upgradeType = this.currentOtaDataBean?.upgradeDataType

            // The end command is a fixed hex prefix, the current device ID and upgrade type, then
            // a fixed run of zeros.
            val data = "0000000000100012$deviceID${upgradeType}00000000000000000000000000000000"
            if (BleManager.getInstance() != null) {
                BleManager.getInstance().sendData(data)
            }

            if (this.currentOtaDataBean != null && this.currentOtaDataBean!!.device_type == 1) {
                lifecycleScope.launch { sendOTACompleteTask() }
            }
        }
    }

    /**
     * 用户同意升级后发送升级文件信息
     */
    fun agreeUpgrade() {
        // Sends the file details before the transfer: device ID, upgrade type, file version, file
        // length and CRC16, between a fixed hex prefix and trailing zeros. Nothing is sent without
        // a current bean.
        if (currentOtaDataBean == null) {
            return
        }

        val data = "00000000000D0020" + currentOtaDataBean?.readDeviceID +
                currentOtaDataBean?.upgradeDataType +
                currentOtaDataBean?.readFileVersion +
                currentOtaDataBean?.readFileLength +
                currentOtaDataBean?.readFileCrc16 + "000000000000"
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().sendData(data)
        }
    }

    /**
     * Builds the final data packet. buffer is cut to bytesRead and hex-encoded, the CRC comes from
     * bufferCheck, and the package count is written in hex and passed through padLeft with width
     * 8.
     */
    fun sendLastOTAFile(
        bytesRead: Int,
        buffer: ByteArray,
        bufferCheck: ByteArray,
        deviceId: String,
        upgradeType: String,
        filePackageCount: Int
    ) {
        val packet = buffer.copyOf(bytesRead)
        val hexString = bytesToHex(packet)
        val crcCheck = crc16Hex(bufferCheck, false)
        val hexNum = Integer.toHexString(filePackageCount)
        val countHex = padLeft(hexNum, 8)

        var data = deviceId + upgradeType + "03" + countHex + crcCheck + hexString
        // The length field is the byte count of data, at two hex characters per byte, written in
        // hex and passed through padLeft with width 4. Example: 100 hex characters are 50 bytes,
        // giving "32".
        data =
            "00000000001B" + padLeft(Integer.toHexString(data.length / 2), 4) + data

        if (BleManager.getInstance() != null) {
            BleManager.getInstance().sendData(data)
        }
    }

    /**
     * For device ID "28", progress is shown as given. Other devices report two phases: "01" maps
     * 0–100 to 0–50 and "02" maps it to 50–100, and other phases are ignored. Example: progress 60
     * in phase "02" shows 30 + 50 = 80.
     */
    fun setOtaUpgradeProgress(progress: Int, phase: String) {
        if (currentOtaDataBean == null) {
            return
        }

        if (currentOtaDataBean!!.readDeviceID != "28") {
            val halfProgress = progress / 2
            if (phase == "01") {
                if (otaUpdateDialog != null) {
                    otaUpdateDialog!!.setProgressView(halfProgress)
                }
            } else if (phase == "02") {
                if (otaUpdateDialog != null) {
                    otaUpdateDialog!!.setProgressView(halfProgress + 50)
                }
            }
        } else {
            if (otaUpdateDialog != null) {
                otaUpdateDialog!!.setProgressView(progress)
            }
        }
    }

    /**
     * On the cancel tag with a non-empty result, stops the watchdog, passes the result to the
     * dialog (changeToDisplayInstall for device_type 1, upgradeComplete otherwise) and cancels the
     * transfer job. An empty result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_CANCEL_OTA) {
            //结束OTA
            val upgradeResult = busBean.data
            if (!isEmpty(upgradeResult)) {
                stopThreadToWait()

                if (currentOtaDataBean != null && currentOtaDataBean!!.device_type == 1) {
                    otaUpdateDialog?.changeToDisplayInstall(upgradeResult)
                } else {
                    otaUpdateDialog?.upgradeComplete(upgradeResult)
                }
                otaJob?.cancel()
            }
        }
    }

    /**
     * Runs before a round's three queryOTAVersion calls: it clears both bean lists, sets OTA
     * status 0, and resets the counter and flags the round relies on.
     */
    fun queryOtaBefore() {
        //首先清空之前存储的OTA数据
        otaVersionBeans.clear()
        otaVersionBeansTemp.clear()
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().setOtaStatus(0)
        }
        isAddCheck = false
        isShowNoVersionToast = false
        otaFinishedCount = 0
    }

    /**
     * A null object shows a connect prompt instead of querying. An empty hardware version or
     * customer code skips the query, showing the no-version message only when isShowToast is set.
     */
    fun queryOTAVersion(
        jsonObject: JSONObject?,
        deviceType: Int,
        fileType: Int,
        isShowToast: Boolean = false
    ) {
        if (jsonObject == null) {
            showToast(R.string.service_connect_first)
            return
        }
        val hardVersion = jsonObject.getString("hard_ver")
        var softVersion = jsonObject.getString("soft_ver")
        val cusCode = jsonObject.getString("cusm_code")

        // File type 1 compares soft_ver; any other file type compares para_ver.
        if (fileType != 1) {
            softVersion = jsonObject.getString("para_ver")
        }

        if (!isEmpty(hardVersion)
            && !isEmpty(cusCode)
        ) {
            if (isShowToast) {
                isShowNoVersionToast = true
                showLoading()
            }

            netRequest {
                request {
                    queryOtaVersionRequest(
                        deviceType,
                        fileType,
                        cusCode,
                        hardVersion,
                        softVersion
                    )
                }
                // The device's own versions are stored on the bean so that checkOTAVersion can
                // compare them with the server's.
                success { bean ->
                    bean.deviceSoftVersion = softVersion
                    bean.deviceHardVersion = hardVersion
                    bean.deviceCusCode = cusCode
                    bean.errorIsShowToast = isShowToast
                    otaVersionBeansTemp.add(bean)
                }
                error {
                }
                // This runs after success or error. The third finished query starts the merge, so
                // each round must issue exactly three queries after queryOtaBefore has reset the
                // counter. Queries finish in any order, so the message flag is the round's.
                finish {
                    otaFinishedCount++
                    if (otaFinishedCount == 3) {
                        isAddCheck = true
                        addCheckDelay(isShowNoVersionToast)
                    }
                }
            }
        } else {
            if (isShowToast) {
                showToast(R.string.ota_update_no_new_version)
            }
        }
    }

    /**
     * Maps tab ids to pages 0–2, and an unknown id falls back to page 0. Returning true lets the
     * bar show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == R.id.tab1) {
            binding.viewpager.setCurrentItem(0)
        } else if (id == R.id.tab2) {
            binding.viewpager.setCurrentItem(1)
        } else if (id == R.id.tab3) {
            binding.viewpager.setCurrentItem(2)
        } else {
            binding.viewpager.setCurrentItem(0)
        }
        item.setCheckable(true)
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Mirrors the page into the bottom bar; a position beyond 2 selects tab1.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> binding.bottomTabbar.selectedItemId = R.id.tab1
            1 -> binding.bottomTabbar.selectedItemId = R.id.tab2
            2 -> binding.bottomTabbar.selectedItemId = R.id.tab3
            else -> binding.bottomTabbar.selectedItemId = R.id.tab1
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Undoes what initData and initView set up, disconnects from the device and stops the watchdog
     * before the superclass tears the activity down.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
        LogFileUtils.stopWriting()
        OneSignal.Notifications.removeClickListener(clickListener)
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().disConnect(false)
        }
        stopThreadToWait()
        super.onDestroy()
    }

    /**
     * Refreshes the user profile whenever the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        getUserInfo()
    }

    /**
     * The first press shows a hint and records the time; a second press within 2000 ms disconnects
     * the device with true and calls finishAllActivities. Example: presses at 0 ms and 1500 ms
     * exit, but with presses at 0 ms and 2500 ms the second only shows the hint again.
     */
    fun exit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast(R.string.press_again_to_exit)
            exitTime = System.currentTimeMillis()
        } else {
            if (BleManager.getInstance() != null) {
                BleManager.getInstance().disConnect(true)
            }
            ActivityManager.getInstance().finishAllActivities()
        }
    }

    /**
     * On a language change, the device is disconnected and the activity is recreated so its UI is
     * built again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBean) {
        if (busBean.tag.equals(Constants.BusTag.BUS_TAG_CHANGE_LANGUAGE)) {
            if (BleManager.getInstance() != null) {
                BleManager.getInstance().disConnect(false)
            }
            this.recreate()
        }
    }

    /**
     * Copies avatar and avatarUrl from the server into the stored user and saves it, then sends
     * updateUserInfoRequest and, when external_id is not empty, logs into OneSignal with it.
     */
    fun getUserInfo() {
        netRequest {
            request { getUserInfoRequest() }
            success { bean ->
                val user: UserBean? = SpUtils.getUser()
                user?.avatar = bean.avatar
                user?.avatarUrl = bean.avatarUrl
                SpUtils.setUser(user!!)
                updateUserInfo()

                //使用外部ID登录OneSignal
                if (!isEmpty(bean.external_id)) {
                    OneSignal.login(bean.external_id!!)
                }
            }
        }
    }

    fun updateUserInfo() {
        netRequest { request { updateUserInfoRequest() } }
    }

    /**
     * Supplies a fixed set of three fragments, and an out-of-range position gets a RideFragment.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
     * others stay started.
     */
    class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> RideFragment()
                1 -> ServiceFragment()
                2 -> MineFragment()
                else -> RideFragment()
            }
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }

        override fun getCount(): Int {
            return 3
        }
    }
}
