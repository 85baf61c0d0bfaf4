/*
 * Runs the bike jobs against the backend and FakeBike, a bike that a test puts in BLE range,
 * primes and then reads back. BikeTestBase holds what these tests share. It records every activity
 * controller it starts, so that tearDown can close them newest first and then drop the bike. It
 * finds the home and Mine fragments inside MainActivity, and connectedMain brings up a signed-in
 * main screen already linked to a bound bike. Tests act through clicks and wait with idleUntil.
 * They then compare what the screens show with what RideServer, FakeBike and the stored
 * DeviceInfoBean hold.
 */
package com.quamenix.ride

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quamenix.bike.FakeBike
import com.quamenix.ride.TestApp.idleUntil
import com.quamenix.ride.TestApp.visibleTexts
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.*
import com.quamenix.ride.ui.fragment.MineFragment
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.ui.widget.OTAUpdateDialog
import com.quamenix.ride.utils.SpUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the bike tests share: the backend, the screens closed at the end, a signed-in rider with a connected bike. */
open class BikeTestBase {
    /**
     * Initialised per test instance, so the server is up before anything else runs;
     * bikeListSwitchFailureHidesLoading stops it through this field.
     */
    val server = TestApp.startServer()
    val account = "rider@example.com"
    /**
     * Every controller made by start, in opening order; screens built directly with
     * Robolectric.buildActivity are not listed and must be closed by their test.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Reversed so that later screens close before the ones that opened them; runCatching keeps
        // a controller that throws from stopping the rest and the bike drop.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        TestApp.dropBike()
    }

    /**
     * A null intent lets Robolectric make a default one for the type; the controller is recorded
     * for tearDown.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }

    /** The screen [from] opens next, created and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Peeks first so the wait does not take the intent, then takes it with nextStartedActivity
        // so the same intent is not found again.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return start(type, shadowOf(from).nextStartedActivity).get()
    }

    /**
     * first throws if MainActivity holds no fragment of that type.
     */
    fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is RideFragment } as RideFragment
    fun mine(main: MainActivity) = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment

    /** The dialog on top, set up. */
    fun dialog() = ShadowDialog.getLatestDialog().also { idleUntil { true } }

    /** Main screen with a bound bike in range, its report shown and the update offered on connecting (if [offer]) put off. */
    fun connectedMain(offer: Boolean = true, prepare: (FakeBike) -> Unit = {}): Pair<MainActivity, FakeBike> {
        // The rider signs in and the bike is bound on the server before MainActivity starts, so
        // home finds a bound bike to link to.
        TestApp.signIn(account)
        // prepare runs on the bike before the app reads anything from it.
        val bike = FakeBike.putInRange().also(prepare)
        RideServer.addBike(account, bike.deviceCode, bike.mac)
        val main = start(MainActivity::class.java).get()
        // Waits until the bike's reported battery, a value pushBattery changes elsewhere, is shown
        // on home, which means the link is up and a report has arrived.
        assertTrue(idleUntil { "90%" in visibleTexts(home(main).binding.root) })
        // With no offer expected, there is no dialog to wait for, so it only idles for a bounded
        // time before the cancel below.
        if (!offer) idleUntil(1000) { false }
        else assertTrue(idleUntil { ShadowDialog.getLatestDialog() is OTAUpdateDialog })
        (ShadowDialog.getLatestDialog() as? OTAUpdateDialog)?.binding?.tvCancel?.performClick()
        return main to bike
    }
}

/** J19-J23: home dashboard, finding and binding a bike over BLE, bike lists, details and renaming. */
@RunWith(RobolectricTestRunner::class)
class BikeJobsTest : BikeTestBase() {
    /**
     * Reads the bike the app stored locally under BIND_DEVICE_INFO; !! fails the test when nothing
     * is stored.
     */
    private fun stored() = SpUtils.kv.decodeParcelable("BIND_DEVICE_INFO", DeviceInfoBean::class.java)!!

    /** J20: scan, check and bind through the server, connect; the bike's report reaches home. */
    @Test
    fun findAndBindBikeReportsToHome() {
        TestApp.signIn(account)
        val bike = FakeBike.putInRange()
        // The controller is kept so that main can be paused while the search runs and resumed
        // afterwards.
        val main = start(MainActivity::class.java)
        val ride = home(main.get())
        // A rider with no bound bike sees the unbind layout, whose add button leads to the search.
        idleUntil { ride.binding.unbindViewLayout.isShown }
        ride.binding.addDeviceButton.performClick()
        // Main is paused and stopped as it would be behind the search, then resumed at the end to
        // pick up the new bike.
        main.pause().stop()
        val search = next(main.get(), SearchBleDeviceActivity::class.java)
        idleUntil { search.deviceAdapter.data.size == 1 }
        assertTrue("Available Devices" in visibleTexts(search.binding.root))
        // The single device is clicked at adapter position 1, one past its index in data.
        search.binding.deviceRecycleUnbindView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        search.binding.lyStartBind.performClick()
        val edit = next(search, EditDeviceNameActivity::class.java)
        // By the time the rename screen opens, the bind is on the server with the bike's code and
        // MAC, and the BLE link is up.
        assertEquals(listOf(bike.deviceCode, bike.mac), RideServer.bikes().single().let { listOf(it["device_code"], it["mac"]) })
        assertTrue(bike.isConnected)
        // Skip is tapped only after the screen has its bike info; renameSkippedAtOnce covers
        // tapping before.
        idleUntil { edit.deviceInfo != null }
        edit.binding.tvSkip.performClick()
        assertTrue(idleUntil { edit.isFinishing })
        main.start().resume()
        // A report pushed after resuming must reach home, so 77% checks live updates rather than
        // the value read at connect.
        bike.pushBattery(77)
        assertTrue(idleUntil { visibleTexts(ride.binding.root).containsAll(listOf("Connected", "77%")) })
    }

