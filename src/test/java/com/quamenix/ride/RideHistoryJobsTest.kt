/*
 * Checks the ride history screens against rides posted straight to the test server's upload
 * endpoint: per-month totals, the daily bar chart, the day and ride lists, and each ride's track
 * drawn on AMap or Google Maps. Each test instance signs in, binds FakeBike's default device to
 * the account, and clears two stored SpUtils values before any screen is built. Screens are built
 * through start or next, so their controllers are collected and tearDown destroys them newest
 * first before it stops the server. history() goes the user's way in: home tab, then the history
 * row, and it returns the first month page once it shows data.
 */
package com.quamenix.ride

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarEntry
import com.quamenix.bike.FakeBike
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.MainActivity
import com.quamenix.ride.ui.activity.RideDataActivity
import com.quamenix.ride.ui.activity.RideDataDetailActivity
import com.quamenix.ride.ui.activity.RideDataDetailGoogleActivity
import com.quamenix.ride.ui.fragment.RideDataFragment
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** J30 ride history by month, J31 a ride's track on AMap or Google Maps. */
@RunWith(RobolectricTestRunner::class)
class RideHistoryJobsTest {
    private val server = TestApp.startServer()
    /**
     * The token from signIn goes into the Authorization header of every ride upload.
     */
    private val token = TestApp.signIn()
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Rides are dated from the first day of the current month, so they fall in the month shown on
     * the first tab.
     */
    private val firstOfMonth = LocalDate.now().withDayOfMonth(1)

    init {
        // Each test starts without these two stored SpUtils values.
        listOf("Local_DEVICE_UNIT", "BIND_DEVICE_INFO").forEach { SpUtils.remove(it) }
        // Ties FakeBike's default device to the account, so the home tab gets a bound device to
        // open history from.
        RideServer.addBike("rider@example.com", FakeBike.DEFAULT_DEVICE_CODE, FakeBike.DEFAULT_MAC)
    }

