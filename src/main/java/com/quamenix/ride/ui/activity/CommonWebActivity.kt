/*
 * Hosts a WebView that loads the url extra from the launching intent, shows its load progress and
 * page title, and hands certain link schemes to other apps. When the page asks for a file,
 * onShowFileChooser stores the page's callback in uploadCallback. takePhoto then checks camera and
 * storage permissions, asking through requestPhotoPermissions if needed, and opens a chooser of
 * image picker and camera under REQUEST_CODE. onActivityResult passes the picked or captured Uri
 * back through that callback and clears it. Camera, microphone and location requests from the page
 * are granted only when the requester's origin equals pageOrigin and the app holds the matching
 * runtime permissions.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityCommonWebBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.File
import java.util.Calendar
import java.util.Locale

class CommonWebActivity : BaseActivity() {
    lateinit var binding: ActivityCommonWebBinding
    /**
     * Content Uri given to the camera as its output file; onChooserResult falls back to it when
     * the camera returns no data Uri, and updatePhotos sends it to the media scanner.
     */
    private var imageUri: Uri? = null
    /**
     * Callback of the page's pending file request, set in onShowFileChooser; each path that
     * answers it sets it back to null afterwards.
     */
    private var uploadCallback: ValueCallback<Array<Uri>>? = null
    val SCHEME_SMS = "sms:"
    var FILECHOOSER_RESULTCODE: Int = 1008
    private val REQUEST_CODE = 1234
    /** scheme://host[:port] of the page this screen opened; only that origin is granted web permissions. */
    private var pageOrigin: String? = null

    /**
     * The storage permission depends on the API level, matching what takePhoto checks: from Q on
     * the list asks for MANAGE_EXTERNAL_STORAGE, before Q for READ and WRITE_EXTERNAL_STORAGE.
     * When all of them are granted, takePhoto is called again and its checks then pass.
     */
    private fun requestPhotoPermissions() {
        val list: MutableList<String> = ArrayList()
        list.add(Permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(Permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            list.add(Permission.READ_EXTERNAL_STORAGE)
            list.add(Permission.WRITE_EXTERNAL_STORAGE)
        }
        XXPermissions.with(this)
            .permission(list)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        takePhoto()
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // A refusal answers the page with null so its file input is released;
                    // uploadCallback was set in onShowFileChooser before takePhoto led here.
                    uploadCallback!!.onReceiveValue(null)
                    uploadCallback = null
                }
            })
    }

    /**
     * Answers the pending page request when the chooser started under REQUEST_CODE returns. A
     * picked image comes back as the intent's data Uri, while a camera capture that returns no
     * intent, or an intent with no data, falls back to imageUri. Any result other than RESULT_OK,
     * such as the user backing out, sends null.
     */
    private fun onChooserResult(resultCode: Int, data: Intent?) {
        if (RESULT_OK == resultCode) {
            // The scan broadcast goes out for every OK result, including picked images, and it
            // always uses imageUri rather than the returned Uri.
            updatePhotos()
            if (data != null) {
                val result = data.data
                if (result != null) {
                    uploadCallback!!.onReceiveValue(arrayOf(result))
                } else {
                    // The camera may return an empty intent; the photo is then at imageUri.
                    uploadCallback!!.onReceiveValue(arrayOf(imageUri!!))
                }
            } else {
                uploadCallback!!.onReceiveValue(arrayOf(imageUri!!))
            }
        } else {
            uploadCallback!!.onReceiveValue(null)
        }
        uploadCallback = null
    }

    private fun takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!XXPermissions.isGranted(this, Permission.CAMERA) || !XXPermissions.isGranted(
                    this,
                    Permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                requestPhotoPermissions()
                return
            }
        } else {
            if (!XXPermissions.isGranted(this, Permission.CAMERA) || !XXPermissions.isGranted(
                    this,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                requestPhotoPermissions()
                return
            }
        }
        // The photo is written to the Pictures folder under the external storage root, with a name
        // built from the current date and time in the pattern yyyyMMdd_hhmmss.
        val fileDir =
            Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator
        val fileName =
            "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg"
        val out = File(fileDir, fileName)
        // A content URI from the app's FileProvider (external-path in ps_file_paths); a file URI
        // may not leave the app.
        imageUri = FileProvider.getUriForFile(this, "$packageName.luckProvider", out)
        // The chooser's main intent picks an openable image, and EXTRA_INITIAL_INTENTS adds the
        // camera capture as one more choice; either choice returns to onActivityResult under
        // REQUEST_CODE.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // These flags let the camera app write the capture into the content Uri.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"
        val intentArray = arrayOf<Parcelable>(cameraIntent)
        val chooserIntent = Intent.createChooser(contentSelectionIntent, "选择操作")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        startActivityForResult(chooserIntent, REQUEST_CODE)
    }

    private fun updatePhotos() {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = imageUri
        sendBroadcast(intent)
    }

    override fun createContentView(): ViewGroup {
        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        val extras = intent.extras
        if (null != extras) {
            val title = extras.getString("title")
            val webUrl = extras.getString("url")
            binding.commonHead.tvTitle.text = title
            //允许js弹窗
            binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            //加载js
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.setSupportZoom(true)
            binding.webView.settings.builtInZoomControls = true
            binding.webView.settings.displayZoomControls = false

            //大概意思是将网页调整到适应webview的大小
            binding.webView.settings.useWideViewPort = true //将图片调整到适合WebView的大小
            binding.webView.settings.loadWithOverviewMode = true  //缩放至屏幕的大小
            //DomStorage是本地存储功能
            binding.webView.settings.domStorageEnabled = true
            //https页面不加载http内容
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            //获取焦点
            binding.webView.requestFocus(View.FOCUS_DOWN)
            binding.webView.isEnabled = true

            pageOrigin = originOf(Uri.parse(webUrl!!))
            binding.webView.loadUrl(webUrl)
            binding.webView.addJavascriptInterface(this, "android")
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the url itself; these schemes are
            // passed to whichever app handles ACTION_VIEW, and a missing handler is caught and
            // logged.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                //拦截地址
                if (url!!.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith(
                        SCHEME_SMS
                    ) || url.startsWith("geo:0,0?q=")
                ) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                // Urls with this authorize prefix are opened outside the WebView, in an external
                // app or browser.
                if (url.startsWith("https://open.weixin.qq.com/connect/oauth2/authorize")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }
                // Links in this custom scheme go to the app that registers it; if none can handle
                // it, the error is logged and the link is still consumed.
                if (url.startsWith("weixin://")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                // Every other url falls through to the default handling, so the WebView loads it
                // in place.
                return super.shouldOverrideUrlLoading(view, url)
            }

        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // At 100 the bar is hidden; any lower value shows it at that percent, so 40 shows the
            // bar at 40.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }

            // A page title that contains the fixed text checked here blanks the header; any other
            // title replaces the one taken from the intent.
            override fun onReceivedTitle(view: WebView, title: String) {
                if (title.contains("温州微公交")) {
                    binding.commonHead.tvTitle.text = ""
                } else {
                    binding.commonHead.tvTitle.text = title
                }
                super.onReceivedTitle(view, title)
            }

            // Returning true tells the WebView the answer comes later through uploadCallback.
            // fileChooserParams is not read, so the chooser offers only images or the camera,
            // whatever the page asked for.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                uploadCallback = filePathCallback
                takePhoto()
                return true
            }

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                // The alert is confirmed at once and no dialog is shown, so page script waiting on
                // alert() carries on.
                result.confirm()
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Pages of another origin than the one opened are denied.
                if (originOf(request.origin) != pageOrigin) {
                    request.deny()
                    return
                }
                // Only the first requested resource is looked at. Camera and microphone are
                // granted only after the matching runtime permissions are held, while protected
                // media ID and MIDI sysex are granted at once.
                val permission: String? = request.resources[0]
                when (permission) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> grantAfterAsking(
                        request, PermissionRequest.RESOURCE_VIDEO_CAPTURE, Permission.CAMERA
                    )

                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> grantAfterAsking(
                        request, PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                        Permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS
                    )

                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> request.grant(
                        arrayOf(
                            PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID
                        )
                    )

                    PermissionRequest.RESOURCE_MIDI_SYSEX -> request.grant(
                        arrayOf(
                            PermissionRequest.RESOURCE_MIDI_SYSEX
                        )
                    )
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                // The same origin rule as for camera and microphone applies here: other origins
                // are refused and the refusal is not retained.
                if (originOf(Uri.parse(origin)) != pageOrigin) {
                    callback.invoke(origin, false, false)
                    return
                }
                XXPermissions.with(this@CommonWebActivity)
                    .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) {
                                // Passing retain as false means the WebView does not remember the
                                // grant, so a later request from the page asks again.
                                callback.invoke(origin, true, false)
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            callback.invoke(origin, false, false)
                        }
                    })
            }
        }

    }


    private fun originOf(uri: Uri?): String = "${uri?.scheme}://${uri?.authority}"

    /** Grants the page [resource] once the app holds all of [permissions]; a refusal denies it. */
    private fun grantAfterAsking(request: PermissionRequest, resource: String, vararg permissions: String) {
        XXPermissions.with(this)
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        request.grant(arrayOf(resource))
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    request.deny()
                }
            })
    }

    /**
     * The right title works as a close button that ends the activity at once, while the back icon
     * goes through onBack and first steps back in the web history.
     */
    override fun initView() {
        binding.commonHead.tvRightTitle.visibility = View.VISIBLE
        binding.commonHead.tvRightTitle.text = getString(R.string.top_bar_right_close)
        binding.commonHead.ivBack.visibility = View.VISIBLE

        binding.commonHead.tvRightTitle.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Collects every clipData Uri and then the single data Uri; a cancel or an empty result
        // sends an empty array, not null.
        if (requestCode == FILECHOOSER_RESULTCODE) {

            if (null == uploadCallback) return
            var result: MutableList<Uri> = ArrayList()
            if (resultCode != RESULT_OK || data == null) {
                //取消时返回空数组
            } else {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        result.add(item.uri)
                    }
                }
                if (dataString != null) result.add(Uri.parse(dataString))

            }
            uploadCallback!!.onReceiveValue(result.toTypedArray())
            uploadCallback = null
        } else if (requestCode == REQUEST_CODE) {
            // A REQUEST_CODE result with no pending page callback only shows a toast.
            if (uploadCallback != null) {
                onChooserResult(resultCode, data)
            } else {
                Toast.makeText(this, "System Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBack(v: View) {
        goBackOrFinish()
    }

    /**
     * Back moves through the WebView's history and leaves the screen only when there is no earlier
     * page.
     */
    fun goBackOrFinish() {
        // 判断webview是否可以后退
        if (binding.webView.canGoBack()) {
            // webview后退
            binding.webView.goBack()
        } else {
            finish()
        }
    }

}
