/*
 * Lets the user delete their account. Tapping the logout button opens a confirmation dialog, and
 * its confirm callback sends the delete request with the stored access token. On success the code
 * ends the OneSignal session, clears the stored session data, closes the tracked activities and
 * opens the email login screen. On failure it hides the loader and shows the error. A ten-second
 * CountDownTimer can relabel the button with the remaining seconds and re-enable it when it ends.
 */
package com.quamenix.ride.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityUnRegisterBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.ui.widget.UnRegisterDialog
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.SpUtils
import com.onesignal.OneSignal

class UnRegisterActivity : BaseActivity() {

    lateinit var binding: ActivityUnRegisterBinding

    override fun createContentView(): ViewGroup {
        binding = ActivityUnRegisterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.cancel_application)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.tvLogOut.setOnClickListener {
            showDeleteAccountDialog()
        }
    }

    fun showDeleteAccountDialog() {
        val dialog = UnRegisterDialog(this)
        dialog.show()
        // Confirming calls deleteAccount; the code string passed to onConfirm is not forwarded.
        dialog.setConfirmListener(object : UnRegisterDialog.UnRegisterConfirmListener {
            override fun onConfirm(code: String) {
                deleteAccount()
            }
        })
    }

    fun deleteAccount() {
        netRequest {
            request {
                // The loader is shown inside the request block, so both the success and error
                // branches hide it again.
                showLoading()
                RetrofitCreator.create(LoginService::class.java).deleteAccount(SpUtils.accessToken)
            }

            success {
                hideLoading()
                // OneSignal.logout is called only when the SDK has been initialized.
                if (OneSignal.isInitialized) {
                    OneSignal.logout()
                }

                showToast(R.string.delete_account_success)
                // Removes the login flag, user, bound device and local ride record, so the app
                // holds no session for the deleted account.
                SpUtils.remove(Constants.Local.IS_LOGIN)
                SpUtils.remove(Constants.Local.USER_BEAN)
                SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
                SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)
                // Finishes every activity held by ActivityManager before opening login, so back
                // navigation cannot return to signed-in screens.
                ActivityManager.getInstance().finishAllActivities()
                openActivity(EmailLoginActivity::class.java)
            }

            error {
                hideLoading()
                showToast(it)
            }
        }
    }

    /**
     * Counts down ten seconds in one-second ticks. Integer division truncates, so 7400 ms
     * remaining shows "( 7S )".
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvLogOut.text = getString(R.string.logout_account) + "( " +
                    millisUntilFinished / 1000 + "S" + " )"
        }

        override fun onFinish() {
            // When the countdown ends, the button becomes clickable, fully opaque and shows its
            // plain label again.
            binding.tvLogOut.isClickable = true
            binding.tvLogOut.alpha = 1.0F
            binding.tvLogOut.text = getString(R.string.logout_account)
        }
    }
}
