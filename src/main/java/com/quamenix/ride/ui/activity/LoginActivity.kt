/*
 * Runs a phone-number login in which the user types a local number and an SMS verification code,
 * and the chosen country dial code is put in front of the number. Text watchers call updateBtnView
 * so the login button is enabled only while both fields hold text. Asking for a code sends a
 * signed request and, on success, locks the code button behind a 60-second countdown. A successful
 * login saves the user, the login flag, the phone and the dial code, opens MainActivity and closes
 * this screen and EmailLoginActivity. Country data is set up in initView and released in
 * onDestroy, when the timer is also cancelled.
 */
package com.quamenix.ride.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.quamenix.countryregionlib.CountryPickActivity
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityLoginBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.SignUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.quamenix.ride.utils.ViewAnimatorUtils
import com.hjq.language.MultiLanguages
import region.Country

class LoginActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityLoginBinding

    /**
     * Holds the dial code without the plus sign, so "49" with phone "1701234567" becomes the
     * account "+491701234567". initData overwrites it from storage and onActivityResult overwrites
     * it from the picker.
     */
    var countryCode: String = "49"
    /**
     * Used only for the first countdown label ("60S"). The timer's length is set separately to 60
     * * 1000 ms, so the two must be changed together.
     */
    var timeLength = 60

    /**
     * Ticks once per second for 60 s. Integer division truncates, so 58999 ms left shows "58S".
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.text = (millisUntilFinished.toInt() / 1000).toString() + "S"
        }

        // Makes the code button usable again after success in getVerifyCode disabled it, and
        // animates the label back to the get-code text.
        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            ViewAnimatorUtils.getInstance().textViewChangeAnimator(binding.tvGetCode, getString(R.string.login_get_code))
        }
    }

    override fun createContentView(): ViewGroup {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        addEditListener()
        setPrivacySpan()
        // Loads country data with Chinese names when the app language is "zh" in any letter case,
        // otherwise with the default names.
        Country.init(this, MultiLanguages.getAppLanguage(this).language.equals("zh", true))

        // Stays disabled until updateBtnView sees both fields non-empty.
        binding.tvLogin.isClickable = false
        binding.tvLogin.setOnClickListener(this)
        binding.tvAreaCode.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.ivClearEmail.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Country data and the running timer are released here, so that onTick cannot write to the
        // binding after the activity is gone.
        Country.release()
        countDownTimer.cancel()
    }

    /**
     * Restores the phone and dial code saved by the last successful startLogin. With nothing
     * stored, the dial code falls back to "49" and the phone field is left empty.
     */
    override fun initData() {
        val account = SpUtils.getString(Constants.Local.LOCAL_LOGIN_PHONE, "")
        countryCode = SpUtils.getString(Constants.Local.LOCAL_LOGIN_PHONE_CODE, "49")

        if (!StringUtils.isEmpty(account)) {
            binding.editLogin.setText(account)
        }

        binding.tvAreaCode.text = "+$countryCode"
    }

    fun addEditListener() {
        binding.editLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.tv_login -> {
                startLogin()
            }
            R.id.tv_get_code -> {
                getVerifyCode()
            }
            R.id.tv_area_code -> {
                val intent = Intent(AnandaApp.application, CountryPickActivity::class.java)
                // Request code 111 is the one onActivityResult checks for the picked country.
                startActivityForResult(intent, 111)
            }
            R.id.iv_clear_email -> {
                binding.editLogin.setText("")
            }
        }
    }

    /**
     * Rejects an empty trimmed phone, then sends type 1 with the full international account and a
     * token from SignUtils.sign over that same account string. The finish block hides the loading
     * view after both success and error.
     */
    fun getVerifyCode() {
        val phone = binding.editLogin.text.toString().trim()
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.login_name_phone_hint)
            return
        }

        netRequest {
            request {
                showLoading()
                val account = "+${countryCode}${phone}"
                val data = JSONObject()
                data["type"] = 1
                data["account"] = account
                data["token"] = SignUtils.sign(account)
                RetrofitCreator.create(LoginService::class.java).getVerifyCode(data)
            }

            success {
                showToast(getString(R.string.code_send_success))
                // The button is locked only after the server reports success, and
                // countDownTimer.onFinish unlocks it.
                binding.tvGetCode.isClickable = false
                ViewAnimatorUtils.getInstance().textViewChangeAnimator(binding.tvGetCode, "${timeLength}S")
                countDownTimer.start()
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
     * Checks the privacy checkbox first, then the code. The phone is not checked here because the
     * button is only clickable after updateBtnView found it non-empty. There is no finish block,
     * so each branch hides loading itself.
     */
    fun startLogin() {
        if (!binding.checkBox.isChecked) {
            showToast(R.string.login_read_privacy_frist)
            return
        }

        if (StringUtils.isEmpty(binding.editCode.text.toString().trim())) {
            showToast(R.string.login_verify_code_hint)
            return
        }

        showLoading()

        netRequest {
            request {
                val data = JSONObject()
                data["phone"] = "+${countryCode}${binding.editLogin.text.toString().trim()}"
                data["code"] = binding.editCode.text.toString().trim()
                RetrofitCreator.create(LoginService::class.java).loginOrRegister(data)
            }

            success {
                hideLoading()
                // The user, login flag, phone and dial code are stored before MainActivity opens.
                // The saved phone and code are what initData later reads back.
                SpUtils.setUser(it)
                SpUtils.put(Constants.Local.IS_LOGIN, true)
                SpUtils.put(Constants.Local.LOCAL_LOGIN_PHONE, binding.editLogin.text.toString().trim())
                SpUtils.put(Constants.Local.LOCAL_LOGIN_PHONE_CODE, countryCode)

                openActivity(MainActivity::class.java)
                showToast(R.string.login_success)

                // Also closes the email login screen, so leaving MainActivity does not return to
                // either login screen.
                ActivityManager.getInstance().finishActivity(EmailLoginActivity::class.java)

                finish()
            }

            error {
                hideLoading()
                showToast(it)
            }
        }
    }

    /**
     * Trims both fields before testing, so a phone of "   " counts as empty and leaves the button
     * at alpha 0.3 and not clickable. The clear icon shows whenever the phone field has text,
     * whatever the code field holds.
     */
    fun updateBtnView() {
        val phone = binding.editLogin.text.toString().trim()
        val code = binding.editCode.text.toString().trim()

        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)) {
            binding.tvLogin.alpha = 0.3F
            binding.tvLogin.isClickable = false
        } else {
            binding.tvLogin.alpha = 1F
            binding.tvLogin.isClickable = true
        }

        if (!StringUtils.isEmpty(phone)) {
            binding.ivClearEmail.visibility = View.VISIBLE
        } else {
            binding.ivClearEmail.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the country picker started from the area code button
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val countryBean = Country.parseCountry(data?.getStringExtra("country"))
            val code = countryBean.code
            // A parsed code of 0 is taken as no usable dial code, and the current one is kept. For
            // example, a code of 44 shows "+44".
            if (code != 0) {
                countryCode = code.toString()
                binding.tvAreaCode.text = "+$countryCode"
            }
        }
    }

    /**
     * Joins four strings and makes the second and fourth clickable, using running offsets. With
     * lengths 10, 8, 5 and 6, the spans cover [10,18) and [23,29). Each span opens
     * CommonWebActivity with the Chinese or the US link, chosen by the app language, and uses its
     * own text as the title.
     */
    fun setPrivacySpan() {
        val privacy1 = ContextCompat.getString(this, R.string.privacy1)
        val privacy2 = ContextCompat.getString(this, R.string.privacy2)
        val privacy3 = ContextCompat.getString(this, R.string.privacy3)
        val privacy4 = ContextCompat.getString(this, R.string.privacy4)

        val fullText = SpannableString(privacy1 + privacy2 + privacy3 + privacy4)

        val privacyClick1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                if (MultiLanguages.getAppLanguage(this@LoginActivity).language.equals("zh", true)) {
                    bundle.putString("url", Constants.Base.userAgreementCN)
                } else {
                    bundle.putString("url", Constants.Base.userAgreementUS)
                }
                bundle.putString("title", privacy2)
                openActivity(CommonWebActivity::class.java, bundle)
            }

            // Draws the link text in main_green without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main_green)
                ds.isUnderlineText = false
            }
        }

        val privacyClick2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                if (MultiLanguages.getAppLanguage(this@LoginActivity).language.equals("zh", true)) {
                    bundle.putString("url", Constants.Base.privacyUrlCN)
                } else {
                    bundle.putString("url", Constants.Base.privacyUrlUS)
                }
                bundle.putString("title", privacy4)
                openActivity(CommonWebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main_green)
                ds.isUnderlineText = false
            }
        }

        fullText.setSpan(privacyClick1, privacy1.length, privacy1.length + privacy2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fullText.setSpan(privacyClick2, privacy1.length + privacy2.length + privacy3.length,
                privacy1.length + privacy2.length + privacy3.length + privacy4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans would not receive taps. The fully
        // transparent highlight removes the colored block shown on press.
        binding.tvLoginPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginPrivacy.text = fullText
        binding.tvLoginPrivacy.highlightColor = Color.parseColor("#00ffffff")
    }
}
