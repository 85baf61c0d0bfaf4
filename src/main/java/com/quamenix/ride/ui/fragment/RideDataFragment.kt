/*
 * Shows one month of ride history for the bound device: a summary row of distance, record count
 * and riding time, a stacked bar chart with one bar per day, and a per-day list. initData parses
 * the month string passed through getInstance into a query range and day counts. initBarChart then
 * sets up the chart and starts getRecord, and pull-to-refresh calls getRecord again. A response
 * with day rows flows through updateView into addChartData and the adapter, while an empty or
 * failed one swaps the content for the empty layout. unitType and dataList are shared with the
 * axis label formatters, which read them whenever labels are drawn.
 */
package com.quamenix.ride.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseFragment
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.RideDataBean
import com.quamenix.ride.bean.RideDataDay
import com.quamenix.ride.databinding.FragmengRideDataBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.RideService
import com.quamenix.ride.ui.adapter.RideRecordAdapter
import com.quamenix.ride.utils.DimensionUtils
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor
import java.util.Calendar

class RideDataFragment : BaseFragment() {
    lateinit var binding: FragmengRideDataBinding
    lateinit var recordAdapter: RideRecordAdapter
    var bindDevice: DeviceInfoBean? = null
    /**
     * Query bounds sent to getRecord: the month's first day and the first day of the following
     * month, both as dash-separated dates.
     */
    var startDay = ""
    var endDay = ""
    /**
     * Bar count for past months; overwritten from the month string in initData.
     */
    var daysInMonth: Int = 30
    var currentMonth: String? = null
    /**
     * Today's day of month, set only when isCurrentMonth is true; it then replaces daysInMonth as
     * the bar count.
     */
    var currentDay: Int = 0
    var isCurrentMonth: Boolean = false
    /**
     * "00" selects kilometres and any other value miles in the labels, but addChartData converts
     * bar values only for "01".
     */
    var unitType: String? = null
    /**
     * Chart entries, shared with the x-axis formatter, which derives each day label from the list
     * size; cleared on every successful response before refilling.
     */
    var dataList: ArrayList<BarEntry> = ArrayList()

