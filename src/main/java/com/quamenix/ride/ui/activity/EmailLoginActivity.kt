/*
 * Drives an email-and-password login screen that can also sign in with a Google account. Text
 * watchers on the email and password fields keep the login button, the clear icon and the
 * password-visibility icon in step with the input. Login first checks the input, then sends a
 * request through RetrofitCreator and LoginService; on success it stores the user and login flag
 * in SpUtils, opens MainActivity and finishes. Google sign-in either reuses a cached unexpired
 * account or launches the sign-in intent and picks up its result in onActivityResult; both paths
 * end in startGoogleLogin. A config request at startup may replace the agreement and privacy URLs
 * that the clickable consent text opens.
 */
package com.quamenix.ride.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityEmailLoginBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.hjq.language.MultiLanguages

class EmailLoginActivity : BaseActivity(),View.OnClickListener{
    lateinit var binding: ActivityEmailLoginBinding
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private var exitTime: Long = 0
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Whether the password is shown as plain text; false means masked, and each tap on
     * iv_pass_show flips it.
     */
    var isShowPass = false
    override fun createContentView(): ViewGroup {
        binding = ActivityEmailLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // The block given here calls exit(), so back presses go through the two-press exit check
        // instead of closing the screen at once.
        onBackPressed(true){
            exit()
        }
        // Builds googleSignInClient before any tap can reach googleLogin, which uses the client
        // with !!.
        initGoogleSignInClient()
        // Sent at startup so that server URLs can replace the Constants.Base defaults before a
        // consent link is tapped; until the response arrives, the links use the values already
        // held.
        getAppConfig()
    }

    override fun initView() {
        addEditListener()
        setPrivacySpan()
        binding.tvLogin.setClickable(false)
        binding.tvLogin.setOnClickListener(this)
        binding.tvForgetPass.setOnClickListener(this)
        binding.ivClearEmail.setOnClickListener(this)
        binding.ivPassShow.setOnClickListener(this)
        binding.ivMobileLogin.setOnClickListener(this)
        binding.ivGoogleLogin.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
    }

