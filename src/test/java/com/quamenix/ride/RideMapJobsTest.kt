/*
 * Robolectric tests that drive the ride and find-bike screens end to end against a local test
 * server and a simulated bike. Each test binds the bike on the server and opens the home tab
 * through home(). It then clicks into a map screen and feeds bike frames, GPS fixes and place
 * searches. Finally it checks map state, toasts or the record the server received. Installing the
 * Play services package with withGoogle() before any activity is built makes the dashboard and map
 * taps open the Google Maps screens; without it the AMap screens open. Every controller goes into
 * controllers so tearDown can unwind them, and reset() runs both before and after each test.
 */
package com.quamenix.ride

import android.Manifest
import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import com.quamenix.bike.FakeBike
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.BikeAddressActivity
import com.quamenix.ride.ui.activity.BikeAddressGoogleActivity
import com.quamenix.ride.ui.activity.GoAMapActivity
import com.quamenix.ride.ui.activity.GoGoogleMapActivity
import com.quamenix.ride.ui.activity.MapGoogleSearchActivity
import com.quamenix.ride.ui.activity.MainActivity
import com.quamenix.ride.ui.activity.MapSearchActivity
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.utils.LocationUtil
import com.quamenix.ride.bean.SaveBindDeviceInfo
import com.quamenix.ride.utils.SpUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J27-J29: rides on AMap and on Google Maps, finding the parked bike. */
@RunWith(RobolectricTestRunner::class)
class RideMapJobsTest {
    /**
     * Field initialisers run once per test, because JUnit builds a new instance for every test
     * method; the token is later sent as the Authorization header by parkBike, and the server is
     * stopped in tearDown.
     */
    private val server = TestApp.startServer()
    private val token = TestApp.signIn()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity controller opened in a test, whether built directly or through next();
     * tearDown pauses, stops and destroys them.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    init {
        // Removes these three preference keys so values stored by an earlier test are not read
        // back by this one.
        listOf("local_search_key", "LOCAL_RIDE_RECORD", "BIND_DEVICE_INFO").forEach { SpUtils.remove(it) }
        reset()
    }

    /** Process-wide state (link, locator, bike flags) as a fresh start has it. */
    private fun reset() {
        TestApp.dropBike()
        // Drops both locator clients and every cached fix, so the next startLocation builds fresh
        // clients and no assertion on aMapLocation sees a position from an earlier test.
        LocationUtil.run { deleteLocation(); mClient = null; fusedLocationProviderClient = null; aMapLocation = null; currentLocation = null }
    }

    @After
    fun tearDown() {
        // Reversed so screens started later are torn down before the ones that launched them;
        // runCatching keeps one failing lifecycle step from skipping the remaining controllers,
        // reset() and server.stop().
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        reset()
        server.stop()
    }

    /**
     * Delegates to TestApp.next, passing controllers so the screen it returns is torn down with
     * the rest.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T = TestApp.next(from, type, controllers = controllers)

    /** The home tab with the bike bound (parked at [at]), connected when [bike] is in range. */
    private fun home(bike: FakeBike?, at: Pair<Double, Double>? = null): Pair<MainActivity, RideFragment> {
        // Registers the bike to the account before MainActivity is built, so the home tab has a
        // bound device to load.
        RideServer.addBike("rider@example.com", FakeBike.DEFAULT_DEVICE_CODE, FakeBike.DEFAULT_MAC)
        // Only tests that care about the parked position post one, and they do it before the main
        // screen starts.
        at?.let { parkBike(it.first, it.second) }
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<RideFragment>().single()
        // With bike null only the binding is awaited; otherwise the wait also needs a successful
        // BLE connection and stored device info that carries a unitType.
        assertTrue(TestApp.idleUntil {
            home.bindDevice != null && (bike == null || BleManager.getInstance().isConnectSuccess && SaveBindDeviceInfo.readDeviceInfo?.unitType != null)
        })
        return main to home
    }

