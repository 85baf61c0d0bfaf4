/*
 * Robolectric tests that drive the sign-in screens through their view bindings and check which
 * screen opens next, what the app stores for the user, and which toast it shows. Each test works
 * against the RideServer backend that TestApp starts for the test instance. A backend answer
 * arrives off the main thread, so after each action that calls the backend the test runs the main
 * looper with TestApp.idleUntil before it asserts. Started screens are read from the Robolectric
 * shadow's queue, where each read removes the entry, so assertions must follow the order in which
 * the screens were started.
 */
package com.quamenix.ride

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.quamenix.countryregionlib.CountryPickActivity
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.*
import com.quamenix.ride.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J02 email, J03 Google and J04 phone sign-in, from the sign-in screen the app opens first. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts its own backend and
     * points the app's API URL properties at it.
     */
    private val server = TestApp.startServer()

    /**
     * System properties are shared by the whole JVM, so the Google values set by the Google test
     * are cleared here and do not reach the next test.
     */
    @After
    fun tearDown() {
        System.clearProperty("google.signin.idToken")
        System.clearProperty("google.signin.email")
    }

    /**
     * Robolectric's setup() takes the screen through create, start and resume and makes it
     * visible, so its views can be clicked at once.
     */
    private fun emailLogin() = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so repeated calls check successive
     * starts; when nothing was started the call fails the test with an exception.
     */
    private fun opened(from: Activity): String = shadowOf(from).nextStartedActivity.component!!.className

    /** The toast shown after [action], once the server has answered. */
    private fun toastAfter(action: () -> Unit): String {
        // Clearing earlier toasts makes the wait below end on a toast caused by action, not on an
        // older one.
        ShadowToast.reset()
        action()
        // The timeout result is not checked here; when no toast appears, the caller's equality
        // assertion fails instead.
        TestApp.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** Runs the activity [from] started for a result and hands its result back, as Android does. */
    private fun <T : Activity> runForResult(from: Activity, type: Class<T>, drive: (T) -> Unit = {}) {
        // The child is built from this intent, so its extras reach it as on a device; it is then
        // driven, must finish, and its result code and data go back through receiveResult to the
        // caller's onActivityResult.
        val started = shadowOf(from).nextStartedActivityForResult
        shadowOf(from).nextStartedActivity // Robolectric lists it among the plain starts too
        val child = Robolectric.buildActivity(type, started.intent).setup().get()
        drive(child)
        // A child that never finished would have no result to return, so this is checked before
        // the result is delivered.
        assertTrue(child.isFinishing)
        shadowOf(from).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    @Test
    fun j02EmailSignInAndLinks() {
        RideServer.addAccount("rider@example.com", "secret12")
        val a = emailLogin()
        a.binding.tvRegister.performClick()
        assertEquals(RegisterActivity::class.java.name, opened(a))
        a.binding.tvForgetPass.performClick()
        assertEquals(ForgetPassActivity::class.java.name, opened(a))
        val text = a.binding.tvLoginPrivacy.text as Spanned
        // The spans are sorted by where they start, so the expected list follows the order of the
        // text: agreement first, then privacy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Each link becomes its page title plus the last URL segment, for example a URL ending in
        // /PrivacyEn.html gives "Privacy Policy PrivacyEn.html".
        assertEquals(listOf("User Agreement UserAgreementEn.html", "Privacy Policy PrivacyEn.html"), links.map {
            it.onClick(a.binding.tvLoginPrivacy)
            val page = shadowOf(a).nextStartedActivity
            assertEquals(CommonWebActivity::class.java.name, page.component!!.className)
            page.getStringExtra("title") + " " + page.getStringExtra("url")!!.substringAfterLast('/')
        })

        // The address is typed with a capital R, while the stored user is expected to have it in
        // lower case.
        a.binding.editLogin.setText("Rider@example.com")
        a.binding.editCode.setText("secret12")
        // Ticks the agreement box; the mistakes test shows that Google sign-in is refused while it
        // is unticked.
        a.binding.checkBox.performClick()
        a.binding.tvLogin.performClick()
        // peek leaves the start queued, so opened can still read it below.
        TestApp.idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, opened(a))
        assertEquals("rider@example.com", SpUtils.getUser()!!.email)
        assertTrue(SpUtils.getBoolean("IS_LOGIN", false))
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j03GoogleSignIn() {
        System.setProperty("google.signin.idToken", "g-token-42")
        System.setProperty("google.signin.email", "rider.g@example.com")
        val a = emailLogin()
        a.binding.checkBox.performClick()
        a.binding.ivGoogleLogin.performClick()
        runForResult(a, SignInHubActivity::class.java)
        TestApp.idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, opened(a))
        // single() also fails unless the backend holds exactly one account after Google sign-in.
        assertEquals("g-token-42", RideServer.accounts().single()["google_id"])
        assertTrue(SpUtils.getBoolean("IS_LOGIN", false))
        assertEquals("g-token-42", SpUtils.getUser()!!.google_id)
    }

    @Test
    fun j04PhoneSignInWithCountryCode() {
        val email = emailLogin()
        email.binding.ivMobileLogin.performClick()
        // TestApp.next passes over other starts, such as a permission prompt, until LoginActivity
        // is found.
        val a = TestApp.next(email, LoginActivity::class.java)
        a.binding.tvAreaCode.performClick()
        runForResult(a, CountryPickActivity::class.java) { picker ->
            picker.searchEdit.setText("France")
            TestApp.clickRow(picker.recyclerView, "France")
        }
        // Picking France in the country list sets the area code to +33.
        assertEquals("+33", a.binding.tvAreaCode.text.toString())

        a.binding.editLogin.setText("612345678")
        assertEquals("Verification code sent", toastAfter { a.binding.tvGetCode.performClick() })
        // The backend keys the code by area code plus number: "+33" and "612345678" give
        // "+33612345678".
        a.binding.editCode.setText(RideServer.lastCode("+33612345678"))
        a.binding.checkBox.performClick()
        a.binding.tvLogin.performClick()
        TestApp.idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, opened(a))
        assertEquals("+33612345678", SpUtils.getUser()!!.phone)
        // After a phone sign-in, the email sign-in screen that led to the phone screen is
        // finishing as well.
        assertTrue(email.isFinishing)
    }

    @Test
    fun signInMistakesShowTheirMessages() {
        RideServer.addAccount("rider@example.com", "secret12")
        val a = emailLogin()
        // "rider@example" has no dot after the @. Its toast is checked without waiting, so the app
        // rejects the address before any backend call.
        a.binding.editLogin.setText("rider@example")
        a.binding.editCode.setText("secret12")
        a.binding.tvLogin.performClick()
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())
        // The agreement box is still unticked here, so Google sign-in shows the agreement message.
        a.binding.ivGoogleLogin.performClick()
        assertEquals("Please read and accept the User Agreement and Privacy Policy first", ShadowToast.getTextOfLatestToast())
        a.binding.editLogin.setText("rider@example.com")
        a.binding.editCode.setText("secret13")
        // This is the first tick in this test, so the box is now ticked for the wrong-password
        // attempt.
        a.binding.checkBox.performClick()
        assertEquals("Incorrect password", toastAfter { a.binding.tvLogin.performClick() })

        // The phone screen is built on its own, and no code was requested for this number.
        val phone = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        phone.binding.editLogin.setText("612345678")
        phone.binding.editCode.setText("000000")
        phone.binding.checkBox.performClick()
        assertEquals("Invalid verification code", toastAfter { phone.binding.tvLogin.performClick() })
    }
}
