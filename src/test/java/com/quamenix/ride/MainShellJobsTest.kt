/*
 * Drives the app's main shell, Mine tab, settings, about-us and web screens through Robolectric
 * against the test server from TestApp, then asserts on what each screen shows and which screen it
 * starts next. Most tests sign in first, build an activity, tap views through its binding, and
 * then use TestApp.idleUntil to let network replies reach the main looper before asserting. Only
 * the MainActivity controller is kept in a field, and tearDown closes it and then calls
 * TestApp.dropBike. Tests that change the installed version or the config-driven Facebook link set
 * that value before the screen that reads it is built.
 */
package com.quamenix.ride

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.onesignal.core.internal.time.impl.Time
import com.onesignal.notifications.internal.Notification
import com.onesignal.notifications.internal.NotificationClickEvent
import com.onesignal.notifications.internal.NotificationClickResult
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.*
import com.quamenix.ride.ui.fragment.MineFragment
import com.quamenix.ride.ui.widget.VersionUpdateDialog
import com.quamenix.ride.utils.SpUtils
import org.json.JSONObject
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

/** J14 main shell, J15 Mine tab, J16 settings, J17 about us, J18 web page. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    /**
     * Each test instance gets its own server from TestApp, and server.url() is the base for the
     * page and link URLs checked below.
     */
    private val server = TestApp.startServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by mainOnTab, so tearDown has a controller to close only for tests that opened
     * MainActivity.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // runCatching lets teardown go on when the activity has already been finished by the test,
        // as after the double back press in j14.
        main?.let { runCatching { it.pause().stop().destroy() } }
        TestApp.dropBike()
    }

    /** MainActivity as LaunchActivity opens it, on the tab the user taps. */
    private fun mainOnTab(tab: Int): MainActivity {
        // setup() runs create, start and resume, so the bottom tab bar is laid out and clickable
        // before the tap.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        a.findViewById<View>(tab).performClick()
        // Idling the main looper runs the work the tab click posted, so the pager and fragments
        // have switched before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    /** The next screen [from] opens, passing over the permission prompt RideFragment may raise meanwhile. */
    private fun opened(from: Activity): Intent =
        TestApp.started(from) { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }!!

    @Test
    fun j14MainShell() {
        TestApp.signIn()
        val id = RideServer.addMessage("rider@example.com", "Brake check", "Free brake check this week.")
        val a = mainOnTab(R.id.tab3)
        // The assertion needs the server's first account to record device_type "2", which shows
        // the shell has sent its registration after sign-in.
        assertTrue(TestApp.idleUntil { RideServer.accounts()[0]["device_type"] == "2" })
        // Tapping tab3 selects pager page 2, because pages are indexed from zero.
        assertEquals(2, a.binding.viewpager.currentItem)
        // The sync runs both ways: moving the pager to page 1 must mark tab2 selected in the
        // bottom bar.
        a.binding.viewpager.currentItem = 1
        assertEquals(R.id.tab2, a.binding.bottomTabbar.selectedItemId)

        // "custom" holds a JSON string, not a nested object, and its "i" carries the id of the
        // message added above, which the click listener uses to pick the detail to open.
        val payload = JSONObject().put("custom", JSONObject().put("i", id).toString()).put("title", "Brake check")
        a.clickListener.onClick(NotificationClickEvent(Notification(payload, Time()), NotificationClickResult(null, null)))
        val detail = TestApp.next(a, MyMessageDetailActivity::class.java)
        // The detail text comes from the server's copy of the message whose id came in the
        // payload.
        assertEquals("Free brake check this week.", detail.binding.messageData.text.toString())

        // The first back press only shows the exit toast, and the second one within the window
        // finishes the shell.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        // Both MainActivity and the detail screen opened over it must be finishing after the
        // second press.
        assertTrue(a.isFinishing && detail.isFinishing)
    }

    @Test
    fun j15MineTab() {
        TestApp.signIn()
        // The nickname is stored before MainActivity is built, so MineFragment shows it when it
        // first binds.
        SpUtils.setUser(SpUtils.getUser()!!.apply { nickname = "Rita" })
        val a = mainOnTab(R.id.tab3)
        val mine = a.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals("Rita", mine.binding.tvNickName.text.toString())
        // Each tap on a Mine row must start the mapped screen, and opened() skips any permission
        // request RideFragment started meanwhile, so only the real target is compared.
        mapOf(
            R.id.tv_my_message to MyMessageActivity::class.java, R.id.tv_person_info to PersonInfoActivity::class.java,
            R.id.iv_head to PersonInfoActivity::class.java, R.id.tv_account_manage to AccountManageActivity::class.java,
            R.id.tv_about_us to AboutUsActivity::class.java, R.id.tv_setting to SettingActivity::class.java,
            R.id.tv_my_ebike to MyBikeOnlyListActivity::class.java, R.id.tv_report_issue to ReportIssueActivity::class.java,
            R.id.tv_user_agreement to CommonWebActivity::class.java,
        ).forEach { (view, screen) ->
            mine.binding.root.findViewById<View>(view).performClick()
            assertEquals(screen.name, opened(a).component!!.className)
        }
        // The privacy row is checked apart from the map because its title and URL are asserted,
        // not only the screen's class.
        mine.binding.tvPrivacy.performClick()
        val web = TestApp.next(a, CommonWebActivity::class.java)
        assertEquals("Privacy Policy", web.binding.commonHead.tvTitle.text.toString())
        // Robolectric's WebView shadow records the last URL loaded, which must be the US privacy
        // constant.
        assertEquals(Constants.Base.privacyUrlUS, shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun j16SettingsUpdateCheck() {
        TestApp.signIn()
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The version row shows the installed versionName with a "V" in front.
        assertEquals("V1.0.9", s.binding.tvVersion.text.toString())
        s.binding.tvSetLanguage.performClick()
        assertEquals(LanguageChangeActivity::class.java.name, opened(s).component!!.className)
        s.binding.layoutUpdate.performClick()
        // The update check waits on the server, so the dialog appears only after idling.
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as VersionUpdateDialog
        dialog.binding.confirmText.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=com.quamenix.android", shadowOf(app).nextStartedActivity.dataString)
    }

    /** Settings' update check, signed in, with [version] installed. */
    private fun checkForUpdateWithInstalled(version: String) {
        TestApp.signIn()
        // Rewrites the versionName in Robolectric's package info before SettingActivity is built,
        // so the update check compares the server's latest version against this value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.layoutUpdate.performClick()
    }

    @Test
    fun j16UpToDateShowsNoDialog() {
        // With 1.1.0 installed nothing newer is offered: only the toast appears and no dialog is
        // created.
        checkForUpdateWithInstalled("1.1.0")
        assertTrue(TestApp.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Already the latest version", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun j17AboutUsLinksFromConfig() {
        // Starts from the built-in link, so a server URL afterwards can only have come from the
        // fetched config.
        Constants.Base.facebookUrl = "https://www.facebook.com/ExampleBrand" // the built-in link
        // Building EmailLoginActivity starts the config fetch that replaces facebookUrl.
        Robolectric.buildActivity(EmailLoginActivity::class.java).setup()
        // The idleUntil result is not asserted here, and the final assertion on the viewer's URL
        // is what checks the replacement.
        TestApp.idleUntil { Constants.Base.facebookUrl.startsWith(server.url()) }
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.binding.tvFacebook.performClick()
        val viewer = opened(about)
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The ACTION_VIEW intent carries the config's link, not the built-in one.
        assertEquals(server.url() + "pages/facebook.html", viewer.dataString)
    }

    @Test
    fun j18WebPageHistoryAndClose() {
        val url = server.url() + "pages/PrivacyEn.html"
        val intent = Intent(app, CommonWebActivity::class.java).putExtra("title", "Privacy Policy").putExtra("url", url)
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        // The header shows the passed title and a right-hand "Close" text.
        assertEquals(listOf("Privacy Policy", "Close"), TestApp.visibleTexts(web.binding.commonHead.root))
        val page = shadowOf(web.binding.webView)
        assertEquals(url, page.lastLoadedUrl)
        // Two history entries let back step inside the WebView instead of leaving the screen.
        page.pushEntryToHistory(url) // the page loaded, then the user followed a link in it
        page.pushEntryToHistory(server.url() + "pages/UserAgreementEn.html")
        // Back with history goes to the previous page, so originalUrl returns to the first URL and
        // the activity stays open.
        web.binding.commonHead.ivBack.performClick()
        assertEquals(url, web.binding.webView.originalUrl)
        assertFalse(web.isFinishing)
        // "Close" finishes the screen even though the WebView still has history.
        web.binding.commonHead.tvRightTitle.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun j16NewerVersionWithShorterPartsIsOffered() {
        // 1.0.10 is still offered an update while 1.1.0 is not, so the latest version lies above
        // 1.0.10 and not above 1.1.0, and the parts must be compared as numbers: compared as text,
        // "1.0.10" sorts before "1.0.9".
        checkForUpdateWithInstalled("1.0.10")
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is VersionUpdateDialog })
    }

    /** J18: no mixed content; links with no app to take them; camera for the page's own origin only; a photo for the file chooser. */
    @Test
    fun j18WebPageCameraLinksAndUploads() {
        val url = server.url() + "pages/PrivacyEn.html"
        val intent = Intent(app, CommonWebActivity::class.java).putExtra("title", "Privacy Policy").putExtra("url", url)
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val page = shadowOf(web.binding.webView)
        // Mixed content must be blocked outright, so an http resource on an https page never
        // loads.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.binding.webView.settings.mixedContentMode)

        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().path)
        // With camera and storage granted up front, the chooser opens straight away without a
        // permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        var chosen: Array<android.net.Uri>? = null
        // The callback only stores the URIs it gets, and the null params stand for a page that
        // sends no accept types.
        page.webChromeClient.onShowFileChooser(web.binding.webView, { chosen = it }, null)
        val chooser = shadowOf(web).nextStartedActivityForResult.intent
        // The camera intent is the first of the chooser's initial intents, and its EXTRA_OUTPUT is
        // where the photo is meant to be written.
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        val photo = camera.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", photo.scheme)
        // An empty result Intent stands for a camera that wrote to EXTRA_OUTPUT, so the client
        // must answer with the photo URI it made rather than with data from the result.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, Intent()) // the camera saved the photo and sent no data
        assertEquals(listOf(photo), chosen?.toList())

        val answers = mutableListOf<String>()
        // Builds a video-capture PermissionRequest for an origin and records whether the page's
        // client grants or denies it.
        fun ask(origin: String) = page.webChromeClient.onPermissionRequest(object : android.webkit.PermissionRequest() {
            override fun getOrigin() = android.net.Uri.parse(origin)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { answers += "granted $origin" }
            override fun deny() { answers += "denied $origin" }
        })
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        ask(server.url()) // the user is asked for the camera first
        // While the app lacks CAMERA, neither grant nor deny is called: the request waits for the
        // user's answer.
        assertEquals(emptyList<String>(), answers)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        ask(server.url())
        ask("https://ads.example/")
        // With CAMERA held, the page's own server origin is granted and any other origin is
        // denied.
        assertEquals(listOf("granted ${server.url()}", "denied https://ads.example/"), answers)
        // checkActivities(true) makes Robolectric throw when no activity matches, so the tel: link
        // must be handled without crashing, and returning true keeps the WebView from loading it.
        shadowOf(app).checkActivities(true) // no app takes a phone link
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(web.binding.webView, "tel:+4930123456"))
    }
}