    @After
    fun tearDown() {
        // Destroys screens newest first, the reverse of the order they were opened.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        TestApp.dropBike()
        server.stop()
    }

    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).also { controllers += it }.setup().get()

    /**
     * Passes the controllers list to TestApp.next along with the screens.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T = TestApp.next(from, type, controllers = controllers)

    /** A ride the app uploaded (POST /app/ride-record/add). */
    private fun ride(day: LocalDate, km: String, seconds: Int, mapType: Int = 1, track: String = "") {
        val c = URL(server.url() + "app/ride-record/add").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", token); c.setRequestProperty("Content-Type", "application/json")
        // LocalDate prints as yyyy-MM-dd, so begin_at and end_at are one-hour spans on [day], and
        // mapType and track go through as strings.
        val body = """{"ebike_id":"${FakeBike.DEFAULT_DEVICE_CODE}","begin_at":"$day 08:00:00","end_at":"$day 09:00:00",
            "odometer":"$km","max_speed":"30.5","average_speed":"18.2","cycling_duration":"$seconds","human_percent":"40",
            "motor_percent":"60","calories":"90","save_co2":"1.1","map_content":"$track","map_type":"$mapType"}"""
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /** Ride history opened from the home tab, and the page of month tab [tab] once it has loaded. */
    private fun history(): Pair<RideDataActivity, RideDataFragment> {
        val main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<RideFragment>().single()
        // The history row is only tapped once the home tab has its bound device.
        TestApp.idleUntil { home.bindDevice != null }
        home.binding.bikeHistoryLayout.performClick()
        val history = next(main, RideDataActivity::class.java)
        val page = page(history, 0)
        // Pages load asynchronously, and a shown data layout means the month's totals have
        // arrived.
        TestApp.idleUntil { page.binding.lyRideData.isShown }
        return history to page
    }

    private fun page(history: RideDataActivity, tab: Int) =
        history.supportFragmentManager.findFragmentByTag("android:switcher:${history.binding.viewPager.id}:$tab") as RideDataFragment

    private fun rows(list: RecyclerView): List<View> {
        // Waits until the list has laid out some rows, then returns only those attached on screen.
        TestApp.idleUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun historyShowsEachMonthsRidesChartAndDays() {
        ride(firstOfMonth, "4.2", 1800)
        ride(firstOfMonth, "3.3", 1500)
        ride(firstOfMonth.minusMonths(1).withDayOfMonth(15), "10", 4000)
        val (history, page) = history()
        // This month's totals: 4.2 + 3.3 = 7.5 km over 2 rides, and 1800 + 1500 = 3300 s, which is
        // 55 mins.
        assertEquals(listOf("7.5", "2", "55", "mins"), with(page.binding) {
            listOf(tvTripNum, tvRecordNum, tvTimeLength, tvTimeLengthUnit).map { it.text.toString() }
        })
        val bars = page.binding.barChart.data!!.getDataSetByIndex(0)
        // One bar for each day of this month up to today.
        assertEquals(LocalDate.now().dayOfMonth, bars.entryCount)
        assertEquals(7.5f, (bars.getEntryForIndex(bars.entryCount - 1) as BarEntry).yVals[0], 1e-4f)
        val day = TestApp.visibleTexts(page.binding.dayRecycle)
        // Day rows are labeled "dd/MM", and the 4.2 km ride's 1800 s shows as "30mins".
        assertTrue(day.containsAll(listOf(String.format("01/%02d", firstOfMonth.monthValue), "4.2Km", "3.3Km", "30mins")))

        history.binding.tabLayout.getTabAt(1)!!.view.performClick()
        assertEquals(1, history.binding.viewPager.currentItem)
        val last = page(history, 1)
        assertTrue(TestApp.idleUntil { last.binding.tvTripNum.text.toString() == "10" })
        // Last month's one ride of 4000 s shows as "1 hours", since 4000 / 3600 = 1.1 rounds down
        // to a whole hour.
        assertEquals(listOf("1", "1", "hours"), with(last.binding) { listOf(tvRecordNum, tvTimeLength, tvTimeLengthUnit).map { it.text.toString() } })
        // Two months back has no rides, so its page shows the empty layout.
        assertTrue(TestApp.idleUntil { page(history, 2).binding.lyEmpty.visibility == View.VISIBLE })
    }

    @Test
    fun rideDetailDrawsTheTrackOnAMapOrGoogleMaps() {
        // map_type 1 sends this ride to the AMap detail, and the track is a JSON list of
        // [latitude, longitude] pairs.
        ride(firstOfMonth, "4.2", 1800, 1, "[[22.5431,114.0579],[22.5475,114.0579],[22.5475,114.0620]]")
        ride(firstOfMonth, "3.3", 1500, 0, "[[37.3861,-122.0839],[37.3888,-122.0846]]")
        val (history, page) = history()
        // Both rides fall on one day, so there is a single day row, and its inner list holds the
        // ride rows.
        val rides = rows(rows(page.binding.dayRecycle).single().findViewById(R.id.record_recycle))

        rides.first { "4.2Km" in TestApp.visibleTexts(it) }.performClick()
        val amap = next(history, RideDataDetailActivity::class.java)
        assertTrue(TestApp.idleUntil { amap.gaodeMap!!.polylines.isNotEmpty() })
        // The polyline keeps the uploaded points in order.
        assertEquals(listOf(22.5431, 22.5475, 22.5475), amap.gaodeMap!!.polylines.single().points.map { it.latitude })
        // The map must carry exactly two markers.
        assertEquals(2, amap.gaodeMap!!.markers.size)
        assertEquals(listOf("4.2Km", "30.5", "60%"), with(amap.binding) { listOf(tvDistance, tvMaxSpeed, tvMotor).map { it.text.toString() } })

        rides.first { "3.3Km" in TestApp.visibleTexts(it) }.performClick()
        // map_type 0 opens the Google Maps detail instead.
        val google = next(history, RideDataDetailGoogleActivity::class.java)
        assertTrue(TestApp.idleUntil { google.googleMap?.polylines?.isNotEmpty() == true })
        assertEquals(listOf(-122.0839, -122.0846), google.googleMap!!.polylines.single().points.map { it.longitude })
        assertEquals("3.3Km", google.binding.tvDistance.text.toString())
    }

    @Test
    fun sameMonthOfAnEarlierYearShowsEveryDay() {
        val lastYear = firstOfMonth.minusYears(1)
        ride(firstOfMonth, "4.2", 1800)
        ride(lastYear, "10", 4000)
        val (history, _) = history()
        // The page is built directly for the same month a year back, in "yyyy/MM" form, since the
        // pager only offers recent months.
        val page = RideDataFragment.getInstance(String.format("%d/%02d", lastYear.year, lastYear.monthValue))
        // commitNow attaches the page at once, so it starts loading before idling.
        history.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The bar data appears once the past month has loaded.
        assertTrue(TestApp.idleUntil { page.binding.barChart.data != null })
        // bars for every day of that month, not only up to today's day of month
        assertEquals(lastYear.lengthOfMonth(), page.binding.barChart.data!!.getDataSetByIndex(0).entryCount)
    }

    /** J31: a loop ride, back where it started, is framed whole on both maps. */
    @Test
    fun loopRideIsFramedWhole() {
        // The track ends on its first point, so start and end coincide and only the middle points
        // set the east-west span.
        val loop = "[[22.5431,114.0579],[22.5475,114.0579],[22.5475,114.0620],[22.5431,114.0579]]"
        ride(firstOfMonth, "4.2", 1800, 1, loop)
        ride(firstOfMonth, "3.3", 1500, 0, loop)
        val (history, page) = history()
        val rides = rows(rows(page.binding.dayRecycle).single().findViewById(R.id.record_recycle))
        rides.first { "4.2Km" in TestApp.visibleTexts(it) }.performClick()
        val amap = next(history, RideDataDetailActivity::class.java)
        assertTrue(TestApp.idleUntil { amap.gaodeMap!!.polylines.isNotEmpty() })
        // The camera centers on the bounds of every point: longitudes 114.0579 to 114.0620 give
        // (114.0579 + 114.0620) / 2 = 114.05995, while the start and end alone would give
        // 114.0579.
        assertEquals(114.05995, amap.gaodeMap!!.cameraPosition.target.longitude, 1e-4)
        rides.first { "3.3Km" in TestApp.visibleTexts(it) }.performClick()
        val google = next(history, RideDataDetailGoogleActivity::class.java)
        assertTrue(TestApp.idleUntil { google.googleMap?.polylines?.isNotEmpty() == true })
        // Google Maps must frame the same loop at the same center longitude.
        assertEquals(114.05995, google.googleMap!!.cameraPosition.target.longitude, 1e-4)
    }
}