    /** J20's check: a bike bound to another account is listed as unavailable. */
    @Test
    fun bikeOfAnotherAccountIsUnavailable() {
        RideServer.addAccount("other@example.com", "secret12")
        RideServer.addBike("other@example.com", FakeBike.DEFAULT_DEVICE_CODE, FakeBike.DEFAULT_MAC)
        TestApp.signIn(account)
        FakeBike.putInRange()
        val search = start(SearchBleDeviceActivity::class.java).get()
        // The bike in range is already bound to another account, so it lands in bindDeviceList and
        // only the unavailable heading shows.
        assertTrue(idleUntil { search.bindDeviceList.size == 1 })
        val texts = visibleTexts(search.binding.root)
        assertTrue("Unavailable Devices" in texts && "Available Devices" !in texts)
    }

    /** J19: home connects the current bike, shows its report, switches it and its light, opens the other screens. */
    @Test
    fun homeConnectsCurrentBikeSwitchesItAndLeadsOn() {
        val (main, bike) = connectedMain()
        val ride = home(main)
        val texts = { visibleTexts(ride.binding.root) }
        // These texts come from the bike's report as connectedMain leaves it; the bike is still
        // powered off, hence the light toast next.
        assertTrue(texts().containsAll(listOf("Connected", "65", "1235")))
        ride.binding.lightLayout.performClick()
        assertEquals("Please turn on your e-bike first", ShadowToast.getTextOfLatestToast())
        ride.binding.powerLayout.performClick()
        // Power and light are switched on the bike over BLE; each label then shows the opposite
        // action once the new state is reported.
        assertTrue(idleUntil { bike.isPowerOn() && "Power Off" in texts() })
        ride.binding.lightLayout.performClick()
        assertTrue(idleUntil { bike.isLightOn() && "Light Off" in texts() })
        bike.pushBattery(64)
        assertTrue(idleUntil { "64%" in texts() })
        // Each tap's started intent is taken at once, so the four screens must open in the order
        // of the classes listed below.
        val opened = ride.binding.run { listOf(dashboardLayout, mapLayout, bikeSettingLayout, bikeNameText) }
            .map { it.performClick(); shadowOf(main).nextStartedActivity.component!!.className }
        assertEquals(listOf(GoAMapActivity::class.java, BikeAddressActivity::class.java, DeviceSettingActivity::class.java,
            MyBikeListActivity::class.java).map { it.name }, opened)
    }

    /** J19: when the account's current bike changes, home drops the old bike's link and connects the current one. */
    @Test
    fun homeFollowsTheAccountsCurrentBike() {
        val (main, old) = connectedMain()
        // A second bike with its own code and MAC; the test expects binding it on the server to
        // make it current, which home learns only on refresh.
        val current = FakeBike.putInRange("QMX2409000077", "D0:2E:AB:99:88:77")
        RideServer.addBike(account, current.deviceCode, current.mac)
        home(main).binding.refreshLayout.autoRefresh()
        // Home must both link the new bike and drop the old bike's link.
        assertTrue(idleUntil { current.isConnected && !old.isConnected })
        assertTrue(idleUntil { visibleTexts(home(main).binding.root).containsAll(listOf("QMX2409000077", "Connected")) })
    }

