/*
 * Shows and edits the stored user's profile (nickname, gender, birthday, country and avatar),
 * starting from the user loaded from SpUtils. Each edit is held in a new* field until it is saved.
 * Edits come back by different routes: nickname and country through onActivityResult codes 110 and
 * 111, gender and birthday through picker callbacks, and the avatar through the image selector,
 * Luban compression, an upload-URL request, FileUploadUtils and an EventBus upload-result message.
 * Each route ends in changeUserInfoAction or receiveMsg, which set isChangeInfo and enable the
 * save title. Saving posts the non-empty new fields, reloads and stores the user, then closes the
 * screen; leaving with unsaved edits first asks whether to save.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.quamenix.countryregionlib.CountryPickActivity
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.UploadImageResultBean
import com.quamenix.ride.bean.UserBean
import com.quamenix.ride.databinding.ActivityPersonInfoBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.ui.widget.SexSelectPickerView
import com.quamenix.ride.utils.FileUploadUtils
import com.quamenix.ride.utils.ImageEngineProvider
import com.quamenix.ride.utils.ImageLoadUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.hjq.language.MultiLanguages
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.flyco.dialog.widget.ActionSheetDialog
import java.io.File
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import region.Country
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PersonInfoActivity : BaseActivity() ,
    View.OnClickListener{

    lateinit var binding: ActivityPersonInfoBinding
    /**
     * Becomes true once an edit differs from the stored user or an avatar upload succeeds; it
     * enables the save title and makes onBack ask before leaving.
     */
    var isChangeInfo = false
    /**
     * Built once in initData by showTimePicker, so its start date is the stored birthday at screen
     * open, not a later pick.
     */
    var pvTime: TimePickerView? = null
    /**
     * Loaded from SpUtils in initData; after a save, getUserInfo overwrites its profile fields and
     * writes it back.
     */
    var user : UserBean? = null

    /**
     * Request code shared by camera and gallery selection; onActivityResult routes it, together
     * with the selector's own codes, to compression.
     */
    var REQUEST_CODE = 1000

    /**
     * Pending edits, each empty until the user makes that choice. newImageUrl is the upload
     * target, and newImageKey is the key later sent as avatar.
     */
    var newImageUrl = ""
    var newImageKey = ""
    var newNickName = ""
    var newSex = ""
    var newBirth = ""
    var newCountry = ""


    override fun createContentView(): ViewGroup {
        binding = ActivityPersonInfoBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initData() {
        // Registration lets receiveMsg get upload results; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The flag is true when the app language is zh, compared without case, so the country list
        // is built for that language.
        Country.init(this, "zh".equals(MultiLanguages.getAppLanguage(this).language, true))

        // The block calls onBack, so a back press with unsaved edits brings up the save prompt.
        onBackPressed(true) {
            onBack(binding.setSexText)
        }

        user = SpUtils.getUser()
        // Runs after user is loaded, since showTimePicker reads user?.birthday for its start date.
        showTimePicker()

        user?.apply {
            binding.setNameText.text = if (StringUtils.isEmpty(nickname)) getString(R.string.person_set) else nickname
            if (StringUtils.isEmpty(gender)){
                binding.setSexText.text = getString(R.string.secrecy)
            }else{
                // Gender codes: "1" shows male, "2" female, and anything else, including the
                // picker's "3", shows secrecy.
                when(gender){
                    "1"->{
                        binding.setSexText.text = getString(R.string.male)
                    }
                    "2"->{
                        binding.setSexText.text = getString(R.string.female)
                    }
                    else->{
                        binding.setSexText.text = getString(R.string.secrecy)
                    }
                }
            }

            if (!StringUtils.isEmpty(avatarUrl)){
                // With no stored avatar URL, the view keeps its layout image.
                ImageLoadUtils.loadImage(this@PersonInfoActivity,R.mipmap.ic_default_avatar,avatarUrl,binding.headImage)
            }

            // A birthday starting with "0001", for example "0001-01-01", is shown as unset, the
            // same as an empty one.
            binding.setBirthText.text = if (StringUtils.isEmpty(birthday)){
                getString(R.string.person_set)
            }else if (birthday!!.startsWith("0001")){
                getString(R.string.person_set)
            }else{
                birthday
            }

            binding.setCountryText.text = if (StringUtils.isEmpty(country)) getString(R.string.person_set) else country
        }
    }

    override fun initView() {

        binding.commonHead.tvTitle.text = ContextCompat.getString(this,R.string.mine_personal_info)

        binding.commonHead.ivBack.visibility = View.VISIBLE

        binding.commonHead.tvRightTitle.visibility = View.VISIBLE
        binding.commonHead.tvRightTitle.text = getString(R.string.userinfo_save)
        binding.commonHead.tvRightTitle.setTextColor(getColor(R.color.grey_999999))
        binding.commonHead.tvRightTitle.setOnClickListener(this)
        // This must come after setOnClickListener, which makes the view clickable; the save title
        // stays grey and inert until changeUserInfoAction or receiveMsg enables it.
        binding.commonHead.tvRightTitle.isClickable = false


        binding.headImage.setOnClickListener(this)
        binding.nickLayout.setOnClickListener(this)
        binding.sexLayout.setOnClickListener(this)
        binding.birthLayout.setOnClickListener(this)
        binding.countryLayout.setOnClickListener(this)
    }


    override fun onBack(v: View) {
        // Confirm runs the save path, which closes the screen when it completes; cancel closes at
        // once and discards the pending edits.
        if (isChangeInfo) {
            val commonDialog = CommonDialog(this)
            commonDialog.show()
            commonDialog.setMessage(getString(R.string.tips_msg_save_info))
            commonDialog.setConfirmListener(object :
                CommonDialog.CommonDialogConfirmListener {
                override fun onConfirm() {
                    updateUserInfo()
                }
                override fun onCancel() {
                    finish()
                }
            })
        } else {
            super.onBack(v)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_head -> {
                showActionChangeHead()
            }

            R.id.layout_nick -> {
                // Request code 110; the edited nickname returns as the nick_name extra in
                // onActivityResult.
                openActivity(NickEditActivity::class.java,110)
            }

            R.id.layout_sex -> {
                showSexSelectPicker()
            }

            R.id.layout_birth -> {
                pvTime?.show()
            }

            R.id.layout_country -> {
                // The picker is told to hide codes and given a title; its choice returns under
                // request code 111 as the country extra.
                val intent = Intent(AnandaApp.application, CountryPickActivity::class.java)
                val bundle = Bundle() // 创建Bundle对象
                bundle.putBoolean("is_show_code", false)
                bundle.putString("title", getString(R.string.person_select_country))
                intent.putExtras(bundle) // 将Bundle添加到intent中
                startActivityForResult(intent, 111)
            }

            R.id.tv_right_title -> {
                // Reachable only after an edit or upload has made the title clickable.
                updateUserInfo()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
    }


    fun showTimePicker() {
        // Defaults to today, parsed from today's formatted date; a stored birthday replaces it.
        var calendar = StringUtils.parse(StringUtils.formatNow("yyyy-MM-dd"), "yyyy-MM-dd")
        if (!StringUtils.isEmpty(user?.birthday)){
            calendar = StringUtils.parse(user?.birthday, "yyyy-MM-dd")
        }

        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                date?.apply {
                    // Epoch milliseconds are divided by 1000 and passed as text to
                    // StringUtils.format; for example, 1,000,000,000,000 ms becomes "1000000000".
                    val second = (time / 1000).toString()
                    val birthText = StringUtils.format(second,"yyyy-MM-dd")
                    // Set before changeUserInfoAction so the comparison sees the new birthday.
                    newBirth = birthText
                    changeUserInfoAction()
                    binding.setBirthText.text = birthText
                }
            }
        }).setDate(calendar)
            .setBgColor(getColor(R.color.translate))
            .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                override fun customLayout(v: View?) {
                    val finishButton = v?.findViewById<TextView>(R.id.tv_finish)
                    val cancelButton = v?.findViewById<TextView>(R.id.tv_cancel)

                    finishButton?.setOnClickListener {
                        // returnData() fires onTimeSelect before the dialog is dismissed.
                        pvTime?.returnData()
                        pvTime?.dismiss()
                    }

                    cancelButton?.setOnClickListener(View.OnClickListener { pvTime?.dismiss() })
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2F)
            .setContentTextSize(18)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setOutSideColor(getColor(R.color.translate))
            .build()
    }

    fun showSexSelectPicker(){
        val view =
            SexSelectPickerView(this)
        view.show()

        // Preselection prefers an unsaved pick, then the stored gender; any code other than "1" or
        // "2", or no gender at all, selects position 2.
        if (!StringUtils.isEmpty(newSex)){
            when(newSex){
                "1"->{
                    view.setSelectPos(0)
                }
                "2"->{
                    view.setSelectPos(1)
                }
                else->{
                    view.setSelectPos(2)
                }
            }
        }else{
            if (!StringUtils.isEmpty(user?.gender)){
                when(user?.gender){
                    "1"->{
                        view.setSelectPos(0)
                    }
                    "2"->{
                        view.setSelectPos(1)
                    }
                    else->{
                        view.setSelectPos(2)
                    }
                }
            }else{
                view.setSelectPos(2)
            }
        }

        view.setOnConfirmListener(object : SexSelectPickerView.OnConfirmListener{
            override fun receivePosAndName(pos: Int, name: String) {
                val sex: String
                // Position maps back to a code: 0 to "1", 1 to "2", any other to "3". For example,
                // picking the third row stores "3" and shows secrecy.
                when (pos) {
                    0 -> {
                        binding.setSexText.text = getString(R.string.male)
                        sex = "1"
                    }

                    1 -> {
                        binding.setSexText.text = getString(R.string.female)
                        sex = "2"
                    }

                    else -> {
                        binding.setSexText.text = getString(R.string.secrecy)
                        sex = "3"
                    }
                }
                newSex = sex
                changeUserInfoAction()
            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA, REQUEST_CODE -> {
                    // The first selected item's sandboxPath goes to compressImage, which also
                    // starts the upload.
                    val mediaList = PictureSelector.obtainSelectorList(data)
                    val cropPath = mediaList[0].sandboxPath
                    compressImage(cropPath)
                }

                110 -> {
                    val newNick = data?.getStringExtra("nick_name")
                    if (!StringUtils.isEmpty(newNick)) {
                        binding.setNameText.text = newNick
                        newNickName = newNick!!
                        changeUserInfoAction()
                    }
                }

                111 -> {
                    // A code of 0 from parseCountry counts as no country chosen, so the field and
                    // newCountry stay as they were.
                    val countryBean = Country.parseCountry(data?.getStringExtra("country"))
                    if (countryBean.code != 0) {
                        binding.setCountryText.text = countryBean.name
                        newCountry = countryBean.name
                        changeUserInfoAction()
                    }
                }


                else -> return
            }
        }
    }

    fun changeUserInfoAction() {
        // Any field the user has set that differs from the stored user sets isChangeInfo. Nothing
        // in this method clears it, so once a change is seen the save button stays enabled even if
        // later picks match the stored values again.
        if (!StringUtils.isEmpty(newSex) && user?.gender != newSex){
            isChangeInfo = true
        }
        if (!StringUtils.isEmpty(newNickName) && user?.nickname != newNickName){
            isChangeInfo = true
        }
        if (!StringUtils.isEmpty(newCountry) && user?.country != newCountry){
            isChangeInfo = true
        }
        if (!StringUtils.isEmpty(newBirth) && user?.birthday != newBirth){
            isChangeInfo = true
        }
        // The grey branch applies only while no change has been seen, for example when each pick
        // equals the stored value.
        if (isChangeInfo){
            binding.commonHead.tvRightTitle.setTextColor(getColor(R.color.main_green))
            binding.commonHead.tvRightTitle.isClickable = true
        }else{
            binding.commonHead.tvRightTitle.setTextColor(getColor(R.color.grey_999999))
            binding.commonHead.tvRightTitle.isClickable = false
        }
    }


    fun openGallery(){
        // Takes a single image from the gallery; the pick goes through UCrop with buildOptions
        // before returning under REQUEST_CODE.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.get())
            .setMaxSelectNum(1)
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val options = buildOptions()
                val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                uCrop.withOptions(options)
                uCrop.setImageEngine(CropImageEngine())
                // Starts the crop from the selector's fragment with its requestCode, so the crop
                // result returns to that fragment.
                uCrop.start(fragment.requireContext(), fragment, requestCode)
            }
            .forResult(REQUEST_CODE)
    }

    /**
     * 配置裁剪库的一些样式
     */
    private fun buildOptions(): UCrop.Options {
        // GIF and WEBP images skip cropping, crops are written under the sandbox directory, and
        // the crop screen uses grey bars with white widgets.
        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCropOutputPathDir(getSandboxPath())
        options.isCropDragSmoothToCenter(false)
        options.setSkipCropMimeType(
            PictureMimeType.ofGIF(),
            PictureMimeType.ofWEBP()
        ) //不裁剪的类型 ofAll, ofNone, ofGIF(), ofWEBP()
        options.isForbidCropGifWebp(true) //不裁剪类型 ofAll, ofNone, ofGIF(), ofWEBP()
        options.isForbidSkipMultipleCrop(true)
        options.setMaxScaleMultiplier(100f)
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.grey_999999))
        options.setToolbarColor(ContextCompat.getColor(this, R.color.grey_999999))
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
        return options
    }

    private fun getSandboxPath(): String {
        // Creates the Sandbox folder under the app's external files directory when missing; the
        // trailing separator makes the result usable as a directory prefix.
        val externalFilesDir = getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    fun startCamera() {
        // Uses the same crop setup as openGallery, but returns through forResultActivity with
        // REQUEST_CODE.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(object : CropFileEngine {
                override fun onStartCrop(
                    fragment: Fragment,
                    srcUri: Uri?,
                    destinationUri: Uri?,
                    dataSource: ArrayList<String>?,
                    requestCode: Int
                ) {
                    val options = buildOptions()
                    val uCrop = UCrop.of(srcUri!!, destinationUri!!, dataSource)
                    uCrop.withOptions(options)
                    uCrop.setImageEngine(CropImageEngine())
                    uCrop.start(fragment.requireContext(), fragment, requestCode)
                }

            })
            .forResultActivity(REQUEST_CODE)
    }

    fun startCameraBefore(){
        // With CAMERA held, the camera opens at once; otherwise an explanation dialog appears, and
        // its confirm button requests the permission through CameraPermissionListener.
        val isGrantCameraPermission = XXPermissions.isGranted(this, Manifest.permission.CAMERA)
        if (isGrantCameraPermission){
            startCamera()
        }else{
            val commonDialog = CommonDialog(this)
            commonDialog.show()
            commonDialog.setMessage(getString(R.string.tips_msg_use_camera))
            commonDialog.setConfirmText(getString(R.string.tips_btn_confirm_auth))
            commonDialog.setConfirmListener(CameraPermissionListener(commonDialog,this))
        }
    }

    fun openGalleryBefore(){
        // Same flow as startCameraBefore, but for READ_MEDIA_IMAGES, using
        // GalleryPermissionListener to open the gallery once granted.
        val isGrantPermission = XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
        if (isGrantPermission){
            openGallery()
        }else{
            val commonDialog = CommonDialog(this)
            commonDialog.show()
            commonDialog.setMessage(getString(R.string.tips_msg_use_camera))
            commonDialog.setConfirmText(getString(R.string.tips_btn_confirm_auth))
            commonDialog.setConfirmListener(GalleryPermissionListener(commonDialog,this))
        }
    }




    private fun compressImage(path: String){
        // ignoreBy sets the size, in KB, at or below which Luban returns the file without
        // compressing it.
        Luban.with(this)
            .load(path)
            .ignoreBy(150)
            .setCompressListener(object : OnCompressListener{
                override fun onSuccess(index: Int, file: File) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath);
                    // The compressed file starts the upload and is shown at once as the avatar
                    // preview, before receiveMsg reports the upload outcome.
                    uploadMyFile(file.absolutePath)
                    ImageLoadUtils.loadBitmap(this@PersonInfoActivity,R.mipmap.ic_default_avatar,bitmap,binding.headImage)
                }

                override fun onError(index: Int, e: Throwable) {
                    // On a compression failure only a toast appears; no upload starts and the
                    // avatar view is unchanged.
                    showToast(R.string.upload_image_failed)
                }

                override fun onStart() {
                }
            }).launch()
    }


    fun updateUserInfo(){
        // On success it reloads the user through getUserInfo, which closes the screen; on error
        // the screen stays open with the pending edits, so the save can be tried again.
        netRequest {
            request { updateUserInfoRequest() }
            success {
                showToast(R.string.userinfo_updated)
                getUserInfo()
            }
            error {
                showToast(it)
                hideLoading()
            }
        }
    }

    fun getUserInfo(){
        netRequest {
            request { getUserInfoRequest() }
            success {
                // Copies only the profile fields from the response into user and persists it, so
                // user's other fields stay as loaded.
                user?.apply {
                    nickname = it.nickname
                    country = it.country
                    avatar = it.avatar
                    avatarUrl = it.avatarUrl
                    gender = it.gender
                    birthday = it.birthday
                }
                SpUtils.setUser(user!!)
            }
            // Hides the loading indicator and closes the activity when the reload request ends.
            finish {
                hideLoading()
                finish()
            }
        }
    }

    fun uploadMyFile(absoluteFilePath : String){
        // Without a stored user, no upload request is made.
        if (user != null){
            netRequest {
                val file = File(absoluteFilePath)
                val json = JSONObject()
                json["name"] = file.name
                // Only the file name is sent; the response supplies the storage key kept for the
                // save request and the put URL the file goes to.
                request { uploadMyFileRequest(json) }
                success {
                    newImageKey = it.key!!
                    newImageUrl = it.putUrl!!
                    // receiveMsg enables saving when a BUS_TAG_UPLOAD_RESULT event reports
                    // success.
                    FileUploadUtils.upload(newImageUrl,absoluteFilePath)
                }
                error {
                    showToast(it)
                }
                finish {  hideLoading()}
            }
        }
    }

    /**
     * POST /app/auth/update with the fields edited on this screen. Fields left unchanged are still
     * "" and are not sent, so the server keeps their stored values.
     */
    private suspend fun updateUserInfoRequest(): BaseResp<String> {
        val json = JSONObject()
        if (!StringUtils.isEmpty(newNickName)) json["nickname"] = newNickName
        if (!StringUtils.isEmpty(newSex)) json["gender"] = newSex
        if (!StringUtils.isEmpty(newBirth)) json["birthday"] = newBirth
        if (!StringUtils.isEmpty(newCountry)) json["country"] = newCountry
        if (!StringUtils.isEmpty(newImageKey)) json["avatar"] = newImageKey
        return RetrofitCreator.create(LoginService::class.java).updateUserInfo(json, SpUtils.accessToken)
    }

    /** POST /app/upload-url: returns the storage key and the put URL for the file named in json. */
    private suspend fun uploadMyFileRequest(json: JSONObject): BaseResp<UploadImageResultBean> {
        return RetrofitCreator.create(LoginService::class.java).uploadHeadImage(json, SpUtils.accessToken)
    }

    /**
     * Runs on the main thread because it updates views. A successful upload enables saving
     * directly, since changeUserInfoAction does not look at newImageKey.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBean){
        when(busBean.tag){
            Constants.BusTag.BUS_TAG_UPLOAD_RESULT->{
                // A missing data bundle or isSuccess flag is treated as a failure.
                if (busBean.data?.getBoolean("isSuccess") == true){
                    isChangeInfo = true
                    binding.commonHead.tvRightTitle.setTextColor(getColor(R.color.main_green))
                    binding.commonHead.tvRightTitle.isClickable = true
                }else{
                    showToast(R.string.upload_image_failed)
                }
            }
            else->{}
        }
    }


    fun showActionChangeHead(){
        val sheet = ActionSheetDialog(this,
            arrayOf(getString(R.string.sheet_title_camera), getString(R.string.sheet_title_gallery)),
            binding.headImage)

        sheet.isTitleShow(false)
            .title(getString(R.string.sheet_title))
            .cancelText(getString(R.string.tips_btn_cancel))
            .show()
        // Item 0 is the camera and item 1 the gallery, matching the array order above; the sheet
        // is dismissed after any item.
        sheet.setOnOperItemClickL { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            when(position){
                0->{
                    startCameraBefore()
                }
                1->{
                    openGalleryBefore()
                }
            }
            sheet.dismiss()
        }
    }

    override fun onDestroy() {
        // This unregisters from the bus and releases the Country list before the base class
        // teardown.
        EventBus.getDefault().unregister(this)
        Country.release()
        super.onDestroy()
    }

}

/** Loads images for the crop screen, through ImageLoadUtils like the selector's engine. */
private class CropImageEngine : UCropImageEngine {
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // Loads into the crop view only when both the url and the view are present.
        if (url != null && imageView != null) ImageLoadUtils.load(imageView, url)
    }

    override fun loadImage(
        context: Context?,
        url: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        // The callback gets null when the uri or context is missing or the stream cannot be
        // opened.
        val bitmap = url?.let { context?.contentResolver?.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        call?.onCall(bitmap)
    }
}

/** Confirm on a permission explanation dialog: asks for [permission], then runs [granted]. */
private open class PermissionConfirmListener(val permission: String, val activity: PersonInfoActivity, val granted: () -> Unit) :
    CommonDialog.CommonDialogConfirmListener {
    override fun onConfirm() {
        // Requests the one permission; granted runs only when onGranted reports that all requested
        // permissions were granted.
        XXPermissions.with(activity).permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        granted()
                    }
                }
            })
    }

    override fun onCancel() {}
}

/** Confirm on the camera explanation dialog: asks for CAMERA, then opens the camera. */
private class CameraPermissionListener(val dialog: CommonDialog, activity: PersonInfoActivity) :
    PermissionConfirmListener(Manifest.permission.CAMERA, activity, activity::startCamera)

/** Confirm on the gallery explanation dialog: asks for READ_MEDIA_IMAGES, then opens the gallery. */
private class GalleryPermissionListener(val dialog: CommonDialog, activity: PersonInfoActivity) :
    PermissionConfirmListener(Manifest.permission.READ_MEDIA_IMAGES, activity, activity::openGallery)
