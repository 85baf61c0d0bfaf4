/*
 * Lets the user edit per-level moment coefficient and bus current limit values for a bound device,
 * then send them over BLE. initData parses the hex strings in the "bind_info" parcelable into
 * committed lists and copies them into working lists (tempList, tempBusList). The tabs pick
 * currentPosition, the seek bars overwrite the working value at that index, and updateLineData
 * redraws one chart line per level. Confirm encodes the working lists into one hex frame, stores
 * it with SpUtils, sends it and makes the working values the committed ones. Reset sets
 * isReLoadData, so a later EventBus bus-current message reparses the device values through
 * updateEventBusData.
 */
package com.quamenix.ride.ui.activity

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BindDeviceReadInfoBean
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.databinding.ActivityDeviceParameterEditBinding
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter

@Suppress("DEPRECATION")
class DeviceParameterEditActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityDeviceParameterEditBinding
    /**
     * Read from the "bind_info" extra; receiveMsg later overwrites its momentCoefficient and
     * busCurrentLimit strings in place.
     */
    var bindDevice: BindDeviceReadInfoBean? = null
    var bleManager: BleManager? = null
    /**
     * Index shared by the tab bar and all four level lists, so tab 0 reads element 0 of each list.
     */
    var currentPosition = 0
    /**
     * Set by both seek bars' touch callbacks, so progress set from code never shows lyChange.
     */
    var isDragging = false
    /**
     * Set only by the reset button; updateEventBusData does nothing unless it is true, and clears
     * it when done.
     */
    var isReLoadData = false
    lateinit var leftAxis: YAxis
    /**
     * Chart y-axis ceiling: 180 for absolute bus current values, 100 when the device reports
     * percentages.
     */
    var yLineMax: Int = 180
    var momentCoefficient = ""
    var maxMomentCoefficient = 160
    var minMomentCoefficient = 1
    /**
     * Two-character hex max and min taken from the device string and appended unchanged to every
     * level on send.
     */
    var maxMomentCoefficientHex = "0A"
    var minMomentCoefficientHex = "01"
    var busCurrentLimit = ""
    /**
     * Committed values, changed only by parsing or by confirm; the temp lists below are the
     * working copies the bars edit.
     */
    var momentCoefficientNumList = ArrayList<Int>()
    var busCurrentLimitNumList = ArrayList<Int>()
    var tempList = ArrayList<Int>()
    var tempBusList = ArrayList<Int>()
    /**
     * Offset into Constants.Base.levelList for tab titles and point labels, so tab i shows
     * levelList[i + startIndex].
     */
    var startIndex = 1

    var levelCount = 0

    override fun createContentView(): ViewGroup {
        binding = ActivityDeviceParameterEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        bleManager = BleManager.getInstance()
        intent.extras?.let {
            bindDevice = it.getParcelable("bind_info")
            bindDevice?.let { info ->

                if (info.currentLevel!! >= 1) {
                    currentPosition = info.currentLevel!! - 1
                } else {
                    currentPosition = info.currentLevel!!
                }

                if (!StringUtils.isEmpty(info.momentCoefficient)) {
                    momentCoefficient = info.momentCoefficient!!
                    // The first two hex characters are skipped, then each 6-character chunk is
                    // level, max, min. For "0205A00108A001" this gives chunks "05A001" and
                    // "08A001", max A0 = 160, min 01 = 1 and levels [5, 8].
                    val momentStr = momentCoefficient.substring(2)
                    val chunks = splitStringByLength(momentStr, 6)
                    if (chunks.size > 0) {
                        // Only the first chunk sets max and min; later chunks contribute just
                        // their first byte.
                        if (chunks[0].length == 6) {
                            maxMomentCoefficientHex = chunks[0].substring(2, 4)
                            minMomentCoefficientHex = chunks[0].substring(4)
                            maxMomentCoefficient = Integer.parseInt(maxMomentCoefficientHex, 16)
                            minMomentCoefficient = Integer.parseInt(minMomentCoefficientHex, 16)
                            binding.seekBarLevel.max = maxMomentCoefficient
                            // SeekBar.min exists only from API 26; older devices get the minimum
                            // clamped in the progress listener instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                binding.seekBarLevel.min = minMomentCoefficient
                            }
                        }
                    }
                    // Each chunk's first two characters are parsed as a level, so a trailing chunk
                    // shorter than two characters makes substring throw.
                    chunks.forEach { levelStr ->
                        val num = Integer.parseInt(levelStr.substring(0, 2), 16)
                        momentCoefficientNumList.add(num)
                    }
                }
                if (!StringUtils.isEmpty(info.busCurrentLimit)) {
                    // After the leading count byte, absolute values take 4 hex characters each
                    // ("020064" + "0078" gives [100, 120]), while percentages take 2 each
                    // ("025064" gives [80, 100]).
                    if (bindDevice?.busCurrentIsPercent == false) {
                        busCurrentLimit = info.busCurrentLimit!!
                        levelCount = Integer.parseInt(busCurrentLimit.substring(0, 2), 16)
                        val busCurrentStr = busCurrentLimit.substring(2)
                        val chunks = splitStringByLength(busCurrentStr, 4)
                        chunks.forEach { levelStr ->
                            val num = Integer.parseInt(levelStr, 16)
                            busCurrentLimitNumList.add(num)
                        }
                    } else {
                        busCurrentLimit = info.busCurrentLimit!!
                        levelCount = Integer.parseInt(busCurrentLimit.substring(0, 2), 16)
                        val busCurrentStr = busCurrentLimit.substring(2)
                        val chunks = splitStringByLength(busCurrentStr, 2)
                        chunks.forEach { levelStr ->
                            val num = Integer.parseInt(levelStr, 16)
                            busCurrentLimitNumList.add(num)
                        }
                        // Percentages cap at 100, so the power bar and the chart axis are both
                        // narrowed to 0..100.
                        binding.seekBarPower.max = 100
                        yLineMax = 100
                        leftAxis.setAxisMaximum(yLineMax.toFloat())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            binding.seekBarPower.min = 0
                        }
                    }

                }



                // The tab listener's size check skips its update because tempList is still empty
                // here; the lines below set the bars directly.
                binding.tabLayout.getTabAt(currentPosition)?.select()
                // New ArrayList instances, so bar edits leave the committed lists untouched until
                // confirm.
                tempList = ArrayList(momentCoefficientNumList)
                tempBusList = ArrayList(busCurrentLimitNumList)
                // Setting progress fires onProgressChanged, which writes the same value back into
                // tempList. An empty list throws here, because nothing checks the size first.
                binding.seekBarLevel.progress = momentCoefficientNumList[currentPosition]
                binding.seekBarPower.progress = busCurrentLimitNumList[currentPosition]
                updateLineData(momentCoefficientNumList, busCurrentLimitNumList)


            }


            // The sensor row is hidden only for sensorInfo "00" in percent mode, the same case in
            // which updateLineData uses a fixed middle x value.
            if (bindDevice?.sensorInfo == "00" && bindDevice?.busCurrentIsPercent == true) {
                binding.lySensor.visibility = View.GONE
            } else {
                binding.lySensor.visibility = View.VISIBLE
            }

            // Reset is offered only in percent mode.
            if(bindDevice?.busCurrentIsPercent == true){
                binding.tvReset.visibility = View.VISIBLE
            }else{
                binding.tvReset.visibility = View.GONE
            }

        }

    }

    /**
     * Chart setup: no border, description or legend, x labels at the bottom, right axis off.
     * leftAxis is kept so later parsing can change its maximum.
     */
    fun initLineChart() {
        binding.lineChart.setDrawBorders(false)
        val description: Description = Description()
        description.setEnabled(false)
        binding.lineChart.description = description
        binding.lineChart.legend.setEnabled(false)
        val xAxis: XAxis = binding.lineChart.xAxis
        //设置x轴
        xAxis.setDrawAxisLine(false)
        xAxis.setGranularity(1f)
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.translate))
        xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        xAxis.setDrawGridLines(false)
        xAxis.setLabelCount(5)

        //隐藏右边 的坐标轴
        val rightAxis: YAxis = binding.lineChart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.setEnabled(false)
        // Stored in the field because the percent branch of initData sets its maximum to 100.
        leftAxis = binding.lineChart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        // The y range is 0..yLineMax, matching the power bar's range.
        leftAxis.setAxisMinimum(0f)
        leftAxis.setAxisMaximum(yLineMax.toFloat())


    }

    fun initSeekBar() {
        binding.seekBarLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Below API 26 the bar can still go under minMomentCoefficient, so only the stored
                // value is clamped: with min 1, a progress of 0 is stored as 1.
                var realProgress = progress
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                    if(realProgress < minMomentCoefficient){
                        realProgress = minMomentCoefficient
                    }
                }

                // isDragging is true only between start and stop of a touch. Progress set from code
                // therefore does not show the confirm/cancel layout.
                if (isDragging) {
                    binding.lyChange.visibility = View.VISIBLE
                }

                // Writes the edit into the working list at the selected level and redraws every
                // line from the working lists.
                if (tempList.size > currentPosition) {
                    tempList[currentPosition] = realProgress
                    updateLineData(tempList, tempBusList)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isDragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isDragging = false
            }
        })

        // Defaults for absolute bus current: 10..180 on the bar and 180 on the axis. The percent
        // branches in initData and updateEventBusData change these to 0..100.
        binding.seekBarPower.max = 180
        yLineMax = 180
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarPower.min = 10
        }

        binding.seekBarPower.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                var realProgress = progress
                // The 10 floor is the non-percent bar's min; percent mode starts at 0.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O && bindDevice?.busCurrentIsPercent == false){
                    if(realProgress < 10){
                        realProgress = 10
                    }
                }

                if (isDragging) {
                    binding.lyChange.visibility = View.VISIBLE
                }
                // A bar move writes only the current level; the other levels keep their working
                // values.
                if (tempBusList.size > currentPosition) {
                    tempBusList[currentPosition] = realProgress
                    updateLineData(tempList, tempBusList)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isDragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isDragging = false
            }
        })
    }

    fun initTab() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab makes the !! throw. The tab index doubles as the list index.
                currentPosition = tab?.position!!
                // Loads the bars from the working lists, so an unsaved edit on one level is still
                // there when the user switches back to it.
                if (tempList.size > currentPosition) {
                    updateLineData(tempList, tempBusList)
                    binding.seekBarLevel.progress = tempList[currentPosition]
                    binding.seekBarPower.progress = tempBusList[currentPosition]
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // With the walk key present, the first two levelList entries are skipped; otherwise only
        // the first is.
        if (Constants.Base.isHasWalkKey) {
            startIndex = 2
        }

        // Builds levelList.size - startIndex tabs: a size of 7 with startIndex 2 gives 5 tabs.
        for (index in startIndex until Constants.Base.levelList.size) {
            val tab = binding.tabLayout.newTab()
            tab.text = Constants.Base.levelList[index]
            binding.tabLayout.addTab(tab)
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.performance_adjustment)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        // Registered here and unregistered in onDestroy, so receiveMsg runs only while the
        // activity exists.
        EventBus.getDefault().register(this)
        initTab()
        initSeekBar()
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        initLineChart()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                // Cancel puts the current level's bars back to their committed values, and the
                // progress listeners copy those values into the working lists at that index.
                binding.lyChange.visibility = View.GONE
                if(momentCoefficientNumList.size > currentPosition){
                    binding.seekBarLevel.progress = momentCoefficientNumList[currentPosition]
                    binding.seekBarPower.progress = busCurrentLimitNumList[currentPosition]
                }
            }

            R.id.tv_confirm -> {
                sendDataToChange()
            }

            R.id.tv_reset -> {
                // Sends a fixed frame and drops the locally saved frame. isReLoadData then lets
                // the next bus-current message reload the values, and loading shows for 4 seconds.
                bleManager?.sendData("00000000000200054202000101")
                isReLoadData = true
                SpUtils.remove(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
                lifecycleScope.launch {
                    showLoading()
                    delay(4 * 1000)
                    hideLoading()
                }



            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. A moment change only updates the field, while either
     * bus-current tag schedules a reparse 4 seconds later from whatever both fields hold then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_MOMENT_CHANGE) {
            bindDevice?.let {
                it.momentCoefficient = busBean.data!!
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_BUS_CURRENT_CHANGE) {
            bindDevice?.let {
                it.busCurrentLimit = busBean.data!!
            }
            lifecycleScope.launch {
                delay(4 * 1000)
                // Throws if bindDevice is null when the delay ends.
                updateEventBusData(bindDevice!!)
            }

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_BUS_CURRENT_CHANGE_DP81) {
            bindDevice?.let {
                it.busCurrentLimit = busBean.data!!
            }
            lifecycleScope.launch {
                delay(4 * 1000)
                updateEventBusData(bindDevice!!)
            }

        }
    }


    fun sendDataToChange() {
        lifecycleScope.launch {
            val momentBlock = StringBuilder()

            // The count byte is the number of levels in hex. Level values come from a bar whose
            // max was parsed from one byte, so each stays within two hex characters.
            momentBlock.append(StringUtils.padLeft(Integer.toHexString(tempList.size), 2))

            tempList.forEach { level ->
                momentBlock.append(StringUtils.padLeft(Integer.toHexString(level), 2))
                momentBlock.append(maxMomentCoefficientHex)
                momentBlock.append(minMomentCoefficientHex)
            }

            // The block length field is the character count divided by 2, written as four hex
            // characters, so it counts bytes.
            val momentFrame = "3A00" + StringUtils.padLeft(
                Integer.toHexString(momentBlock.length / 2), 4
            ) + momentBlock.toString()

            val busBlock = StringBuilder()
            busBlock.append(StringUtils.padLeft(Integer.toHexString(tempBusList.size), 2))
            val busFrame: String
            // Percent mode writes one byte per level; absolute mode writes two, so 180 becomes
            // "00b4".
            if (bindDevice?.busCurrentIsPercent == true) {
                tempBusList.forEach { power ->
                    busBlock.append(StringUtils.padLeft(Integer.toHexString(power), 2))
                }
                //0x51整车电流百分比信息
                busFrame = "5100" + StringUtils.padLeft(
                    Integer.toHexString(busBlock.length / 2), 4
                ) + busBlock.toString()
            } else {
                tempBusList.forEach { power ->
                    busBlock.append(StringUtils.padLeft(Integer.toHexString(power), 4))
                }

                //0x3B修改Bus电流上限信息
                busFrame = "3B00" + StringUtils.padLeft(
                    Integer.toHexString(busBlock.length / 2), 4
                ) + busBlock.toString()
            }

            // With levels [5,8], max A0, min 01 and bus [100,120] (non-percent), momentFrame is
            // "3A000007" + "0205A00108A001" (22 chars). busFrame is "3B000005" + "0200640078" (18
            // chars). 40 hex chars are 20 bytes, so the length field is "0014".
            val sendData = momentFrame + busFrame
            // header, payload length in bytes, payload
            val realData = "000000000002" + StringUtils.padLeft(
                (sendData.length / 2).toHexString(), 4
            ) + sendData

            // The frame is saved before sending; the reset button removes this key.
            SpUtils.put(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT, realData)

            bleManager?.sendData(realData)
        }


        // lifecycleScope dispatches immediately on the main thread, so the block above has no
        // suspension point and finishes before this one runs.
        lifecycleScope.launch {
            showLoading()
            momentCoefficientNumList.clear()
            // Fresh copies make the sent values the new baseline; later bar edits to the temp
            // lists do not reach these lists.
            momentCoefficientNumList = ArrayList(tempList)
            busCurrentLimitNumList.clear()
            busCurrentLimitNumList = ArrayList(tempBusList)


            // The 1.5-second wait is only for the loading indicator; nothing here waits for a
            // device reply.
            delay(1500)
            hideLoading()
            binding.lyChange.visibility = View.GONE
        }

    }

    /**
     * Splits input into pieces of the given length; the last piece may be shorter, and empty input
     * gives an empty list, e.g. "0205A0" by 4 gives ["0205", "A0"].
     */
    fun splitStringByLength(input: String, length: Int): List<String> {
        return input.chunked(length)
    }

    /**
     * Repeats initData's parsing but clears each list first, so reloaded values replace the old
     * ones instead of being appended.
     */
    fun updateEventBusData(device: BindDeviceReadInfoBean) {
        if (!isReLoadData) {
            return
        }

        if (!StringUtils.isEmpty(device.momentCoefficient)) {
            momentCoefficient = device.momentCoefficient!!
            momentCoefficientNumList.clear()
            val levelStr = momentCoefficient.substring(2)
            val chunks = splitStringByLength(levelStr, 6)
            if (chunks.size > 0) {
                if (chunks[0].length == 6) {
                    maxMomentCoefficientHex = chunks[0].substring(2, 4)
                    minMomentCoefficientHex = chunks[0].substring(4)
                    maxMomentCoefficient = Integer.parseInt(maxMomentCoefficientHex, 16)
                    minMomentCoefficient = Integer.parseInt(minMomentCoefficientHex, 16)
                    binding.seekBarLevel.max = maxMomentCoefficient
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding.seekBarLevel.min = minMomentCoefficient
                    }
                }
            }
            chunks.forEach { levelStr ->
                val num = Integer.parseInt(levelStr.substring(0, 2), 16)
                momentCoefficientNumList.add(num)
            }
        }
        // The bus list is cleared only when a new string exists; otherwise the old values stay.
        if (!StringUtils.isEmpty(device.busCurrentLimit)) {
            busCurrentLimitNumList.clear()
            if (device.busCurrentIsPercent == false) {
                busCurrentLimit = device.busCurrentLimit!!
                levelCount = Integer.parseInt(busCurrentLimit.substring(0, 2), 16)
                val busCurrentStr = busCurrentLimit.substring(2)
                val chunks = splitStringByLength(busCurrentStr, 4)
                chunks.forEach { levelStr ->
                    val num = Integer.parseInt(levelStr, 16)
                    busCurrentLimitNumList.add(num)
                }
            } else {
                busCurrentLimit = device.busCurrentLimit!!
                levelCount = Integer.parseInt(busCurrentLimit.substring(0, 2), 16)
                val busCurrentStr = busCurrentLimit.substring(2)
                val chunks = splitStringByLength(busCurrentStr, 2)
                chunks.forEach { levelStr ->
                    val num = Integer.parseInt(levelStr, 16)
                    busCurrentLimitNumList.add(num)
                }
                binding.seekBarPower.max = 100
                yLineMax = 100
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekBarPower.min = 0
                }
            }
        }


        binding.tabLayout.getTabAt(currentPosition)?.select()
        tempList = ArrayList(momentCoefficientNumList)
        tempBusList = ArrayList(busCurrentLimitNumList)
        // Like initData, this indexes the reloaded list without a size check, so fewer levels than
        // currentPosition + 1 throws.
        binding.seekBarLevel.progress = momentCoefficientNumList[currentPosition]
        binding.seekBarPower.progress = busCurrentLimitNumList[currentPosition]
        updateLineData(momentCoefficientNumList, busCurrentLimitNumList)
        // Cleared last, so only the first reload after a reset is applied.
        isReLoadData = false

    }

    /**
     * Draws one three-point line per level: (0, 0), a knee point, and (maxMomentCoefficient, bus
     * value). With max 160, level 5 and bus 100 the points are (0,0), (155,100) and (160,100), so
     * a higher level moves the knee left.
     */
    fun updateLineData(
        momentList: ArrayList<Int>,
        busCurrentList: ArrayList<Int>
    ) {
        val dataSets = ArrayList<LineDataSet>()
        for (indexPosition in 0 until momentList.size) {
            val yValues = ArrayList<Entry>()
            yValues.add(Entry(0f, 0f))

            // With sensor "00" in percent mode, the knee is fixed at max - 2 whatever the level.
            if (bindDevice?.sensorInfo == "00" && bindDevice?.busCurrentIsPercent == true) {
               yValues.add(
                    Entry(
                        maxMomentCoefficient.toFloat() - 2,
                        busCurrentList[indexPosition].toFloat()
                    )
                )
            } else {
                yValues.add(
                    Entry(
                        maxMomentCoefficient.toFloat() - momentList[indexPosition],
                        busCurrentList[indexPosition].toFloat()
                    )
                )
            }

            yValues.add(
                Entry(
                    maxMomentCoefficient.toFloat(),
                    busCurrentList[indexPosition].toFloat()
                )
            )


            // 每一个LineDataSet代表一条线
            val lineSet = LineDataSet(yValues, "Ride")
            lineSet.setDrawCircleHole(false)
            lineSet.setDrawCircles(false)
            lineSet.setValueTextSize(13f)
            // Levels 0 to 3 each get their own colour, and every level from index 4 up is drawn
            // red.
            when (indexPosition) {
                0 -> {
                    lineSet.setColor(ContextCompat.getColor(this, R.color.main_green_deep))
                    lineSet.setValueTextColors(arrayListOf(R.color.main_green_deep))
                    lineSet.setValueTextColor(ContextCompat.getColor(this, R.color.main_green_deep))
                }

                1 -> {
                    lineSet.setColor(ContextCompat.getColor(this, R.color.blue_1B94D3))
                    lineSet.setValueTextColors(arrayListOf(R.color.blue_1B94D3))
                    lineSet.setValueTextColor(ContextCompat.getColor(this, R.color.blue_1B94D3))
                }

                2 -> {
                    lineSet.setColor(ContextCompat.getColor(this, R.color.orange))
                    lineSet.setValueTextColors(arrayListOf(R.color.orange))
                    lineSet.setValueTextColor(ContextCompat.getColor(this, R.color.orange))
                }

                3 -> {
                    lineSet.setColor(ContextCompat.getColor(this, R.color.purple))
                    lineSet.setValueTextColors(arrayListOf(R.color.purple))
                    lineSet.setValueTextColor(ContextCompat.getColor(this, R.color.purple))
                }

                else -> {
                    lineSet.setColor(ContextCompat.getColor(this, R.color.red_D4181B))
                    lineSet.setValueTextColors(arrayListOf(R.color.red_D4181B))
                    lineSet.setValueTextColor(ContextCompat.getColor(this, R.color.red_D4181B))
                }
            }


            // Only points with x strictly between 0 and the max get a label, which in practice is
            // the knee. The label is the level's tab title: index 0 with startIndex 1 shows
            // levelList[1].
            lineSet.setValueFormatter(object : ValueFormatter() {
                override fun getPointLabel(point: Entry?): String {
                    return if (point!!.x > 0 && point.x < maxMomentCoefficient) {
                        Constants.Base.levelList[indexPosition+startIndex]
                    } else {
                        ""
                    }
                }
            }) //设置点上文字

            dataSets.add(lineSet)
        }
        //折线图和数据关联
        binding.lineChart.data = LineData(dataSets)
        binding.lineChart.invalidate()
    }


}