    /** J21: choosing another bike in the list makes it current; "add" opens the search. */
    @Test
    fun bikeListSwitchesCurrentBikeAndAddsOne() {
        TestApp.signIn(account)
        // addBike's result is what the account's currentBike is later compared with.
        val first = RideServer.addBike(account, "QMX2401000001", "D0:2E:AB:10:20:30")
        RideServer.addBike(account, "QMX2401000002", "D0:2E:AB:10:20:31")
        val list = start(MyBikeListActivity::class.java).get()
        assertTrue(idleUntil { list.listAdapter.data.map { it.current } == listOf(1, 2) })
        list.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a bike finishes the list, sets currentBike on the server, and stores that bike
        // locally where stored() reads it.
        assertTrue(idleUntil { list.isFinishing })
        assertEquals(first, RideServer.accounts().single()["currentBike"])
        assertEquals("QMX2401000001", stored().device_code)
        // A new list screen is needed because the first one has finished.
        val again = start(MyBikeListActivity::class.java).get()
        again.binding.searchNewButton.performClick()
        assertEquals(SearchBleDeviceActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /** J22: Mine -> my e-bikes -> details with what the bike reported, a version popup, then unbinding. */
    @Test
    fun myBikeShowsDetailsAndUnbinds() {
        val (main, bike) = connectedMain()
        mine(main).binding.tvMyEbike.performClick()
        val bikes = next(main, MyBikeOnlyListActivity::class.java)
        assertTrue(idleUntil { bikes.listAdapter.data.size == 1 })
        bikes.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val myBike = next(bikes, MyBikeActivity::class.java)
        // The details show the bike's device code and two more texts the bike reported over BLE.
        assertTrue(idleUntil { visibleTexts(myBike.binding.root).containsAll(listOf(bike.deviceCode, "QXC-S1.0.01", "B2401000123")) })
        myBike.binding.batteryFireware.lyController.performClick()
        // The version popup's text is read through the latest dialog's window, not the screen's
        // binding.
        assertTrue(visibleTexts(dialog().window!!.decorView).any { it.endsWith("QXC-S1.0.01") })
        myBike.binding.deleteDeviceButton.performClick()
        val delete = dialog()
        // Ticks the delete dialog's selection, then confirms, in that order.
        listOf(R.id.iv_select_delete, R.id.tv_confirm).forEach { delete.findViewById<View>(it)!!.performClick() }
        assertTrue(idleUntil { myBike.isFinishing })
        // Unbinding empties app_user_id but keeps the bike record, so bikes() still holds exactly
        // one.
        assertEquals("", RideServer.bikes().single()["app_user_id"])
        // Home then shows the unbind layout again, because the rider no longer has a bound bike.
        assertTrue(idleUntil { home(main).binding.unbindViewLayout.isShown })
    }

    /** J23: renaming the bike, opened as its details screen opens it. */
    @Test
    fun renameBike() {
        TestApp.signIn(account)
        RideServer.addBike(account, FakeBike.DEFAULT_DEVICE_CODE, FakeBike.DEFAULT_MAC)
        val edit = start(EditDeviceNameActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            EditDeviceNameActivity::class.java).putExtra("device_code", FakeBike.DEFAULT_DEVICE_CODE)).get()
        // The name field is filled once the server answers, starting with the device code.
        assertTrue(idleUntil { edit.binding.editDeviceName.text.toString() == FakeBike.DEFAULT_DEVICE_CODE })
        edit.binding.editDeviceName.setText("Blue Arrow")
        edit.binding.tvConfirm.performClick()
        assertTrue(idleUntil { edit.isFinishing })
        // The new name is saved both on the server as nickname and in the locally stored bike.
        assertEquals("Blue Arrow", RideServer.bikes().single()["nickname"])
        assertEquals("Blue Arrow", stored().nickname)
    }

    /** J21: a switch that fails (the network is gone) hides the loading again and keeps the list. */
    @Test
    fun bikeListSwitchFailureHidesLoading() {
        TestApp.signIn(account)
        RideServer.addBike(account, "QMX2401000001", "D0:2E:AB:10:20:30")
        RideServer.addBike(account, "QMX2401000002", "D0:2E:AB:10:20:31")
        val list = start(MyBikeListActivity::class.java).get()
        assertTrue(idleUntil { list.listAdapter.data.size == 2 })
        // Stopping the server makes the switch request fail.
        server.stop()
        list.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The loading dialog is up right after the click, before any answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // It is hidden again once the request fails, and the list stays open.
        assertTrue(idleUntil { !ShadowDialog.getLatestDialog().isShowing })
        assertFalse(list.isFinishing)
    }

    /** J23: skip tapped before the bike list has answered saves the default name. */
    @Test
    fun renameSkippedAtOnce() {
        TestApp.signIn(account)
        RideServer.addBike(account, FakeBike.DEFAULT_DEVICE_CODE, FakeBike.DEFAULT_MAC)
        // Only create() runs, so the screen has not resumed and deviceInfo is still null when skip
        // is tapped.
        val screen = Robolectric.buildActivity(EditDeviceNameActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            EditDeviceNameActivity::class.java).putExtra("device_code", FakeBike.DEFAULT_DEVICE_CODE)).create()
        val edit = screen.get()
        assertNull(edit.deviceInfo)
        edit.binding.tvSkip.performClick()
        assertTrue(idleUntil { edit.isFinishing })
        // Skipping before the bike info arrives stores this default name on the server.
        assertEquals("ANANDA", RideServer.bikes().single()["nickname"])
        // Destroyed here because this controller was not made by start, so tearDown does not close
        // it.
        screen.destroy()
    }
}
