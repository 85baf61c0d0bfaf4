/*
 * Collects a feedback report made of a category picked from four buttons, non-blank text, and up
 * to three images from the camera or gallery, then posts it along with the keys of the uploaded
 * files. Pressing submit first runs uploadLogFile, which uploads today's log from the cache
 * directory if it exists. For each file, uploadMyFile asks the server for a key and a put URL,
 * stores the key, and hands the file to FileUploadUtils. Control then resumes in receiveMsg
 * through EventBus messages: a log-file message calls submit, which uploads the images while
 * isNeedUploadImage is set, and once every image has reported success, submit runs again to post
 * the form.
 */
package com.quamenix.ride.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.utils.BleStringUtils
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.databinding.ActivityReportIssueBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.FileUploadUtils
import com.quamenix.ride.utils.ImageEngineProvider
import com.quamenix.ride.utils.ImageLoadUtils
import com.quamenix.ride.utils.SpUtils
import com.blankj.utilcode.util.AppUtils
import com.flyco.roundview.RoundTextView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.flyco.dialog.widget.ActionSheetDialog
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ReportIssueActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityReportIssueBinding
    /**
     * Index of the selected category button, kept in 0..3; submit sends it as type currentIndex+1,
     * so 1..4.
     */
    var currentIndex = 0
    /**
     * Routes submit(): true means compress and upload the images, false means post the form.
     */
    var isNeedUploadImage = false
    /**
     * Counts image uploads reported successful since submit() last reset it.
     */
    var uploadedSize = 0

    var btnList = arrayListOf<RoundTextView>()
    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    var REQUEST_CODE_CAMERA = 1000
    var REQUEST_CODE_GALLERY = 1001

    /**
     * Kept index-aligned with localMedias, because setImageData reads localMedias[i] for each path
     * i.
     */
    var imagePathList = arrayListOf<String>()
    var localMedias = arrayListOf<LocalMedia>()

    /**
     * Server keys of uploaded images, added in the order their slot requests succeed, which may
     * differ from the order of imagePathList.
     */
    var imageUploadKeyList = arrayListOf<String>()
    /**
     * Stays empty when no log file was uploaded, and is sent that way.
     */
    var logFileUploadKey = ""

    /**
     * Reassigned on every uploadLogFile call to the dated log name, and sent with both the log key
     * and the form.
     */
    var fileName = ""


    override fun createContentView(): ViewGroup {
        binding = ActivityReportIssueBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Registration is needed for receiveMsg to get upload events; onDestroy undoes it so the
        // bus stops delivering to a finished activity.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.feedback_title)
        binding.commonHead.ivBack.visibility = View.VISIBLE

        btnList.add(binding.feedbackBtn1)
        btnList.add(binding.feedbackBtn2)
        btnList.add(binding.feedbackBtn3)
        btnList.add(binding.feedbackBtn4)

        // Highlights the first category, matching the default currentIndex of 0.
        updateCurrentIndex(0)

        for (btn in btnList){
            btn.setOnClickListener (this)
        }

        binding.submitButton.setOnClickListener(this)
        // Submit starts disabled and dimmed; the watcher below enables it only while the trimmed
        // text is non-empty, so whitespace alone keeps it off.
        binding.submitButton.isClickable = false
        binding.submitButton.alpha = 0.3f

        binding.feedbackContentEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.feedbackContentEdit.text.toString().trim().length > 0){
                    binding.submitButton.isClickable = true
                    binding.submitButton.alpha = 1.0f
                }else{
                    binding.submitButton.isClickable = false
                    binding.submitButton.alpha = 0.3f
                }
            }

        })

        binding.addImageButton.setOnClickListener(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The camera adds only the first returned item, appending to the current images.
            if (requestCode == REQUEST_CODE_CAMERA) {
                val result = PictureSelector.obtainSelectorList(data)
                Log.d(TAG, "onActivityResult: $result")
                imagePathList.add(result[0].realPath)
                localMedias.add(result[0])
                setImageData()
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                val selectList = PictureSelector.obtainSelectorList(data)
                // The gallery result replaces both lists, because openGallery passes the current
                // localMedias as preselected, so the returned list is the complete selection.
                imagePathList.clear()
                for (media in selectList) {
                    imagePathList.add(media.realPath)
                }
                localMedias = selectList
                setImageData()
            }
        }
    }

    override fun onClick(v: View?) {
        // Category buttons set currentIndex and refresh the highlight; submit marks images for
        // upload when any are attached, then starts the chain with the log file.
        when (v?.id) {
            R.id.feedback_btn1 -> {
                currentIndex = 0
                updateCurrentIndex(currentIndex)

            }
            R.id.feedback_btn2 -> {
                currentIndex = 1
                updateCurrentIndex(currentIndex)
            }
            R.id.feedback_btn3 -> {
                currentIndex = 2
                updateCurrentIndex(currentIndex)
            }
            R.id.feedback_btn4 -> {
                currentIndex = 3
                updateCurrentIndex(currentIndex)
            }
            R.id.img_add -> {
                showActionSheet()
            }
            R.id.tv_submit -> {
                if (imagePathList.size > 0) {
                    isNeedUploadImage = true
                }
                uploadLogFile()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun addNewLog() {
        // Reports the uploaded log key and name on their own; the empty success and error blocks
        // mean the result is not acted on.
        this.netRequest {
            request {
                val jsonObject = JSONObject()
                jsonObject["device_type"] = "Android"
                jsonObject["app_version"] = AppUtils.getAppVersionName()
                jsonObject["file"] = logFileUploadKey
                jsonObject["file_name"] = fileName
                RetrofitCreator.create(LoginService::class.java)
                    .uploadLogFile(jsonObject, SpUtils.accessToken)
            }

            success {
            }

            error {
            }
        }
    }

    private fun compressImage(cropPath: String) {
        // Luban's ignoreBy(150) leaves files under its size threshold uncompressed; each output
        // file, compressed or not, is passed to uploadMyFile.
        Luban.with(this).load(cropPath).ignoreBy(150)
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(index: Int, file: File) {
                    uploadMyFile(file.absolutePath)
                }

                // One failure hides the loading indicator, but uploads of the other images
                // continue.
                override fun onError(index: Int, e: Throwable) {
                    hideLoading()
                    showToast(R.string.upload_image_failed)
                }

                override fun onStart() {

                }

            }).launch()
    }

    fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(3)
            .setImageEngine(ImageEngineProvider.get())
            .setSelectedData(localMedias)
            .forResult(REQUEST_CODE_GALLERY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBean) {
        when (busBean.tag) {
            Constants.BusTag.BUS_TAG_UPLOAD_RESULT -> {
                val data = busBean.data
                // A null payload counts as a failure, the same as isSuccess being false.
                if (null != data && data.getBoolean("isSuccess") == true) {
                    // submit once every image upload has reported success
                    uploadedSize += 1
                    // uploadedSize was reset in submit(). When it matches the number of attached
                    // images, isNeedUploadImage is cleared first, so the following submit()
                    // posts the form instead of uploading the images again.
                    if (uploadedSize == imagePathList.size) {
                        isNeedUploadImage = false
                        submit()
                    }
                } else {
                    hideLoading()
                    showToast(R.string.upload_image_failed)
                }
            }
            Constants.BusTag.BUS_TAG_UPLOAD_LOG_FILE -> {
                // After the log upload, submit either starts the image uploads or, when there are
                // no images, posts the form at once.
                submit()
            }
        }
    }


    fun setImageData() {
        // The add button is hidden at three or more images and shown again only when one is
        // removed.
        if (imagePathList.size >= 3) {
            binding.addImageButton.visibility = View.GONE
        }
        // The thumbnail row is rebuilt from scratch on each call, so earlier views and their click
        // handlers are discarded.
        binding.optionImagesLayout.removeAllViews()
        binding.optionImagesLayout.visibility = View.VISIBLE
        for (i in 0 until imagePathList.size) {
            val path = imagePathList[i]
            val localMedia = localMedias[i]
            val view =
                LayoutInflater.from(this).inflate(R.layout.feedback_view_item_opinion_image, null)
            val ivOption = view.findViewById<ImageView>(R.id.iv_option)
            val ivRemove = view.findViewById<ImageView>(R.id.img_remove)
            // Removal is by the captured path and media object rather than by index, so earlier
            // removals do not shift which entry is deleted.
            ivRemove.setOnClickListener { v: View? ->
                imagePathList.remove(path)
                localMedias.remove(localMedia)
                binding.optionImagesLayout.removeView(view)
                binding.addImageButton.visibility = View.VISIBLE
            }
            ivOption.setOnClickListener { v: View? ->
                PictureSelector.create(this@ReportIssueActivity)
                    .openPreview()
                    .setImageEngine(ImageEngineProvider.get())
                    .startActivityPreview(localMedias.indexOf(localMedia), false, localMedias)
            }
            ImageLoadUtils.load(ivOption, path)
            binding.optionImagesLayout.addView(view)
        }
    }


    fun showActionSheet() {
        val actionSheetDialog = ActionSheetDialog(
            this, arrayOf(
                getString(R.string.sheet_title_camera),
                getString(R.string.sheet_title_gallery)
            ), binding.addImageButton
        )
        actionSheetDialog.isTitleShow(false).show()
        actionSheetDialog.setOnOperItemClickL { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            when (position) {
                0 -> startCamera()
                1 -> openGallery()
            }
            actionSheetDialog.dismiss()
        }
    }

    fun startCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResultActivity(REQUEST_CODE_CAMERA)
    }

    fun submit() {
        if (isNeedUploadImage) {
            // Resetting the keys and counter lets a retried submission start clean; each path is
            // compressed and uploaded on its own, and receiveMsg counts the results.
            imageUploadKeyList.clear()
            uploadedSize = 0
            for (path in imagePathList) {
                compressImage(path)
            }
        } else {
            this.netRequest{
                request{
                    val stringBuilder = StringBuilder()
                    // Joins the keys with commas and drops the trailing one, e.g. ["a","b"] gives
                    // "a,b"; with no keys the attachment is an empty string.
                    if (imageUploadKeyList.size > 0) {
                        for (key in imageUploadKeyList) {
                            stringBuilder.append(key).append(",")
                        }
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                    val jsonObject = JSONObject()
                    jsonObject["type"] = currentIndex+1
                    jsonObject["content"] = binding.feedbackContentEdit.text.toString()
                    jsonObject["attachment"] = stringBuilder.toString()
                    jsonObject["device_type"] = "Android"
                    jsonObject["app_version"] = AppUtils.getAppVersionName()
                    jsonObject["log_file"] = logFileUploadKey
                    jsonObject["log_file_name"] = fileName

                    RetrofitCreator.create(LoginService::class.java)
                        .feedBackSubmit(jsonObject, SpUtils.accessToken)
                }

                success{
                    hideLoading()
                    showToast(R.string.feedback_success)
                    // On success the loading indicator set in uploadLogFile is cleared and the
                    // screen closes.
                    finish()
                }

                error {
                    hideLoading()
                    showToast(it)
                }
            }
        }
    }

    fun updateCurrentIndex(index:Int){
        for (btn in btnList){
            btn.alpha = 0.3f
        }
        // The index must be 0..3, because btnList holds exactly the four category buttons.
        btnList[index].alpha = 1.0f

    }

    fun uploadLogFile(){
        // The log file is looked up by today's date, e.g. "<date>.txt" in cacheDir, so only the
        // current day's log is sent.
        fileName = BleStringUtils.getCurrentDate("yyyy-MM-dd") + ".txt"
        val file = File(cacheDir.absolutePath, fileName)

        // Loading stays on across the whole chain and is hidden only by submit's result or by an
        // error path.
        showLoading()
        if (!file.exists()){
            submit()
            return
        }
        uploadMyFile(file.absolutePath)
    }

    fun uploadMyFile(absoluteFilePath:String){
        // Without a stored user, the upload is skipped and nothing further happens for this file.
        if (SpUtils.getUser() == null) return
        netRequest{
            val file = File(absoluteFilePath)

            val jsonObject = JSONObject()
            jsonObject["name"] = file.name

            request{
                RetrofitCreator.create(LoginService::class.java).uploadHeadImage(jsonObject, SpUtils.accessToken)
            }

            success{
                Log.d(TAG, "uploadMyFile: success="+it)
                val putUrl = it.putUrl
                val key = it.key

                // The ".txt" suffix alone decides whether the key is the log key or an image key,
                // so an image path ending in ".txt" would be stored as the log key.
                if (absoluteFilePath.endsWith(".txt")){
                    //upload log file
                    logFileUploadKey = key!!
                }else{
                    //upload image
                    imageUploadKeyList.add(key!!)
                }

                // Only the put URL and local path go to FileUploadUtils; the key was stored above,
                // before the transfer finishes.
                FileUploadUtils.upload(putUrl, absoluteFilePath)
            }

            error{
                showToast(it)
                hideLoading()
            }
        }

    }

}
