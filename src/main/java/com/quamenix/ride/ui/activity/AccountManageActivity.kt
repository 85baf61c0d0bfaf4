/*
 * Shows which sign-in identities (email, phone, Google, Apple) the locally stored user has, and
 * lets the user link the missing ones or log out. The user is reloaded from SpUtils on every
 * onResume, so rows refresh after returning from the linking screens. Google linking runs from a
 * row tap through initGoogleSignInClient and googleLogin. If a sign-in screen is needed, its
 * result comes back through onActivityResult, and googleBinding then sends the ID token to the
 * server and updates the cached user. Logout goes from the confirmation dialog to the logout
 * request, then clears local state and restarts at the email login screen.
 */
package com.quamenix.ride.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.UserBean
import com.quamenix.ride.databinding.ActivityAccountManageBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.onesignal.OneSignal

class AccountManageActivity : BaseActivity(),View.OnClickListener {
    lateinit var binding: ActivityAccountManageBinding

    /**
     * Stays null until initGoogleSignInClient runs; googleLogin force-unwraps it, so it must only
     * be called after that setup.
     */
    var googleSignInClient: GoogleSignInClient?=null
    /**
     * Refreshed in onResume; onClick reads it to decide whether a row is already linked, and
     * googleBinding writes the new Google fields back into it.
     */
    var userBean: UserBean? = null
    override fun createContentView(): ViewGroup {
        binding = ActivityAccountManageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        binding.tvLogOut.setOnClickListener { showLogoutDialog() }
        binding.tvDeleteAccount.setOnClickListener { openActivity(UnRegisterActivity::class.java) }
        binding.tvEmail.setOnClickListener(this)
        binding.tvMobile.setOnClickListener(this)
        binding.tvGoogle.setOnClickListener(this)
        binding.tvApple.setOnClickListener(this)
    }
    /**
     * A new client is built on each tap of an unlinked Google row, then the login flow starts at
     * once.
     */
    fun initGoogleSignInClient() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        googleSignInClient= GoogleSignIn.getClient(this, gso)
        googleLogin()
    }
    override fun initView() {
        binding.commonHead.tvTitle.text=getString(R.string.account_manage)
        binding.commonHead.ivBack.visibility=View.VISIBLE
    }

    /**
     * On success, five local keys are removed and every open activity is finished before
     * EmailLoginActivity opens, so the back stack holds only the login screen. The
     * push-notification user is logged out only if OneSignal was initialized.
     */
    fun logout(){
        netRequest<Boolean> {
            request {
                showLoading()
                RetrofitCreator.create(LoginService::class.java).logout("Bearer "+SpUtils.getUser()!!.accessToken)
            }
            success {
                hideLoading()
                SpUtils.remove(Constants.Local.IS_LOGIN)
                SpUtils.remove(Constants.Local.USER_BEAN)
                SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
                SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)
                SpUtils.remove(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
                ActivityManager.getInstance().finishAllActivities()
                openActivity(EmailLoginActivity::class.java)
                if (OneSignal.isInitialized){
                    OneSignal.logout()
                }
            }
            error {
                hideLoading()
                showToast(it)
            }
        }
    }
    /**
     * Every result delivered here is read as a Google sign-in result, whatever its request code. A
     * failed or cancelled sign-in throws ApiException, which is caught, so the screen stays as it
     * was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {

            val account = task.getResult(ApiException::class.java)

            if (account != null){
                googleBinding(account)
            }

        } catch (e: ApiException) {
            // Sign-in failed or was cancelled; nothing to do
        }

    }

    /**
     * Each row only acts when its identity is empty on the cached user; tapping an already linked
     * row does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_email->{
                if (StringUtils.isEmpty(userBean?.email)){
                    val bundle=Bundle()
                    // The isbind flag tells ForgetPassActivity it is opened to attach an email
                    // rather than to reset a password.
                    bundle.putBoolean("isbind",true)
                    openActivity(ForgetPassActivity::class.java,bundle)
                }
            }
            R.id.tv_mobile->{
                if (StringUtils.isEmpty(userBean?.phone)){
                    openActivity(BindPhoneActivity::class.java)
                }
            }
            R.id.tv_google->{
                if (StringUtils.isEmpty(userBean?.google_id)){
                    initGoogleSignInClient()
                }
            }
            R.id.tv_apple -> {
                if (StringUtils.isEmpty(userBean?.apple_id)){

                }
            }

        }
    }
    /**
     * A cached, unexpired account is bound straight away with no sign-in UI. A null or expired one
     * launches the sign-in intent with request code 1112, and the result returns through
     * onActivityResult.
     */
    fun googleLogin(){
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account==null){
            startActivityForResult(googleSignInClient?.signInIntent!!, 1112)
        }else{
            if (!account.isExpired){
                googleBinding(account)
            }else{
                startActivityForResult(googleSignInClient?.signInIntent!!, 1112)
            }
        }

    }
    /**
     * The finish block hides the loading indicator after both success and error. On success the
     * cached userBean is force-unwrapped, so a user must have been loaded in onResume.
     */
    fun googleBinding(account: GoogleSignInAccount){
        netRequest<String> {
            request {
                showLoading()
                val params= JSONObject()
                params.put("idToken",account.idToken)
                params.put("clientId","YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                RetrofitCreator.create(LoginService::class.java).bindGoogleId(params,SpUtils.accessToken)

            }
            success {
                showToast(R.string.update_success)
                userBean?.google_id=account.id
                userBean?.google_email=account.email
                SpUtils.setUser(userBean!!)

                binding.tvGoogle.text=account.email

            }
            error {
                showToast(it)
            }
            finish {
                hideLoading()
            }
        }
    }

    /**
     * Linked state is judged by google_id and apple_id, but the rows show the matching email. An
     * empty Apple field shows a blank instead of the nodata text.
     */
    override fun onResume() {
        super.onResume()
        userBean= SpUtils.getUser()
        userBean?.let {
            binding.tvEmail
                .text=if (StringUtils.isEmpty(it.email))getString(R.string.nodata) else it.email
            binding.tvMobile.text=if (StringUtils.isEmpty(it.phone))getString(R.string.nodata) else it.phone
            binding.tvGoogle.text=if (StringUtils.isEmpty(it.google_id))getString(R.string.nodata) else it.google_email
            binding.tvApple.text=if (StringUtils.isEmpty(it.apple_id)) "" else it.apple_email

        }
    }
    /**
     * Confirming closes the dialog and then starts the logout request; cancelling leaves
     * everything as it was.
     */
    fun showLogoutDialog(){
        val dialog = CommonDialog(this)
        dialog.show()
        dialog.setMessage(getString(R.string.logout_tips_content))
        dialog.setConfirmListener(object : CommonDialog.CommonDialogConfirmListener{
            override fun onConfirm() {
                dialog.dismiss()
                logout()
            }

            override fun onCancel() {

            }

        })
    }
}
