/*
 * Shows one recorded ride: its stats in text views and its route on a Google map. initView sizes
 * the share bar from the screen width and asks the map fragment for its map. initData reads the
 * ride passed in the intent and fills distance, speed, time, calories, CO2 and the human/motor
 * split, converting units by the stored device setting. When onMapReady hands over the map, it is
 * kept in googleMap and getMaps fetches the route by ride ID, then draws the line, the end markers
 * and fits the camera.
 */
package com.quamenix.ride.ui.activity

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.RideDataItem
import com.quamenix.ride.databinding.ActivityRideDaraDetailGoogleBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.RideService
import com.quamenix.ride.utils.DimensionUtils
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt

class RideDataDetailGoogleActivity : BaseActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityRideDaraDetailGoogleBinding
    var rideData: RideDataItem? = null
    /**
     * Full width of the share bar in pixels, which the human and motor parts divide between them;
     * e.g. a 1080 px screen less 32 dp (96 px at density 3) gives (1080 - 96) / 2 = 492.
     */
    var bgWidth: Int = 0
    /**
     * "00" selects km and km/h in initData; any other value switches to miles and mph.
     */
    var unitType: String? = "00"
    var googleMap: GoogleMap? = null
    override fun createContentView(): ViewGroup {
        binding = ActivityRideDaraDetailGoogleBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The box around every point of the track.
     */
    fun getLatLngBounds(points: List<LatLng>): LatLngBounds {
        // LatLngBounds.Builder.build throws when nothing was included; getMaps only calls this
        // with two or more points.
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        return builder.build()
    }

    fun getMaps(id: String) {
        netRequest {
            request {
                RetrofitCreator.create(RideService::class.java)
                    .getRecordItemMaps(SpUtils.accessToken, id)
            }
            success {
                // content is expected to be JSON of the form [[lat, lng], ...]; an empty or
                // missing string draws nothing.
                val content = it?.getString("content")
                if (!StringUtils.isEmpty(content)) {
                    val gson = Gson()
                    val listData = gson.fromJson<ArrayList<ArrayList<Double>>>(
                        content,
                        object : TypeToken<ArrayList<ArrayList<Double>>>() {}.type
                    )
                    // A track needs at least two points; an empty or single-point list leaves the
                    // map blank. In each inner list, index 0 is taken as latitude and index 1 as
                    // longitude.
                    if (listData.size > 1) {
                        val startPoint = LatLng(listData[0][0], listData[0][1])
                        val endPoint = LatLng(
                            listData[listData.size - 1][0],
                            listData[listData.size - 1][1]
                        )
                        val pointsData: MutableList<LatLng> = mutableListOf()
                        for (data in listData) {
                            val point = LatLng(data[0], data[1])
                            pointsData.add(point)
                        }
                        // Drawing goes through googleMap; the route is asked for once onMapReady
                        // has set it.
                        googleMap?.addPolyline(
                            PolylineOptions().addAll(pointsData).width(10f)
                                .color(ContextCompat.getColor(this@RideDataDetailGoogleActivity, R.color.main_green))
                        )
                        googleMap?.addMarker(
                            MarkerOptions().position(startPoint)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start2))
                        )
                        googleMap?.addMarker(
                            MarkerOptions().position(endPoint)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end2))
                        )
                        // The camera fits every point of the route; 100 is the edge padding in pixels.
                        val bounds = getLatLngBounds(pointsData)
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                    }
                }
            }
        }
    }

    override fun initData() {
        val extras = intent.extras
        unitType = SpUtils.getString(Constants.Local.LOCAL_DEVICE_UNIT, "00")
        if (extras != null) {
            rideData = extras.getParcelable<RideDataItem>("rideData")
            if (unitType == "00") {
                binding.tvDistance.text = "${rideData?.Odometer}Km"
                binding.tvMaxSpeedUnit.text = "km/h"
                binding.tvAvgSpeedUnit.text = "km/h"
                binding.tvMaxSpeed.text = rideData?.MaxSpeed
                binding.tvAvgSpeed.text = rideData?.AverageSpeed
            } else {
                // Distance in miles; a result at or below zero is shown as 0.1.
                var calcDistances = DistanceUtils.kmToMiles(rideData?.Odometer!!.toDouble())
                if (calcDistances <= 0) {
                    calcDistances = 0.1
                }
                binding.tvDistance.text = "${calcDistances}Mile"
                binding.tvMaxSpeedUnit.text = "mph"
                binding.tvAvgSpeedUnit.text = "mph"
                binding.tvMaxSpeed.text = DistanceUtils.kmhToMph(rideData?.MaxSpeed!!.toDouble()).toString()
                binding.tvAvgSpeed.text = DistanceUtils.kmhToMph(rideData?.AverageSpeed!!.toDouble()).toString()
            }
            val startTime = StringUtils.formatDateTime(rideData?.BeginAt!!)
            // Keeps characters 11 to 15 of the formatted start time; for text laid out as
            // yyyy-MM-dd HH:mm:ss that is the HH:mm part.
            binding.tvStartTime.text = startTime!!.substring(11, 16)
            val duration = rideData?.CyclingDuration?.toInt()
            // Duration is read in seconds and shown in whole minutes, since toInt drops any
            // fraction.
            binding.tvEndTime.text = "${DistanceUtils.secondsToMinutes(duration!!).toInt()}mins"

            if (!StringUtils.isEmpty(rideData?.Calories)) {
                // A value of zero or below leaves the calories views as they are.
                if (rideData?.Calories!!.toDouble() > 0) {
                    // Below 100 the raw value is shown with "cal"; from 100 up it is divided by
                    // 1000 and shown as Kcal, so 2500 becomes 2.5 Kcal.
                    if (rideData?.Calories!!.toDouble() < 100) {
                        binding.tvCalories.text = rideData?.Calories
                        binding.tvCaloriesUnit.text = "cal"
                    } else {
                        binding.tvCalories.text =
                            StringUtils.format(rideData?.Calories!!.toDouble() / 1000)
                        binding.tvCaloriesUnit.text = "Kcal"
                    }
                }
            }
            //sco
            if (!StringUtils.isEmpty(rideData?.SaveCo2)) {
                // Zero or negative savings leave tvSco as it is.
                if (rideData?.SaveCo2!!.toDouble() > 0) {
                    binding.tvSco.text = rideData?.SaveCo2
                }
            }
            // Split the bar width between human and motor share
            val humanPercent = rideData?.HumanPercent
            val motorPercent = rideData?.MotorPercent
            if (!StringUtils.isEmpty(humanPercent) && !StringUtils.isEmpty(motorPercent)) {
                // At least one share must be positive, so total is not zero in the divisions
                // below.
                if (humanPercent?.toFloat()!! > 0 || motorPercent?.toFloat()!! > 0) {
                    // Both shares are scaled against their sum, so they need not add to 100; e.g.
                    // human 30 and motor 10 give total 40, widths 369 and 123 px of a 492 px bar,
                    // labels 75% and 25%.
                    val total = humanPercent.toFloat() + motorPercent!!.toFloat()
                    val humanWidth = humanPercent.toFloat() / total * bgWidth
                    val motorWidth = motorPercent.toFloat() / total * bgWidth
                    binding.tvHuman.text = "${(humanPercent.toFloat() / total * 100).roundToInt()}%"
                    binding.tvMotor.text = "${(motorPercent.toFloat() / total * 100).roundToInt()}%"
                    // The width change only takes effect once the params are set back on the view,
                    // so each block reassigns layoutParams after editing it.
                    var params = binding.lyBgHuman.layoutParams
                    params.width = humanWidth.roundToInt()
                    binding.lyBgHuman.layoutParams = params
                    params = binding.lyBgMotor.layoutParams
                    params.width = motorWidth.roundToInt()
                    binding.lyBgMotor.layoutParams = params
                }
            }
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text=getString(R.string.my_routes)

        val padding = DimensionUtils.dpToPx(this, 32f)
        // Half of the screen width left after 32 dp of padding; initData scales both share widths
        // by this value.
        bgWidth = (ScreenUtils.getScreenWidth() - padding) / 2

        // as? yields null when the fragment is missing or of another type; then getMapAsync is
        // never called and no route is loaded.
        val supportMapFragment: SupportMapFragment? = supportFragmentManager.findFragmentById(R.id.google_map) as? SupportMapFragment
        supportMapFragment?.getMapAsync(this)

    }

    /**
     * The lint check is suppressed here because the location layer and its button are turned off,
     * not on.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        map.isMyLocationEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        this.googleMap = map
        // The route is only requested once the map exists to draw on, and only when the ride
        // carries an ID.
        rideData?.ID?.let { getMaps(it) }
    }

}