    /** Google Play services on the phone: the app rides on Google Maps. */
    /** Out of the bike's range, the Google find-bike screen asks for the walk from a fix near the bike. */
    private fun walkToTheBikeOnGoogleMaps(main: MainActivity, home: RideFragment, bike: FakeBike): BikeAddressGoogleActivity {
        // Cutting the link first makes the map tap open the out-of-range screen; waiting for the
        // disconnect keeps the click from racing it.
        bike.dropLink()
        assertTrue(TestApp.idleUntil { !BleManager.getInstance().isConnected })
        home.binding.mapLayout.performClick()
        val away = next(main, BikeAddressGoogleActivity::class.java)
        TestApp.idleUntil { away.googleMap != null }
        // 0.0036° north of where both callers park the bike, about 400 m, far enough to be routed
        // rather than answered with the too-short toast.
        fix(48.1410, 11.5755)
        away.binding.lyFindLines.performClick()
        return away
    }

    /**
     * Makes the shadow package manager report the Play services package as installed.
     */
    private fun withGoogle() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })

    /** The bike's last position, as the app stores it (POST /app/ebike/update). */
    private fun parkBike(lat: Double, lon: Double) {
        // A raw HTTP call to the test server, outside the app's own client, authenticated with the
        // token from signIn.
        val c = URL(server.url() + "app/ebike/update").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", token); c.setRequestProperty("Content-Type", "application/json")
        // The body is hand-built JSON; lat and lon are interpolated as Kotlin doubles, so
        // negatives such as -34.6037 pass through unquoted.
        c.outputStream.use { it.write("""{"device_code":"${FakeBike.DEFAULT_DEVICE_CODE}","latitude":$lat,"longitude":$lon,"bikeAddress":"Park St 1"}""".toByteArray()) }
        // A non-200 answer fails the test here, at setup, instead of surfacing later as a missing
        // marker.
        assertEquals(200, c.responseCode)
    }

    /** A GPS fix from the phone's location provider, 11 s after the last (the map layer's interval is 10 s). */
    private fun fix(lat: Double, lon: Double) {
        // Advancing the clock 11 s first lets each fix pass the 10 s interval, even when two fix
        // calls follow each other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; altitude = 12.0; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // One more second lets callbacks posted to the main looper run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Turns the views' text into strings so several views can be compared in one assertEquals.
     */
    private fun texts(vararg views: TextView) = views.map { it.text.toString() }

    /**
     * Waits for the first record to reach the server, then single() fails the test if more than
     * one was uploaded.
     */
    private fun uploaded(): Map<String, Any> {
        assertTrue(TestApp.idleUntil { RideServer.records().isNotEmpty() })
        return RideServer.records().single()
    }

    @Test
    fun rideOnAMapShowsBikeDataRoutesToPlaceAndUploadsRecord() {
        val bike = FakeBike.putInRange()
        val (main, home) = home(bike)
        home.binding.dashboardLayout.performClick()
        val ride = next(main, GoAMapActivity::class.java)
        // Waits for both the open flag and a frame with this suffix at the bike before any ride
        // data is pushed.
        assertTrue(TestApp.idleUntil { RideFragment.isOpen && bike.receivedFrames.any { it.endsWith("2F01000101") } })
        // The first four values come back below as speed, trip, endurance and cadence text.
        bike.pushRide(23.5, 4.2, 48.5, 70, 150, 250)
        // The wait's result is not asserted; the assertEquals below reports a mismatch with all
        // four values.
        TestApp.idleUntil { ride.binding.tvSpeedNum.text.toString() == "23.5" }
        assertEquals(listOf("23.5", "4.2", "48.5", "70"), ride.binding.run { texts(tvSpeedNum, tvTripNum, tvEnduranceNum, tvCadenceNum) })
        // Two fixes 11 s apart; the camera follows the latest one, and both points reach the
        // uploaded MapContent in this order.
        fix(22.5431, 114.0579)
        fix(22.5441, 114.0589)
        assertEquals(22.5441, ride.aMap.cameraPosition.target.latitude, 1e-6)

        ride.binding.tvSearch.performClick()
        val search = next(ride, MapSearchActivity::class.java)
        search.binding.searchEdit.setText("莲花山")
        // Picking the named result starts routing from the current fix to that place.
        TestApp.clickRow(search.binding.searchResultRecycler, "莲花山公园")
        assertTrue(TestApp.idleUntil { ride.aMap.polylines.isNotEmpty() })
        assertEquals("莲花山公园", ride.binding.tvSearch.text.toString())
        // The destination marker is the last one on the map.
        assertEquals(22.555106, ride.aMap.markers.last().position.latitude, 1e-6)
        ride.binding.tvSearch.performClick()
        // Reopening search shows the chosen place in the history list.
        assertTrue("莲花山公园" in TestApp.visibleTexts(next(ride, MapSearchActivity::class.java).binding.historyRecycler))

        // The ride report from the bike is what triggers the upload checked below.
        bike.pushRideReport("""{"start":"2026-12-17 08:00:00","end":"2026-12-17 08:30:00","odo":"4.2","time":"1800","max_speed":"31"}""")
        val record = uploaded()
        // MapType is compared as a Double (1.0 for this AMap ride, 0.0 for the Google ride below),
        // while duration and odometer stay strings.
        assertEquals(listOf("1800", "4.2", 1.0), listOf(record["CyclingDuration"], record["Odometer"], record["MapType"]))
        // The track holds exactly the two fixes, each as [lat,lon].
        assertEquals("[[22.5431,114.0579],[22.5441,114.0589]]", record["MapContent"])
    }

    @Test
    fun rideOnGoogleMapsShowsBikeDataRoutesToPlaceAndUploadsRecord() {
        // Play services must be present before the screens are built so the dashboard tap opens
        // the Google ride screen.
        withGoogle()
        val bike = FakeBike.putInRange()
        val (main, home) = home(bike)
        home.binding.dashboardLayout.performClick()
        val ride = next(main, GoGoogleMapActivity::class.java)
        // Also waits for the asynchronous map, since the camera and polyline checks below
        // dereference googleMap.
        assertTrue(TestApp.idleUntil { RideFragment.isOpen && ride.googleMap != null })
        bike.pushRide(18.5, 2.4, 40.5, 60, 120, 200)
        TestApp.idleUntil { ride.binding.tvSpeedNum.text.toString() == "18.5" }
        // Cadence is not compared here, unlike the AMap test.
        assertEquals(listOf("18.5", "2.4", "40.5"), ride.binding.run { texts(tvSpeedNum, tvTripNum, tvEnduranceNum) })
        fix(37.3861, -122.0839)
        assertEquals(37.3861, ride.googleMap!!.cameraPosition.target.latitude, 1e-6)

        ride.binding.tvSearch.performClick()
        val search = next(ride, MapGoogleSearchActivity::class.java)
        search.binding.searchEdit.setText("Pioneer")
        TestApp.clickRow(search.binding.searchResultRecycler, "Pioneer Park")
        assertTrue(TestApp.idleUntil { ride.googleMap!!.polylines.isNotEmpty() })
        assertTrue(ride.googleMap!!.markers.any { Math.abs(it.position.latitude - 37.3888) < 1e-6 })

        bike.pushRideReport("""{"start":"2026-12-17 08:00:00","end":"2026-12-17 08:10:00","odo":"2.4","time":"600"}""")
        // A single fix gives a one-point track.
        assertEquals(listOf(0.0, "[[37.3861,-122.0839]]"), uploaded().let { listOf(it["MapType"], it["MapContent"]) })
    }

    @Test
    fun findBikeOnAMapSignalsTheBikeAndWalksToIt() {
        val bike = FakeBike.putInRange()
        // Bike in range and parked: the map tap opens the near screen, which shows the device code
        // and stored address.
        val (main, home) = home(bike, 22.5431 to 114.0579)
        home.binding.mapLayout.performClick()
        val near = next(main, BikeAddressActivity::class.java)
        assertEquals(listOf(bike.deviceCode, "Park St 1"), near.binding.run { texts(tvNickName, tvLocation) })
        assertEquals(22.5431, near.aMap!!.markers.single().position.latitude, 1e-6)
        // Tapping find-vehicle must both switch the bike's find signal on and set
        // RideFragment.isFindBike; an animation on the label is expected while signalling.
        near.binding.lyFindVehicle.performClick()
        assertTrue(TestApp.idleUntil { bike.isFindBikeOn() && RideFragment.isFindBike })
        assertTrue(near.binding.tvFindVehicle.animation != null)

        // The second visit is made out of range, so the same screen offers the walking route
        // instead.
        bike.dropLink()
        assertTrue(TestApp.idleUntil { !BleManager.getInstance().isConnected })
        home.binding.mapLayout.performClick()
        val away = next(main, BikeAddressActivity::class.java)
        // 0.0044° north of the bike, about 490 m.
        fix(22.5475, 114.0579)
        away.binding.lyFindLines.performClick()
        assertTrue(TestApp.idleUntil { away.aMap!!.polylines.isNotEmpty() })
        // The route ends at the parked bike.
        assertEquals(22.5431, away.aMap!!.polylines.single().points.last().latitude, 1e-6)
    }

    @Test
    fun findBikeOnGoogleMapsSignalsTheBikeAndWalksToIt() {
        withGoogle()
        val bike = FakeBike.putInRange()
        val (main, home) = home(bike, 48.1374 to 11.5755)
        home.binding.mapLayout.performClick()
        val near = next(main, BikeAddressGoogleActivity::class.java)
        // The Google screen places its marker only after the map loads, hence the wait for exactly
        // one marker.
        assertTrue(TestApp.idleUntil { near.googleMap?.markers?.size == 1 })
        near.binding.lyFindVehicle.performClick()
        assertTrue(TestApp.idleUntil { bike.isFindBikeOn() && RideFragment.isFindBike })
        assertTrue(near.binding.tvFindVehicle.animation != null)

        val away = walkToTheBikeOnGoogleMaps(main, home, bike)
        assertTrue(TestApp.idleUntil { away.googleMap!!.polylines.isNotEmpty() })
        // The walking route screen still marks the parked bike.
        assertTrue(away.googleMap!!.markers.any { Math.abs(it.position.latitude - 48.1374) < 1e-6 })
    }

    @Test
    fun rideAndFindBikeShowTheirMessages() {
        // Both location permissions granted, so only the bike's state decides which message
        // appears.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        // With bike null the bike is bound on the server but never in range, so no connection is
        // made.
        val (main, home) = home(null, 22.5431 to 114.0579)
        home.binding.dashboardLayout.performClick()
        // While disconnected, the dashboard tap answers with this toast.
        assertEquals(app.getString(R.string.service_connect_first), ShadowToast.getTextOfLatestToast())
        home.binding.mapLayout.performClick()
        val address = next(main, BikeAddressActivity::class.java)
        address.binding.lyFindVehicle.performClick()
        assertEquals(app.getString(R.string.bluetooth_disconnect), ShadowToast.getTextOfLatestToast())
        // 0.0001° north, about 11 m, is too short to route, so the route tap shows the distance
        // toast; the routed tests use 400–490 m.
        fix(22.5432, 114.0579)
        address.binding.lyFindLines.performClick()
        assertEquals(app.getString(R.string.bike_distance_short), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun findBikeOnAMapSouthAndWestOfZeroShowsItAndWalksToIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Negative latitude and longitude check that southern and western coordinates survive
        // storage and display.
        val (main, home) = home(null, -34.6037 to -58.3816)
        home.binding.mapLayout.performClick()
        val away = next(main, BikeAddressActivity::class.java)
        assertEquals(-34.6037, away.aMap!!.markers.single().position.latitude, 1e-6)
        // 0.0036° north of the bike, about 400 m.
        fix(-34.6001, -58.3816)
        away.binding.lyFindLines.performClick()
        assertTrue(TestApp.idleUntil { away.aMap!!.polylines.isNotEmpty() })
    }

    @Test
    fun findBikeOnGoogleMapsWithApproximateLocationShowsABikeWestOfZero() {
        withGoogle()
        // Fine location denied but coarse granted: the approximate-location case.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val (main, home) = home(null, -34.6037 to -58.3816)
        home.binding.mapLayout.performClick()
        val away = next(main, BikeAddressGoogleActivity::class.java)
        // Answers the screen's permission request, if it made one, with a denial; the bike's
        // marker must still appear at the stored position.
        shadowOf(away).lastRequestedPermission?.let { away.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        assertTrue(TestApp.idleUntil { away.googleMap?.markers?.singleOrNull()?.position?.latitude == -34.6037 })
    }

    /** The ride screen [type] opens on a bike at level 6, past its named levels. */
    private fun <T : Activity> rideAboveTheNamedLevels(type: Class<T>, label: (T) -> TextView) {
        // The bike reports level 6, and both ride screens are expected to label it BOOST.
        val bike = FakeBike.putInRange().apply { setEnum(FakeBike.DP_LEVEL, 6) }
        val (main, home) = home(bike)
        home.binding.dashboardLayout.performClick()
        val ride = next(main, type)
        assertTrue(TestApp.idleUntil { label(ride).text.toString() == "BOOST" })
    }

    @Test
    fun rideOnAMapAboveTheNamedLevels() = rideAboveTheNamedLevels(GoAMapActivity::class.java) { it.binding.tvLevelCol }

    @Test
    fun rideOnGoogleMapsAboveTheNamedLevels() {
        withGoogle()
        rideAboveTheNamedLevels(GoGoogleMapActivity::class.java) { it.binding.tvLevelCol }
    }

    @Test
    fun googleRoutesWithoutTheExpectedFieldsEndQuietly() {
        withGoogle()
        // Collects uncaught exceptions from any thread instead of letting them end the run;
        // finally restores the previous handler even when an assertion fails.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Any JSON answer without a route's fields: the backend's config envelope.
            System.setProperty("ride.directions.url", server.url() + "app/common/config?")
            // With the directions URL pointed at the config endpoint, every route request gets
            // JSON without route fields.
            val bike = FakeBike.putInRange()
            val (main, home) = home(bike, 48.1374 to 11.5755)
            home.binding.dashboardLayout.performClick()
            val ride = next(main, GoGoogleMapActivity::class.java)
            assertTrue(TestApp.idleUntil { ride.googleMap != null })
            ride.binding.tvSearch.performClick()
            val search = next(ride, MapGoogleSearchActivity::class.java)
            search.binding.searchEdit.setText("Pioneer")
            TestApp.clickRow(search.binding.searchResultRecycler, "Pioneer Park")
            // Waits until a dialog exists and is no longer showing, i.e. the failed route request
            // has finished.
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false })

            // The walking route on the find-bike screen goes through the same directions URL.
            walkToTheBikeOnGoogleMaps(main, home, bike)
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false })
            // Idles a further second so late callbacks can still throw before crashes is checked.
            TestApp.idleUntil(1000) { false }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun placeSearchEndsLoadingMoreAndEmptiesTheListWhenNothingIsFound() {
        // The search screen is built on its own, without the ride screen.
        val search = Robolectric.buildActivity(MapSearchActivity::class.java).also { controllers += it }.setup().get()
        search.binding.searchEdit.setText("莲花山")
        // The first query yields exactly one result.
        assertTrue(TestApp.idleUntil { search.searchAdapter!!.data.size == 1 })
        search.binding.refreshLayout.autoLoadMore()
        // Loading more must advance pageNum to 2 and return the refresh layout to None rather than
        // leave it loading.
        assertTrue(TestApp.idleUntil { search.pageNum == 2 && search.binding.refreshLayout.state == RefreshState.None })
        search.binding.searchEdit.setText("莲花山北")
        // A query with no matches must empty the list, not keep the previous results.
        assertTrue(TestApp.idleUntil { search.searchAdapter!!.data.isEmpty() })
    }

    @Test
    fun rideOnAMapSendsTheChosenLevelAfterTheScreenIsRecreated() {
        val bike = FakeBike.putInRange()
        val (main, home) = home(bike)
        home.binding.dashboardLayout.performClick()
        // Waits a second, recreates the ride screen and uses the new instance from its controller;
        // a reference taken before recreate would point at the destroyed activity.
        next(main, GoAMapActivity::class.java)
        TestApp.idleUntil(1000) { false }
        @Suppress("UNCHECKED_CAST")
        val ride = (controllers.last() as ActivityController<GoAMapActivity>).recreate().get()
        TestApp.idleUntil(1000) { false }
        // The level chosen on the recreated screen must still reach the bike as a frame with this
        // suffix.
        ride.binding.vpLevel.currentItem = 3
        assertTrue(TestApp.idleUntil { bike.receivedFrames.any { it.endsWith("5A050001010404000102") } })
    }

    /** J27's locator on AMap, deleted and started again, still gets fixes. */
    @Test
    fun aMapLocatorStartedAgainAfterDeleteGetsFixes() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        // A bare Activity is enough to host the locator.
        val activity = Robolectric.buildActivity(Activity::class.java).also { controllers += it }.setup().get()
        // Start, delete, start again: the second start must register a listener that still
        // receives the fix below.
        LocationUtil.startLocation(false, activity)
        LocationUtil.deleteLocation()
        LocationUtil.startLocation(false, activity)
        fix(22.5431, 114.0579)
        // ?: 0.0 turns a missing fix into a failing value instead of a NullPointerException.
        assertEquals(22.5431, LocationUtil.aMapLocation?.latitude ?: 0.0, 1e-6)
    }
}