    /**
     * Both watchers call updateBtnView after every edit, so the button and icons always match the
     * current text of both fields.
     */
    fun addEditListener(){
        binding.editLogin.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }

        })
        binding.editCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })
    }

    /**
     * Checks run in a fixed order: email format, then password length, then the consent checkbox.
     * The first check that fails shows its toast and stops before any request is sent. Both values
     * are trimmed first, so surrounding spaces are neither checked nor sent.
     */
    fun startLogin(){
        val email = binding.editLogin.text.toString().trim()
        val pass = binding.editCode.text.toString().trim()
        if (!StringUtils.isEmail(email)){
            showToast(R.string.email_valid_failed)
            return
        }
        // The trimmed password must be 6 to 26 characters long: "abc12" (5) is rejected, "abc123"
        // (6) passes.
        if (pass.length > 26 || pass.length < 6){
            showToast(R.string.pass_vaild_failed)
            return
        }
        if (!binding.checkBox.isChecked){
            showToast(R.string.login_read_privacy_frist)
            return
        }
        // The loading view is hidden in both the success block and the error block, so every
        // result clears it.
        showLoading()
        netRequest{
            request{
                val mParam = JSONObject()
                mParam.put("type",2)
                mParam.put("email",email)
                mParam.put("password",pass)
                RetrofitCreator.create(LoginService::class.java).login(mParam)
            }
            success {
                hideLoading()
                SpUtils.setUser(it)
                SpUtils.put(Constants.Local.IS_LOGIN,true)
                // The saved email is read back by onResume to prefill the field on a later visit.
                SpUtils.put(Constants.Local.LOCAL_LOGIN_EMAIL,email)
                openActivity(MainActivity::class.java)
                showToast(R.string.login_success)
                // Finishing here means Back from MainActivity does not lead back to the login
                // form.
                finish()
            }
            error {
                Log.e(TAG,"startLogin error: ${it}")
                showToast(it)
                hideLoading()
            }
            finish {
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_clear_email ->{
                // Clearing the text fires the watcher, which hides this icon and dims the login
                // button again.
                binding.editLogin.setText("")
            }
            R.id.iv_pass_show ->{
                // HideReturnsTransformationMethod shows the characters as typed and
                // PasswordTransformationMethod masks them; the icon changes with the mode.
                isShowPass = !isShowPass
                if (isShowPass){
                    binding.ivPassShow.setImageResource(R.mipmap.ic_pass_show)
                    binding.editCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }else{
                    binding.ivPassShow.setImageResource(R.mipmap.ic_pass_hide)
                    binding.editCode.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
            }
            R.id.iv_mobile_login ->{
                openActivity(LoginActivity::class.java)
            }
            R.id.iv_google_login ->{
                // Google sign-in requires the same consent as email login, checked before any
                // account lookup or intent.
                if(!binding.checkBox.isChecked){
                    showToast(R.string.login_read_privacy_frist)
                    return
                }
                googleLogin()
            }
            R.id.tv_login ->{
                startLogin()
            }
            R.id.tv_forget_pass ->{
                openActivity(ForgetPassActivity::class.java)
            }
            R.id.tv_register ->{
                openActivity(RegisterActivity::class.java)
            }
        }
    }

    /**
     * Works on trimmed text, so a field holding only spaces counts as empty. For example, with
     * email "a" and an empty password, the button goes to 0.3 alpha and is not clickable, the
     * clear icon shows and the eye icon is hidden.
     */
    fun updateBtnView(){
        val email = binding.editLogin.text.toString().trim()
        val pass = binding.editCode.text.toString().trim()
        if (!StringUtils.isEmpty(email)&&!StringUtils.isEmpty(pass)){
            binding.tvLogin.setAlpha(1f)
            binding.tvLogin.setClickable(true)
        }else{
            binding.tvLogin.setAlpha(0.3f)
            binding.tvLogin.setClickable(false)
        }
        if (!StringUtils.isEmpty(email)){
            binding.ivClearEmail.visibility = View.VISIBLE
        }else{
            binding.ivClearEmail.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(pass)){
            binding.ivPassShow.visibility = View.VISIBLE
        }else{
            binding.ivPassShow.visibility = View.GONE
        }
    }

    /**
     * Two back presses within 2000 ms close every activity. A press at t=10000 shows the toast and
     * stores 10000; a second press at 11500 (gap 1500) exits, but one at 13000 (gap 3000) only
     * shows the toast again.
     */
    fun exit(){
        if (System.currentTimeMillis() - exitTime > 2000){
            showToast(R.string.press_again_to_exit)
            exitTime = System.currentTimeMillis()
        }else{
            ActivityManager.getInstance().finishAllActivities()
        }
    }

    /**
     * Runs each time the screen comes to the front, for example on return from RegisterActivity,
     * so a stored email replaces whatever is in the field. The isEmpty check runs before the !!,
     * and the cursor is placed at the end of the text.
     */
    override fun onResume() {
        super.onResume()
        val loginMail = SpUtils.getString(Constants.Local.LOCAL_LOGIN_EMAIL)
        if (!StringUtils.isEmpty(loginMail)){
            binding.editLogin.setText(loginMail)
            binding.editLogin.setSelection(loginMail!!.length)
        }
    }

    /**
     * Joins four strings into one text and makes only the second and fourth clickable. The offsets
     * come from their lengths: with lengths 3, 4, 5 and 6, the agreement span covers [3,7) and the
     * privacy span covers [12,18).
     */
    fun setPrivacySpan(){
        val privacy1 = ContextCompat.getString(this,R.string.privacy1)
        val privacy2 = ContextCompat.getString(this,R.string.privacy2)
        val privacy3= ContextCompat.getString(this,R.string.privacy3)
        val privacy4 = ContextCompat.getString(this,R.string.privacy4)

        val span = SpannableString(privacy1 + privacy2 + privacy3 + privacy4)
        val spanUser = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val mBundle = Bundle()
                // The language and the URL are read at tap time, so a URL that getAppConfig has
                // replaced since startup is the one opened.
                if ( "zh".equals(MultiLanguages.getAppLanguage(this@EmailLoginActivity).language, ignoreCase = true) ){
                    mBundle.putString("url",Constants.Base.userAgreementCN)
                }else{
                    mBundle.putString("url",Constants.Base.userAgreementUS)
                }
                // The page title is the same text that was tapped.
                mBundle.putString("title",privacy2)
                openActivity(CommonWebActivity::class.java,mBundle)
            }

            // Draws the link in the app's green with no underline instead of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@EmailLoginActivity,R.color.main_green)
                ds.isUnderlineText = false
            }
        }
        span.setSpan(spanUser,privacy1.length,privacy1.length+privacy2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spanPrivacy = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val mBundle = Bundle()
                if ( "zh".equals(MultiLanguages.getAppLanguage(this@EmailLoginActivity).language, true) ){
                    mBundle.putString("url",Constants.Base.privacyUrlCN)
                }else{
                    mBundle.putString("url",Constants.Base.privacyUrlUS)
                }
                mBundle.putString("title",privacy4)
                openActivity(CommonWebActivity::class.java,mBundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@EmailLoginActivity,R.color.main_green)
                ds.isUnderlineText = false
            }
        }
        span.setSpan(spanPrivacy,privacy1.length + privacy2.length + privacy3.length,privacy1.length + privacy2.length + privacy3.length +privacy4.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A ClickableSpan only gets taps when the TextView has LinkMovementMethod.
        binding.tvLoginPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginPrivacy.text = span
        // A fully transparent highlight, so tapping a link shows no coloured background.
        binding.tvLoginPrivacy.highlightColor = Color.parseColor("#00ffffff")
    }

    /**
     * Each URL from the response replaces its Constants.Base value only when it is not empty, so a
     * missing field keeps the value held before.
     */
    fun getAppConfig(){
        netRequest{
            request {
                RetrofitCreator.create(LoginService::class.java).getConfig()
            }
            success {
                val cnPrivacy = it.privicyUrl
                val enPrivacy = it.privicyEnUrl
                val cnUser = it.agreementUrl
                val enUser = it.agreementEnUrl
                val faceBookUrl = it.facebookUrl
                val youtubeUrl = it.youtubeUrl
                val linkedinUrl = it.linkdinUrl
                val instagramUrl = it.instagramUrl
                if (!StringUtils.isEmpty(cnPrivacy)) Constants.Base.privacyUrlCN = cnPrivacy
                if (!StringUtils.isEmpty(enPrivacy)) Constants.Base.privacyUrlUS = enPrivacy
                if (!StringUtils.isEmpty(cnUser)) Constants.Base.userAgreementCN = cnUser
                if (!StringUtils.isEmpty(enUser)) Constants.Base.userAgreementUS = enUser
                if (!StringUtils.isEmpty(faceBookUrl)) Constants.Base.facebookUrl = faceBookUrl
                if (!StringUtils.isEmpty(youtubeUrl)) Constants.Base.youtubeUrl = youtubeUrl
                if (!StringUtils.isEmpty(linkedinUrl)) Constants.Base.linkedinUrl = linkedinUrl
                if (!StringUtils.isEmpty(instagramUrl)) Constants.Base.instagramUrl = instagramUrl
            }
        }
    }

    private val mActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        if (it.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
            val result = task.getResult(ApiException::class.java)
        }
    }

    /**
     * A cached account that has not expired gives its idToken straight to startGoogleLogin. With
     * no account or an expired one, the sign-in intent starts with request code 1112, and the
     * result comes back through onActivityResult.
     */
    fun googleLogin() {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account == null){
           // The !! depends on initGoogleSignInClient having run in initData.
           startActivityForResult(googleSignInClient?.getSignInIntent()!!, 1112)
        }else{
            if (account.isExpired){
                startActivityForResult(googleSignInClient?.getSignInIntent()!!, 1112)
            }else{
                startGoogleLogin(account.idToken)
            }
        }
    }

    /**
     * An empty or null token stops here with a toast and no request. Unlike email login, a
     * successful result saves the user and login flag but not LOCAL_LOGIN_EMAIL.
     */
    fun startGoogleLogin(idToken:String?){
        if (StringUtils.isEmpty(idToken)){
            showToast(R.string.login_google_idtoken_failed)
            return
        }
        showLoading()
        netRequest{
            request {
                val mParam = JSONObject()
                mParam.put("clientId","YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                mParam.put("idToken",idToken)
                RetrofitCreator.create(LoginService::class.java).googleLogin(mParam)
            }
            success {
                hideLoading()
                showToast(R.string.login_success)
                SpUtils.setUser(it)
                SpUtils.put(Constants.Local.IS_LOGIN,true)
                openActivity(MainActivity::class.java)
                finish()
            }
            error {
                showToast(it)
                hideLoading()
            }
        }
    }


    /**
     * requestIdToken is what makes the account carry the idToken that startGoogleLogin sends along
     * with the same client ID.
     */
    fun initGoogleSignInClient() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, signInOptions)
    }

    /**
     * Every result that reaches here is read as a sign-in result. A failed or cancelled sign-in
     * makes getResult throw ApiException; it is caught, so the screen stays as it was with no
     * message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val result = task.getResult(ApiException::class.java)
            if (result != null){
                startGoogleLogin(result.idToken)
            }
        }catch (e: ApiException){ }
    }
}
