/*
 * Shows one recorded ride. initData reads the RideDataItem passed under the "rideData" extra and
 * fills the distance, speed, time, calorie and CO2 labels in kilometres or miles, following the
 * stored unit setting. It also sizes two bars to the human and motor shares. It calls getMaps with
 * the ride's ID, and the success handler parses the returned coordinates, then draws the route
 * with start and end markers and fits the camera to it. bgWidth, set in initView, is the width
 * split between the two bars, and the map view follows the activity's lifecycle callbacks.
 */
package com.quamenix.ride.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.RideDataItem
import com.quamenix.ride.databinding.ActivityRideDataDetailBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.RideService
import com.quamenix.ride.utils.DimensionUtils
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt

class RideDataDetailActivity : BaseActivity() {

    lateinit var binding: ActivityRideDataDetailBinding
    var rideData: RideDataItem? = null
    /**
     * "00" selects kilometre units; any other value makes initData convert to miles and mph.
     */
    var unitType: String? = "00"
    var gaodeMap: AMap? = null
    /**
     * Combined pixel width of the human and motor bars, computed in initView; the split in
     * initData scales against it.
     */
    var bgWidth = 0

    override fun createContentView(): ViewGroup {
        binding = ActivityRideDataDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val bundle: Bundle? = intent.extras
        unitType = SpUtils.getString(Constants.Local.LOCAL_DEVICE_UNIT, "00");
        if (bundle != null) {
            rideData = bundle.getParcelable<RideDataItem>("rideData")
            // The ID is force-unwrapped, so a bundle without a ride or a ride without an ID throws
            // here, before any label is set.
            getMaps(rideData?.ID!!)
            if(unitType=="00")
            {
                binding.tvDistance.text = "${rideData?.Odometer}Km"
                binding.tvMaxSpeedUnit.text = "km/h"
                binding.tvAvgSpeedUnit.text = "km/h"
                binding.tvMaxSpeed.text = rideData?.MaxSpeed
                binding.tvAvgSpeed.text = rideData?.AverageSpeed
            }
            else
            {
                // Distance is clamped so it never reads zero or negative, e.g. a converted 0.0 is
                // shown as 0.1Mile.
                var mileage= DistanceUtils.kmToMiles(rideData?.Odometer?.toDouble()!!)
                if (mileage<=0)
                    mileage= 0.1
                binding.tvDistance.text = "${mileage}Mile"
                binding.tvMaxSpeedUnit.text = "mph"
                binding.tvAvgSpeedUnit.text = "mph"
                binding.tvMaxSpeed.text = DistanceUtils.kmhToMph(rideData?.MaxSpeed?.toDouble()!!).toString()
                binding.tvAvgSpeed.text = DistanceUtils.kmhToMph(rideData?.AverageSpeed?.toDouble()!!).toString()

            }
            val startTime:String?= StringUtils.formatDateTime(rideData?.BeginAt!!)
            // Characters 11 to 15 are kept; if the formatted value follows a yyyy-MM-dd HH:mm:ss
            // layout, that is the HH:mm clock time.
            val startClock = startTime!!.substring(11, 16)
            binding.tvStartTime.text = startClock
            // The minutes value is truncated by toInt, so 150 seconds converted to 2.5 minutes
            // shows as 2mins.
            binding.tvEndTime.text = "${DistanceUtils.secondsToMinutes(rideData?.CyclingDuration!!.toInt()).toInt()}mins"
            if (!StringUtils.isEmpty(rideData?.Calories) && rideData?.Calories!!.toDouble()>0)
            {
                // Values under 100 are shown as they are in cal; larger ones are divided by 1000
                // and labelled Kcal, so 2500 is passed to StringUtils.format as 2.5.
                if (rideData?.Calories!!.toDouble()<100) {
                    binding.tvCalories.text = rideData?.Calories
                    binding.tvCaloriesUnit.text = "cal"
                } else {
                    binding.tvCalories.text =
                        StringUtils.format(rideData?.Calories!!.toDouble() / 1000)
                    binding.tvCaloriesUnit.text = "Kcal"
                }
            }
            // Only the next line is guarded by this check; the human/motor split below runs
            // whatever SaveCo2 holds.
            if (!StringUtils.isEmpty(rideData?.SaveCo2) && rideData?.SaveCo2!!.toDouble()>0)
                binding.tvSco.text = rideData?.SaveCo2
                val humanPercent = rideData?.HumanPercent
                val motorPercent = rideData?.MotorPercent
                // When both percentages are present but neither is above zero, the method returns
                // before the bars are touched, which also keeps sum from being zero.
                if(!StringUtils.isEmpty(humanPercent) && !StringUtils.isEmpty(motorPercent)) {
                    if (!(humanPercent!!.toFloat() > 0) && !(motorPercent!!.toFloat() > 0))
                        return

                    val sum = humanPercent!!.toFloat() + motorPercent!!.toFloat()

                    // Each bar gets its share of bgWidth: human 30 and motor 90 give sum 120, so
                    // with bgWidth 492 the widths are 123 and 369 pixels.
                    val humanWidth = (humanPercent!!.toFloat() / sum) * bgWidth
                    val motorWidth = (motorPercent!!.toFloat() / sum) * bgWidth

                    // The shares are normalised against their sum, so the labels stay proportional
                    // even when the two raw values do not add up to 100; 30 and 90 show 25% and
                    // 75%.
                    val humanShare = (humanPercent!!.toFloat() / sum) * 100
                    binding.tvHuman.text=humanShare.roundToInt().toString()+"%"
                    val motorShare = (motorPercent!!.toFloat() / sum) * 100
                    binding.tvMotor.text=motorShare.roundToInt().toString()+"%"

                    // The layout params are written back so that the view takes the new width.
                    var params = binding.lyBgHuman.layoutParams
                    params.width = humanWidth.roundToInt()
                    binding.lyBgHuman.layoutParams = params
                    var params2 = binding.lyBgMotor.layoutParams
                    params2.width = motorWidth.roundToInt()
                    binding.lyBgMotor.layoutParams = params2
                }
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.my_routes)
        AnandaApp.initGaoDeMap()
        // The AMap privacy calls mark the disclosure as shown and accepted before the map and
        // location features are used.
        AMapLocationClient.updatePrivacyShow(AnandaApp.application, true, true);
        AMapLocationClient.updatePrivacyAgree(AnandaApp.application, true);

        // The 32dp margin is removed from the screen width and the rest is halved; on a 1080px
        // screen at density 3, 32dp is 96px, giving (1080 - 96) / 2 = 492.
        val px: Int = DimensionUtils.dpToPx(this, 32f)
        bgWidth = ScreenUtils.getScreenWidth() - px
        bgWidth = bgWidth / 2
        gaodeMap = binding.gaodeMap.map

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must already be inflated by createContentView when
        // super.onCreate returns; the MapView needs each lifecycle call forwarded to it.
        binding.gaodeMap.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.gaodeMap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.gaodeMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.gaodeMap.onResume()
    }

