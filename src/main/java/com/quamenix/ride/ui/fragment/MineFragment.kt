/*
 * Implements the profile tab: it shows the signed-in user's name and avatar, and it sends taps on
 * its menu rows to other screens. onCreateView inflates the view binding. initView makes the
 * fragment the one click listener for every row, and onClick picks the action from the tapped
 * view's id. onResume rebuilds the header each time the fragment comes back to the foreground, so
 * changes made on other screens show up on return. The firmware-upgrade row checks the Bluetooth
 * link, the ride state and the cached device info before it asks the hosting MainActivity for
 * versions.
 */
package com.quamenix.ride.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseFragment
import com.quamenix.ride.bean.SaveBindDeviceInfo
import com.quamenix.ride.databinding.FragmentMineBinding
import com.quamenix.ride.ui.activity.AboutUsActivity
import com.quamenix.ride.ui.activity.AccountManageActivity
import com.quamenix.ride.ui.activity.CommonWebActivity
import com.quamenix.ride.ui.activity.MainActivity
import com.quamenix.ride.ui.activity.MyBikeOnlyListActivity
import com.quamenix.ride.ui.activity.MyMessageActivity
import com.quamenix.ride.ui.activity.PersonInfoActivity
import com.quamenix.ride.ui.activity.ReportIssueActivity
import com.quamenix.ride.ui.activity.SettingActivity
import com.quamenix.ride.utils.ImageLoadUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.hjq.language.MultiLanguages

class MineFragment : BaseFragment(), View.OnClickListener {
    /**
     * onCreateView assigns this binding. Any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMineBinding

    override fun initData() {

    }

    /**
     * Each view registered here needs a matching branch in onClick. That when has no else branch,
     * so a view without a branch is ignored silently.
     */
    override fun initView() {
        binding.tvMyMessage.setOnClickListener(this)
        binding.tvAccountManage.setOnClickListener(this)
        binding.tvPersonInfo.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.tvAboutUs.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)
        binding.tvMyEbike.setOnClickListener(this)
        binding.tvReportIssue.setOnClickListener(this)
        binding.tvOtaUpgrade.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // When logged out, the header goes back to placeholder text and the default avatar, which
        // clears any user data shown before.
        if(isLogin()) {
            val account = SpUtils.getUser()
            if(account != null) {
                // Falls back to the username when the nickname is empty. For example, nickname ""
                // and username "rider01" display "rider01".
                if(StringUtils.isEmpty(account.nickname)) {
                    binding.tvNickName.setText(account.username)
                } else {
                    binding.tvNickName.setText(account.nickname)
                }
                // The avatar loads only when a URL is present. Otherwise ivHead keeps whatever
                // image it already shows. The default avatar resource is also passed to the
                // loader.
                if(!StringUtils.isEmpty(account.avatarUrl))
                ImageLoadUtils.loadImage(requireContext(), R.mipmap.ic_default_avatar, account.avatarUrl, binding.ivHead)
            }
        } else {
            binding.tvNickName.setText(getString(R.string.mine_nickname))
            binding.ivHead.setImageResource(R.mipmap.ic_default_avatar)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_my_message -> {
                openActivity(MyMessageActivity::class.java)
            }
            // The name row and the avatar open the same screen, so both views share this branch.
            R.id.tv_person_info, R.id.iv_head -> {
                val intent =
                    Intent(requireContext(), PersonInfoActivity::class.java)
                // Shares ivHead under the name "iv_head"; the target screen's view must carry
                // the same transition name or the animation is skipped.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    Pair(binding.ivHead, "iv_head")
                )
                ContextCompat.startActivity(requireContext(), intent, options.toBundle())
            }
            R.id.tv_account_manage -> {
                openActivity(AccountManageActivity::class.java)
            }
            R.id.tv_privacy -> {
                val url: String
                val title = ContextCompat.getString(requireContext(), R.string.privacy4)
                val bundle = Bundle()
                // The language code is compared without regard to case. Only "zh" selects the CN
                // address; "en", "de" or any other code gets the US address.
                if ("zh".equals(MultiLanguages.getAppLanguage(requireContext()).language, true)) {
                    url = Constants.Base.privacyUrlCN
                } else {
                    url = Constants.Base.privacyUrlUS
                }
                bundle.putString("url", url)
                bundle.putString("title", title)
                openActivity(CommonWebActivity::class.java, bundle)
            }
            R.id.tv_user_agreement -> {
                val url: String
                val title = ContextCompat.getString(requireContext(), R.string.privacy2)
                val bundle = Bundle()
                // Uses the same language rule as the privacy row, but with the user agreement
                // addresses and title.
                if ("zh".equals(MultiLanguages.getAppLanguage(requireContext()).language, true)) {
                    url = Constants.Base.userAgreementCN
                } else {
                    url = Constants.Base.userAgreementUS
                }
                bundle.putString("url", url)
                bundle.putString("title", title)
                openActivity(CommonWebActivity::class.java, bundle)
            }
            R.id.tv_about_us -> {
                openActivity(AboutUsActivity::class.java)
            }
            R.id.tv_setting -> {
                openActivity(SettingActivity::class.java)
            }
            R.id.tv_my_ebike -> {
                openActivity(MyBikeOnlyListActivity::class.java)
            }
            R.id.tv_report_issue -> {
                openActivity(ReportIssueActivity::class.java)
            }
            R.id.tv_ota_upgrade -> {
                val bleManager = BleManager.getInstance()
                // Each of the three guards shows a toast and returns before any query is sent.
                // Because they run in this order, the connection message wins when several guards
                // fail at once.
                if (!bleManager.isConnectSuccess) {
                    showToast(R.string.service_connect_first)
                    return
                }
                if (!RideFragment.isOpen) {
                    showToast(R.string.service_start_first)
                    return
                }
                val deviceInfo = SaveBindDeviceInfo.readDeviceInfo
                if (deviceInfo == null || deviceInfo.dashboardInfo == null || deviceInfo.mcuSystem == null) {
                    // An incomplete device record reuses the "no new version" message and does not
                    // show a separate error.
                    showToast(R.string.ota_update_no_new_version)
                    return
                }
                // The cast assumes the fragment is hosted by MainActivity. Any other host throws
                // ClassCastException.
                val activity = requireContext() as MainActivity
                // queryOtaBefore runs before the version queries. After it, mcuSystem is queried
                // twice with different arguments and dashboardInfo once with the extra flag set to
                // true.
                activity.queryOtaBefore()
                //查询MCU系统和仪表盘的版本升级信息
                activity.queryOTAVersion(deviceInfo.mcuSystem, 2, 1)
                activity.queryOTAVersion(deviceInfo.mcuSystem, 2, 2)
                activity.queryOTAVersion(deviceInfo.dashboardInfo, 1, 1, true)
            }
        }
    }

}
