/*
 * Chooses the first screen at app start from the locally stored session. When the saved login flag
 * is set, it asks the server for a new access token using the stored one. On success it writes the
 * token into the stored user and opens MainActivity. Any failure clears the saved session keys and
 * opens EmailLoginActivity. A user who is not logged in goes to the login screen after a short
 * wait.
 */
package com.quamenix.ride.ui.activity

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityLaunchBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : BaseActivity() {
    lateinit var binding: ActivityLaunchBinding

    override fun createContentView(): ViewGroup {
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

    }

    override fun initData() {
        lifecycleScope.launch {
            // A missing flag defaults to false, so a fresh install takes the login path.
            val isLogin = SpUtils.getBoolean(Constants.Local.IS_LOGIN, false)
            if (isLogin) {
                refreshToken()
            } else {
                // Only reached when isLogin is false, so this overload always opens
                // EmailLoginActivity.
                goToMain(isLogin)
            }
        }
    }

    fun refreshToken() {
        netRequest {
            request {
                RetrofitCreator.create(LoginService::class.java).refreshToken(SpUtils.accessToken)
            }
            success { it: JSONObject? ->
                val accessToken = it?.getString("access_token")
                if (!StringUtils.isEmpty(accessToken)) {
                    val user = SpUtils.getUser()
                    // A new token with no stored user is handled like a failed refresh.
                    if (user != null) {
                        user.accessToken = accessToken!!
                        SpUtils.setUser(user)
                        goToMain()
                    } else {
                        goToLogin()
                    }
                } else {
                    goToLogin()
                }
            }
            error {
                goToLogin()
            }
        }
    }

    /**
     * Removing IS_LOGIN means the next launch reads false and skips the refresh.
     */
    fun goToLogin() {
        lifecycleScope.launch {
            // Clear the stored session before returning to the login screen
            SpUtils.remove(Constants.Local.IS_LOGIN)
            SpUtils.remove(Constants.Local.USER_BEAN)
            SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
            SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)

            openActivity(EmailLoginActivity::class.java)
            // The new screen is started first, and this activity finishes one second later.
            delay(1000)
            finish()
        }
    }

    fun goToMain() {
        lifecycleScope.launch {
            openActivity(MainActivity::class.java)
            delay(1000)
            finish()
        }
    }

    /**
     * The extra 1200 ms wait means the logged-out path takes 2200 ms in total before finish().
     */
    fun goToMain(isLogin: Boolean) {
        lifecycleScope.launch {
            delay(1200)
            if (isLogin) {
                openActivity(MainActivity::class.java)
            } else {
                openActivity(EmailLoginActivity::class.java)
            }
            delay(1000)
            finish()
        }
    }
}
