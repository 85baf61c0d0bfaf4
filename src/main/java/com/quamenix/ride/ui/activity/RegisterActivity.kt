/*
 * Collects an email and a password for sign-up, checks them locally and passes them on to
 * RegisterVerifyActivity. initView builds the agreement text with two tappable links and adds text
 * watchers that show or hide the clear and eye icons. It also routes clicks to onClick.
 * registerVerify runs its checks in order and stops at the first failure with a toast. Only when
 * every check passes does it forward both values in a Bundle and close this screen. isShowPass is
 * the only state it keeps, and the eye icon flips it.
 */
package com.quamenix.ride.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityRegisterBinding
import com.quamenix.ride.utils.StringUtils
import com.hjq.language.MultiLanguages

/**
 *
 *    desc   : 注册页
 */
class RegisterActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityRegisterBinding
    // 是否显示密码
    var isShowPass = false

    override fun createContentView(): ViewGroup {
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.register_start)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        // 隐私条款
        setPrivacySpan()
        // 监听edittext文本变化
        addEditListener()
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        binding.passShowIcon.setOnClickListener(this)
        binding.clearEmailIcon.setOnClickListener(this)
        binding.registerButton.setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * 监听edittext文本变化
     */
    fun addEditListener() {
        // Both watchers call updateBtnView after every change, so icon visibility follows the
        // current text of both fields.
        binding.loginEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })

        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })
    }

    /**
     * 监听点击事件
     */
    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id; an id that matches none of the branches is ignored.
        when (v?.id) {
            R.id.tv_register -> {
                registerVerify()
            }
            R.id.iv_clear_email -> {
                binding.loginEdit.setText("")
            }
            R.id.iv_pass_show -> {
                // Each tap toggles the flag, so the password field alternates between plain and
                // masked text, and the icon image follows the same state.
                isShowPass = !isShowPass
                if (isShowPass) {
                    binding.passShowIcon.setImageResource(R.mipmap.ic_pass_show)
                    binding.codeEdit.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.passShowIcon.setImageResource(R.mipmap.ic_pass_hide)
                    binding.codeEdit.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * 注册前的校验
     */
    fun registerVerify() {
        // Both fields are trimmed before the checks, so surrounding spaces are neither validated
        // nor passed on.
        val email = binding.loginEdit.text.toString().trim()
        val pass = binding.codeEdit.text.toString().trim()
        if (StringUtils.isEmpty(email)) {
            showToast(R.string.login_name_email_hint)
            return
        }
        if (!StringUtils.isEmail(email)) {
            showToast(R.string.email_valid_failed)
            return
        }
        // Accepts 6 to 26 characters inclusive: lengths 5 and 27 fail, while 6 and 26 pass.
        if (pass.length > 26 || pass.length < 6) {
            showToast(R.string.pass_vaild_failed)
            return
        }
        // The agreement checkbox is checked last, so a field error is reported before missing
        // consent.
        if (!binding.checkBox.isChecked) {
            showToast(R.string.login_read_privacy_frist)
            return
        }
        // The email and the password go into the extras under "email" and "pass" for the next
        // screen.
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("pass", pass)
        openActivity(RegisterVerifyActivity::class.java, bundle)
        // finish() takes this screen off the back stack, so going back from the next step does not
        // return here.
        finish()
    }

    /**
     * Each icon is shown only while its own trimmed field is non-empty.
     */
    fun updateBtnView() {
        val email = binding.loginEdit.text.toString().trim()
        val pass = binding.codeEdit.text.toString().trim()
        if (!StringUtils.isEmpty(email)) {
            binding.clearEmailIcon.visibility = View.VISIBLE
        } else {
            binding.clearEmailIcon.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(pass)) {
            binding.passShowIcon.visibility = View.VISIBLE
        } else {
            binding.passShowIcon.visibility = View.GONE
        }
    }


    /**
     * 设置隐私政策/用户协议
     */
    fun setPrivacySpan() {
        // The four strings are joined in this order, and the spans below are placed by summed
        // lengths, so the link ranges depend on that order.
        val privacy1 = ContextCompat.getString(this@RegisterActivity, R.string.privacy1)
        val privacy2 = ContextCompat.getString(this@RegisterActivity, R.string.privacy2)
        val privacy3 = ContextCompat.getString(this@RegisterActivity, R.string.privacy3)
        val privacy4 = ContextCompat.getString(this@RegisterActivity, R.string.privacy4)
        // With privacy1 of 10 characters and privacy2 of 8, for example, the first link covers
        // offsets 10 to 18, which is exactly the privacy2 text.
        val spannableString = SpannableString(privacy1 + privacy2 + privacy3 + privacy4)
        // 获取位置
        spannableString.setSpan(object : ClickableSpan() {
            //内容设置
            override fun updateDrawState(ds: TextPaint) {
                // Colours the link text and turns off the underline that ClickableSpan draws by
                // default.
                ds.color = ContextCompat.getColor(
                    this@RegisterActivity,
                    R.color.main_green
                )    //设置私文字颜色
                ds.isUnderlineText = false       //设置为无下划线

            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                // A language of "zh" in any letter case gets the CN agreement URL, and every other
                // language gets the US one.
                if("zh".equals(MultiLanguages.getAppLanguage(this@RegisterActivity).language,true)){
                    bundle.putString("url", Constants.Base.userAgreementCN)
                }else{
                    bundle.putString("url", Constants.Base.userAgreementUS)
                }

                // The link's own text becomes the title of the web page screen.
                bundle.putString("title", privacy2)
                openActivity(CommonWebActivity::class.java, bundle)
            }
        }, privacy1.length, (privacy1 + privacy2).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second link covers exactly privacy4, from the end of privacy3 to the end of the
        // whole string, while privacy1 and privacy3 stay plain text.
        spannableString.setSpan(object : ClickableSpan() {
            //内容设置
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    this@RegisterActivity,
                    R.color.main_green
                )    //设置私文字颜色
                ds.isUnderlineText = false       //设置为无下划线
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                // Uses the same language rule as the first link, here choosing between the two
                // privacy URLs.
                if("zh".equals(MultiLanguages.getAppLanguage(this@RegisterActivity).language,true)){
                    bundle.putString("url", Constants.Base.privacyUrlCN)
                }else{
                    bundle.putString("url", Constants.Base.privacyUrlUS)
                }
                bundle.putString("title", privacy4)
                openActivity(CommonWebActivity::class.java, bundle)
            }
        }, (privacy1 + privacy2 + privacy3).length, (privacy1 + privacy2 + privacy3 + privacy4).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        binding.loginPrivacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.loginPrivacyText.text = spannableString
        // An alpha of 00 makes the tap highlight fully transparent, so pressing a link shows no
        // background.
        binding.loginPrivacyText.highlightColor = Color.parseColor("#00ffffff")
    }
}