    companion object {
        // Stores the month string under "data"; initData expects a four-digit year at characters
        // 0–3 and a two-digit month at 5–6, as in "2024/03".
        fun getInstance(data: String): RideDataFragment {
            val fragment = RideDataFragment()
            val bundle = Bundle()
            bundle.putString("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmengRideDataBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Sizes the three summary tiles equally from the screen width less 80dp, split in three, each
     * with a 12dp right margin; on a 1080px screen at 3x density that gives (1080 - 240) / 3 =
     * 280px.
     */
    override fun initView() {
        val screenWidth = ScreenUtils.getScreenWidth()
        val spacing = DimensionUtils.dpToPx(requireContext(), 80F)
        val height = DimensionUtils.dpToPx(requireContext(), 61F)
        val width = (screenWidth - spacing) / 3
        val param = LinearLayout.LayoutParams(width, height)
        param.rightMargin = DimensionUtils.dpToPx(requireContext(), 12F)
        binding.lyTrips.layoutParams = param
        binding.lyRecords.layoutParams = param
        binding.lyTime.layoutParams = param
        recordAdapter = RideRecordAdapter()
        binding.dayRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.dayRecycle.adapter = recordAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        // Re-reads the unit before reloading, so a unit changed elsewhere reaches the list and
        // labels on refresh.
        binding.refreshLayout.setOnRefreshListener {
            unitType = SpUtils.getString(Constants.Local.LOCAL_DEVICE_UNIT, "00")
            recordAdapter.setUnitTypeValue(unitType)
            getRecord()
        }
    }

    /**
     * Must run after initView, since it uses recordAdapter, which initView creates.
     */
    override fun initData() {
        arguments?.let {
            val data = it.getString("data")
            // For "2024/03" this gives startDay "2024-03-01".
            startDay = data?.replace("/", "-") + "-01"
            val year = data!!.substring(0, 4).toInt()
            val month = data.substring(5, 7).toInt()
            daysInMonth = getDaysInMonth(year, month)
            val endMonth = month + 1
            var endYear = data.substring(0, 4).toInt()
            var endMonthInYear = endMonth
            // December rolls over, so "2024/12" gives endDay "2025-1-01"; the month in endDay is
            // not zero-padded.
            if (endMonth > 12) {
                endMonthInYear = 1
                endYear++
            }
            endDay = "$endYear-$endMonthInYear-01"


            val calendar = Calendar.getInstance()
            val currentMonthNow = calendar.get(Calendar.MONTH) + 1 //计算月要加1
            // Everything after the separator, e.g. "03"; the x-axis labels show it as a plain
            // number.
            currentMonth = data.substring(5)

            // Matches on the year and month; on a match, bars stop at today's day of month
            // instead of the month's last day.
            if (currentMonth != null && currentMonthNow == currentMonth!!.toInt() && calendar.get(Calendar.YEAR) == year) {
                isCurrentMonth = true
                currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            }
        }

        bindDevice =
            SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)
        unitType = SpUtils.getString(Constants.Local.LOCAL_DEVICE_UNIT, "00")
        recordAdapter.setUnitTypeValue(unitType)
        // Comes last because initBarChart fires the first request, which needs bindDevice,
        // startDay and endDay set above.
        initBarChart()
    }

    /**
     * Loads the month's records and toggles between the content and empty layouts; the device id
     * is read with !!, so a bound device must be stored before this runs.
     */
    fun getRecord() {
        netRequest {
            request {
                RetrofitCreator.create(RideService::class.java)
                    .getRecordList(
                        token = SpUtils.accessToken,
                        deviceId = bindDevice?.id!!, startDay = startDay, endDay = endDay
                    )
            }
            success { rideData ->
                dataList.clear()
                // A null body or one without day rows is handled the same way as an error.
                if (rideData != null && rideData.day.size > 0) {
                    binding.lyTop.visibility = View.VISIBLE
                    binding.lyChart.visibility = View.VISIBLE
                    binding.lyRideData.visibility = View.VISIBLE
                    binding.lyEmpty.visibility = View.GONE
                    updateView(rideData)
                } else {
                    binding.lyTop.visibility = View.GONE
                    binding.lyChart.visibility = View.GONE
                    binding.lyRideData.visibility = View.GONE
                    binding.lyEmpty.visibility = View.VISIBLE
                }
            }
            error {
                binding.lyTop.visibility = View.GONE
                binding.lyChart.visibility = View.GONE
                binding.lyRideData.visibility = View.GONE
                binding.lyEmpty.visibility = View.VISIBLE
            }
            // Runs after either outcome, closing the loading shown by initBarChart and ending a
            // pull-to-refresh after a 1000 ms delay.
            finish {
                hideLoading()
                binding.refreshLayout.finishRefresh(1000)
            }
        }
    }

    /**
     * Fills the summary tiles and, when day rows exist, the chart and the list.
     */
    fun updateView(rideData: RideDataBean) {
        val summary = rideData.summary
        if (unitType == "00") {
            binding.tvTripNum.text = StringUtils.format(summary.Trips.toDouble())
            binding.tvTripNumUnit.text = "Km"
        } else {
            var mileValue =
                DistanceUtils.kmToMiles(summary.Trips.toDouble())
            // Non-positive mileage is shown as 0.1 rather than zero.
            if (mileValue <= 0.0) {
                mileValue = 0.1
            }
            binding.tvTripNum.text = mileValue.toString()
            binding.tvTripNumUnit.text = "Mile"
        }

        binding.tvRecordNum.text = summary.Records

        // Time is in seconds and picks its unit by size: under 60 shows "<1 min", under 3600 whole
        // minutes, otherwise whole hours, each truncated by toInt; so 90 lands in minutes and 5400
        // in hours.
        if (summary.Time.toInt() < 60) {
            binding.tvTimeLength.text = "<1"
            binding.tvTimeLengthUnit.text = "min"
        } else if (summary.Time.toInt() < 60 * 60) {
            binding.tvTimeLength.text =
                DistanceUtils.secondsToMinutes(summary.Time.toInt()).toInt().toString()
            binding.tvTimeLengthUnit.text = "mins"
        } else {
            binding.tvTimeLength.text =
                DistanceUtils.secondsToHours(summary.Time.toInt()).toInt().toString()
            binding.tvTimeLengthUnit.text = "hours"
        }

        if (rideData.day.size > 0) {
            // Builds the bar cap: each total that exceeds the running cap raises it to that total
            // plus 1. Totals 3, 3.5 and 5 give caps 4, 4 and 6, so every total stays at or below
            // the cap.
            var maxTotal = 0F
            for (i in 0 until rideData.day.size) {
                val total = rideData.day[i].Total.toFloat()
                if (total > maxTotal) {
                    maxTotal = total + 1F
                }
            }
            addChartData(rideData.day, maxTotal)
            recordAdapter.setList(rideData.day)
        }
    }

    /**
     * Configures axes and labels once, then shows loading and fires the first request.
     */
    fun initBarChart() {
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.animateY(800)
        val description = Description()
        description.setEnabled(false)
        binding.barChart.description = description
        binding.barChart.legend.setEnabled(false)
        val xAxis = binding.barChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawAxisLine(false)
        xAxis.setGranularity(1f)
        xAxis.setGridColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.translate
            )
        ) //设置轴的颜色,这个颜色是和背景色一样，就看不到了

        val rightAxis = binding.barChart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.setEnabled(false)
        val leftAxis = binding.barChart.axisLeft

        //限定左轴的最小值为0
        leftAxis.setAxisMinimum(0f)
        //限定右轴的最小值为0
        rightAxis.setAxisMinimum(0f)
        // Bar x counts back from the latest day, so the day is dataList.size - x; with 15 bars in
        // March, x 0 reads "15/3".
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return "${dataList.size - value.toInt()}/${currentMonth?.toInt()}"
            }
        })

        // Reads unitType on each call, so labels follow its latest value.
        leftAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return if (unitType == "00") {
                    StringUtils.format(value) + "Km"
                } else {
                    StringUtils.format(value) + "Mile"
                }
            }

        })

        showLoading()
        getRecord()
    }

    /**
     * Turns day rows into one bar per day of the month, or per day up to today in the current
     * month.
     */
    fun addChartData(chartList: ArrayList<RideDataDay>, max: Float) {
        // Keys rows by the day in characters 8–9 of a yyyy-MM-dd date; when two rows share a day,
        // the later one wins.
        val beanMap = chartList.associateBy {
            it.Date.substring(8, 10).toInt()
        }
        // Bars run from the latest day backwards; each stacks the day's total on the rest up to max
        if (isCurrentMonth) {
            for (i in 0 until currentDay) {
                val bean = beanMap[currentDay - i]
                if (bean == null) {
                    // A day without a row gets a zero ride segment under a remainder segment of
                    // full height.
                    dataList.add(BarEntry(i.toFloat(), floatArrayOf(0f, max - 0F)))
                } else {
                    var totalValue = bean.Total.toFloat()
                    // Only "01" converts here, and the remainder below is taken from the converted
                    // value, so the two segments still sum to max.
                    if (unitType == "01") {
                        totalValue = DistanceUtils.kmToMiles(totalValue.toDouble()).toFloat()
                    }
                    dataList.add(
                        BarEntry(
                            i.toFloat(),
                            floatArrayOf(totalValue, max - totalValue)
                        )
                    )
                }
            }
        } else {
            for (i in 0 until daysInMonth) {
                val bean = beanMap[daysInMonth - i]
                if (bean == null) {
                    dataList.add(BarEntry(i.toFloat(), floatArrayOf(0f, max - 0F)))
                } else {
                    var totalValue = bean.Total.toFloat()
                    if (unitType == "01") {
                        totalValue = DistanceUtils.kmToMiles(totalValue.toDouble()).toFloat()
                    }
                    dataList.add(
                        BarEntry(
                            i.toFloat(),
                            floatArrayOf(totalValue, max - totalValue)
                        )
                    )
                }
            }
        }

        // The data set gets an empty label, and each stacked entry gives its bar two segments.
        val set = BarDataSet(dataList, "")
        set.setDrawValues(false)
        set.setStackLabels(arrayOf("Ride"))
        val colors = intArrayOf(Color.parseColor("#B4D600"))
        val startColor1 = Color.parseColor("#B4D600")
        val endColor1 = Color.parseColor("#3EA723")

        //未完成渐变
        val startColor2 = Color.parseColor("#F2F2F2")
        val endColor2 = Color.parseColor("#F2F2F2")

        // Gradients follow stack position: the first for the ride segment, the second, flat one
        // for the remainder.
        val gradientColor1 = GradientColor(
            startColor1,
            endColor1
        )

        val gradientColor2 = GradientColor(
            startColor2,
            endColor2
        )
        val gradientColors: ArrayList<GradientColor> = ArrayList()
        gradientColors.add(gradientColor1)
        gradientColors.add(gradientColor2)

        set.setGradientColors(gradientColors)

        set.setColors(*colors)
        val data = BarData(set)
        // Bar width is in x units, so each bar fills 0.4 of its day slot.
        data.setBarWidth(0.4f)
        binding.barChart.data = data
        binding.barChart.setScaleXEnabled(false)
        binding.barChart.setDragEnabled(true)
        // Set after the data is assigned, so the chart shows five to seven days at a time,
        // scrolled by dragging with horizontal zoom off.
        binding.barChart.setVisibleXRangeMinimum(5F)
        binding.barChart.setVisibleXRangeMaximum(7F)
        binding.barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

            }

            override fun onNothingSelected() {
            }
        })
        binding.barChart.invalidate()
    }

    /**
     * Sets day 1 before year and month so a late day of the current month cannot roll the date
     * into the next month; for 2024 and month 2 it returns 29.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1  // 月份从0开始
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