    /**
     * 获取骑行路线图
     */
    fun getMaps(id: String) {
        netRequest {

            request {
                RetrofitCreator.create(RideService::class.java).getRecordItemMaps(
                    SpUtils.accessToken, id
                )
            }

            success {
                // The "content" field holds a JSON string of coordinate pairs, such as
                // [[lat,lng],...], which is parsed below into nested lists.
                val maps = it?.getString("content")
                if (!StringUtils.isEmpty(maps)) {
                    //用gson把字符串转集合
                    val result: ArrayList<ArrayList<Double>> = Gson().fromJson(
                        maps, object : TypeToken<ArrayList<ArrayList<Double>>>() {}.type
                    )

                    // A route needs at least two points; with one point or an empty list, nothing
                    // is drawn and the camera does not move.
                    if (result.size > 1) {
                        //开始点
                        val startPoint = LatLng(result[0][0], result[0][1])
                        //结束点
                        val endPoint =
                            LatLng(result[result.size - 1][0], result[result.size - 1][1])

                        val pointList = arrayListOf<LatLng>()
                        // Index 0 of each pair is used as latitude and index 1 as longitude,
                        // matching LatLng's constructor order.
                        result.forEach { arrayList ->
                            pointList.add(LatLng(arrayList[0], arrayList[1]))
                        }

                        gaodeMap?.addPolyline(
                            PolylineOptions()
                                .addAll(pointList)
                                .width(10f)
                                .color(
                                    ContextCompat.getColor(
                                        this@RideDataDetailActivity, R.color.main_green
                                    )
                                )
                        )
                        gaodeMap?.addMarker(
                            MarkerOptions().position(
                                startPoint
                            ).icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start))
                        )
                        gaodeMap?.addMarker(
                            MarkerOptions().position(
                                endPoint
                            ).icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end))
                        )
                        // Every point of the track sets the bounds, so all of it is in view. 100 is
                        // the padding in pixels.
                        val latLngBounds = getLatLngBounds(pointList)
                        gaodeMap?.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                latLngBounds, 100
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every given point is added to a bounds builder, so the result is the smallest box holding
     * them all, which getMaps uses to fit the whole track in view.
     */
    fun getLatLngBounds(points: List<LatLng>): LatLngBounds {
        val boundsBuilder = LatLngBounds.builder()
        points.forEach { boundsBuilder.include(it) }
        return boundsBuilder.build()
    }
}
