/*
 * Supplies a base activity that builds its screen from subclass hooks and wraps network requests,
 * file uploads and file downloads in coroutines tied to the activity's lifecycle. onCreate sets
 * the content view, edge-to-edge layout and bar styling, then calls initView and initData in that
 * order. netRequest and upLoadFile let a caller configure an action, run it, and route the result
 * code: "0" goes to success, codes found in ErrorResult's map get their mapped message, and
 * "10002" opens one shared dialog. Confirming that dialog clears stored login data and returns to
 * the email login screen. currentActivity, set in onResume, decides whether the dialog may appear.
 */
package com.quamenix.ride.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.bean.UpLoadFileBean
import com.quamenix.ride.http.RequestAction
import com.quamenix.ride.http.UpLoadFileAction
import com.quamenix.ride.ui.activity.EmailLoginActivity
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.ErrorResult
import com.quamenix.ride.utils.LoadingManager
import com.quamenix.ride.utils.LogUtil
import com.quamenix.ride.utils.SpUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.onesignal.OneSignal
import com.hjq.toast.Toaster
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        // token 失效弹窗是否正在显示，所有页面共享
        var isShowingTokenLossDialog: Boolean = false
    }

    var TAG = "BaseActivity"

    override fun onResume() {
        super.onResume()
        // Records the simple class name of the resumed subclass; netRequest and
        // showTokenLossDialog compare it with "LaunchActivity", and it stays empty until the first
        // onResume.
        currentActivity = javaClass.simpleName
    }

    var currentActivity = ""

    abstract fun createContentView(): ViewGroup

    abstract fun initView()

    abstract fun initData()


    var tokenLossDialog: CommonDialog? = null
    /**
     * Holds only the most recent netRequest job, which onDestroy cancels; downLoadFile returns its
     * own job instead, and upLoadFile keeps none.
     */
    var job: Job? = null

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with MultiLanguages before any view is inflated, so resources
        // resolve through the wrapped context.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())

        // Edge-to-edge is enabled first, then ImmersionBar makes the status bar transparent with
        // dark icons; init() applies the collected settings, so it comes last in the block.
        enableEdgeToEdge()
        // 设置状态栏颜色和文字颜色
        ImmersionBar.with(this, false).apply { //初始化
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(R.color.translate)
            navigationBarDarkIcon(true)
            init()
        }
        // Both hooks run after the content view and bar styling are set, so initView can look up
        // views and initData can rely on them.
        initView()
        initData()
    }

    fun isVisibleActivity(): Boolean {
        return !isDestroyed && !this.isFinishing
    }

    private fun isPhoneDevice(): Boolean {
        val config = resources.configuration
        // smallestScreenWidthDp does not change with rotation, so a phone held in landscape still
        // counts as a phone.
        val widthDp = config.smallestScreenWidthDp


        // 小于600dp为手机
        return widthDp < 600;
    }

    /**
     * 打开新的Activity
     */
    open fun openActivity(toActivity: Class<*>?) {
        val intent = Intent(this, toActivity)
        startActivity(intent)
    }

    open fun openActivity(toActivity: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, toActivity)
        // The bundle must not be null; a null bundle throws NullPointerException here.
        intent.putExtras(bundle!!)

        startActivity(intent)
    }

    open fun openActivity(toActivity: Class<*>?, reqCode: Int) {
        val intent = Intent(this, toActivity)
        // The result comes back through onActivityResult with the same reqCode.
        startActivityForResult(intent, reqCode)
    }

    open fun onBack(v: View) {
        closeActivity()
    }

    open fun closeActivity() {
        finish()
    }

    open fun closeActivity(intent: Intent?) {
        // Sends RESULT_OK with the given intent, which may be null, to the activity that started
        // this one for a result.
        setResult(RESULT_OK, intent)
        finish()
    }

    fun showLoading() {
        LoadingManager.showLoading(this)
    }

    fun hideLoading() {
        LoadingManager.hideLoading()
    }

    fun showToast(msg: String) {
        // Toaster is set up with the application context on first use, so toasts work even if no
        // earlier setup ran.
        if (!Toaster.isInit()) {
            Toaster.init(AnandaApp.application)
        }
        Toaster.show(msg)
    }

    fun showToast(msg: Int) {
        if (!Toaster.isInit()) {
            Toaster.init(AnandaApp.application)
        }
        Toaster.show(msg)
    }

    /**
     * 封装请求代码,请求成功调用success
     */
    fun <T> AppCompatActivity.netRequest(
        block: RequestAction<T>.() -> Unit
    ) {
        // The block sets the callbacks on a fresh RequestAction before anything runs, so start,
        // request, success, error and finish are read only after the caller configured them.
        val requestAction = RequestAction<T>()
        block.invoke(requestAction)
        // lifecycleScope launches on the main thread by default, so every callback runs there, and
        // the coroutine is cancelled when the receiver activity is destroyed.
        job = this.lifecycleScope.launch {
            try {
                requestAction.start?.invoke()
                val result = requestAction.request?.invoke()
                LogUtil.e("请求结果$result")
                // "0" is the only success code; success receives the data, which may be null.
                if ("0" == result?.code) {
                    requestAction.success?.invoke(result?.data)
                } else {
                    // For other codes the ErrorResult map supplies the message when it holds the
                    // code, otherwise the server's own message is passed on; errorWithErrorCode
                    // fires before error, so a caller setting both gets two callbacks.
                    if (ErrorResult.mErrorResult!!.containsKey(result!!.code)) {
                        var errMsg = ErrorResult.mErrorResult!!.get(result.code).toString()
                        // On LaunchActivity, code "10002" reaches the caller only through error,
                        // because showTokenLossDialog returns early on that screen; elsewhere the
                        // dialog appears and no error callback runs.
                        if ("10002" == result.code) {
                            if ("LaunchActivity" == currentActivity) {
                                requestAction.error?.invoke(errMsg)
                            }
                            showTokenLossDialog(errMsg)
                        } else {
                            requestAction.errorWithErrorCode?.invoke(errMsg, result.code)
                            requestAction.error?.invoke(errMsg)
                        }
                    } else {
                        requestAction.errorWithErrorCode?.invoke(result.message, result.code)
                        requestAction.error?.invoke(result.message)
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception reaches error as the tip from getErrorTipContent;
                // errorWithErrorCode is not called on this path.
                requestAction.error?.invoke(getErrorTipContent(e))
            } finally {
                // finish runs after success, error or an exception alike, so it pairs with start.
                requestAction.finish?.invoke()
            }
        }
    }


    private val SERVER_ERROR = "HTTP 500 Internal Server Error"
    private val HTTP_ERROR_TIP = "The server or network connection is incorrect"

    fun getErrorTipContent(ex: Throwable): String {
        var errorTipContent: String
        // Connection failures, unknown hosts, timeouts and an exception whose message is exactly
        // SERVER_ERROR all yield HTTP_ERROR_TIP; any other exception yields its own message, e.g.
        // IllegalStateException("bad") gives "bad".
        if ((ex is ConnectException)
            || (ex is UnknownHostException)
            || (ex is SocketTimeoutException)
            || (SERVER_ERROR == ex.message.toString())
        ) {
            errorTipContent = HTTP_ERROR_TIP
        } else {
            errorTipContent = ex.message.toString()
        }
        return errorTipContent
    }

    /**
     * 复制流，每次写入后回调已复制的字节数
     */
    private fun copyTo(
        inputStream: InputStream, out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE,
        progress: (Long) -> Unit
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = inputStream.read(buffer)
        // Loops until read returns -1; progress gets the running total once per chunk written,
        // e.g. chunks of 8192 and 1808 bytes report 8192, then 10000.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = inputStream.read(buffer)
            progress(bytesCopied)
        }
        return bytesCopied
    }

    /**
     * 文件下载
     * downLoadUrl 下载文件的链接地址
     * dirPath 文件下载到手机的保存路径
     * fileName 文件保存在手机中的名称
     */
    fun AppCompatActivity.downLoadFile(
        downLoadUrl: String,
        dirPath: String,
        fileName: String,
        progress: ((progress: Int) -> Unit)?,
        success: (File) -> Unit,
        failed: (String) -> Unit
    ): Job {
        // Runs on Dispatchers.IO in the receiver's lifecycleScope; the caller can cancel the
        // returned Job, and destroying that activity cancels it too.
        return this.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fileDir = File(dirPath)
                if (!fileDir.exists()) { //目录不存在，则创建目录
                    fileDir.mkdirs()
                }
                val outputFile = File(fileDir, fileName) //下载后的文件
                val request = Request.Builder()
                    .url(downLoadUrl)
                    .get()
                    .build()
                // A new client with default settings is built for each download.
                val okHttpClient = OkHttpClient.Builder().build()
                val call = okHttpClient.newCall(request)
                // execute blocks until the response headers arrive, which is why the coroutine
                // runs on IO.
                val response = call.execute()
                if (response.isSuccessful) {
                    // The body (and with it the connection) and the file are closed when the copy
                    // ends or fails.
                    response.body?.use { responseBody ->
                        //获取流
                        val total = responseBody.contentLength().toDouble()
                        // Callbacks run on Dispatchers.IO, not the main thread. Progress is bytes
                        // copied over Content-Length as a whole percent, e.g. 500 of 2000 bytes
                        // gives 25. OkHttp reports -1 when the length is unknown, and then no
                        // progress is reported.
                        FileOutputStream(outputFile).use { out ->
                            copyTo(responseBody.byteStream(), out, progress = {
                                val percent = (it / total) * 100
                                if (total > 0) progress?.invoke(percent.toInt())
                            })
                        }
                        success(outputFile)
                    } ?: run {
                        failed("response body is null")
                    }
                } else {
                    // The body of an unsuccessful response is never read, so the response is
                    // closed here; failed gets the response's toString.
                    response.close()
                    failed("download failed：$response")
                }
            } catch (e: java.lang.Exception) {
                // A file cut off mid-copy is removed, so it is never taken for a whole download.
                File(dirPath, fileName).delete()
                failed("download failed：${getErrorTipContent(e)}")
            }
        }
    }

    fun isLogin(): Boolean {
        // False when the flag was never saved or after the token loss dialog's confirm removed it.
        return SpUtils.getBoolean(Constants.Local.IS_LOGIN, false)
    }

    /**
     * 封装文件上传代码,请求成功调用success
     */
    fun <T> AppCompatActivity.upLoadFile(
        block: UpLoadFileAction<T>.() -> Unit,
        params: HashMap<String, String>?,
        fileData: UpLoadFileBean?
    ) {
        // Unlike netRequest, init receives params and fileData before start runs, and request is
        // invoked directly rather than through a null-safe call.
        val requestAction = UpLoadFileAction<T>()
        block.invoke(requestAction)
        // The job of this launch is not stored, so onDestroy does not cancel it itself;
        // lifecycleScope still cancels it when the activity is destroyed.
        this.lifecycleScope.launch {
            try {
                requestAction.init(params, fileData)
                requestAction.start?.invoke()
                val result = requestAction.request.invoke()
                LogUtil.e("文件上传", result.toString())
                if ("0" == result.code) {
                    requestAction.success?.invoke(result.data)
                } else {
                    if (ErrorResult.mErrorResult!!.containsKey(result.code)) {
                        var errMsg = ErrorResult.mErrorResult!!.get(result.code).toString()
                        // Code "10002" goes only to the dialog here, with no LaunchActivity
                        // branch, so no error callback runs for it.
                        if ("10002" == result.code) {
                            showTokenLossDialog(errMsg)
                        } else {
                            requestAction.error?.invoke(errMsg)
                        }
                    } else {
                        requestAction.error?.invoke(result.message)
                    }
                }
            } catch (e: java.lang.Exception) {
                LogUtil.e("文件上传error", getErrorTipContent(e))
                requestAction.error?.invoke(getErrorTipContent(e))
            } finally {
                requestAction.finish?.invoke()
            }
        }
    }

    /**
     * 登录: 登录信息 token 失效被挤
     */
    fun showTokenLossDialog(errMsg: String) {
        // Three guards in order: this activity's dialog is already showing, any activity's dialog
        // is showing, or the current screen is LaunchActivity.
        if (null != tokenLossDialog && tokenLossDialog?.isShowing == true) {
            return
        }
        // The flag lives in the companion object, so one dialog at most is shown across all
        // activities. onConfirm, onCancel or destroying the activity that shows it clears it.
        if (isShowingTokenLossDialog) {
            return
        }
        if ("LaunchActivity" == currentActivity) {
            return
        }

        // Created once per activity and reused on later calls.
        if (tokenLossDialog == null) {
            tokenLossDialog = CommonDialog(this)
        }
        isShowingTokenLossDialog = true
        tokenLossDialog?.show()
        tokenLossDialog?.setMessage(errMsg)
        tokenLossDialog?.setCanceledOnTouchOutside(false)
        // Not cancelable and with no cancel button, so the user leaves the dialog only through
        // confirm.
        tokenLossDialog?.setCancelable(false)
        tokenLossDialog?.isShowCancel(false)
        tokenLossDialog?.setConfirmListener(object : CommonDialog.CommonDialogConfirmListener {
            override fun onCancel() {
                isShowingTokenLossDialog = false
            }

            override fun onConfirm() {
                tokenLossDialog?.dismiss()
                isShowingTokenLossDialog = false
                // Confirm logs out of OneSignal when it is initialized, removes four stored keys,
                // finishes every activity ActivityManager tracks, then opens EmailLoginActivity
                // from this context.
                if (OneSignal.isInitialized) {
                    OneSignal.logout()
                }
                SpUtils.remove(Constants.Local.IS_LOGIN)
                SpUtils.remove(Constants.Local.USER_BEAN)
                SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
                SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)
                ActivityManager.getInstance().finishAllActivities()
                openActivity(EmailLoginActivity::class.java)
            }
        })

    }

    /**
     * 是否返回键拦截
     * @param isEnable 是否可用
     * @param callback 返回事件回调
     */
    fun AppCompatActivity.onBackPressed(isEnable: Boolean, callback: () -> Unit) {
        // Registered with this activity as lifecycle owner, so the callback is removed when it is
        // destroyed; with isEnable false it is registered but not called.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(isEnable) {
                override fun handleOnBackPressed() {
                    callback()
                }
            }
        )
    }


    override fun onDestroy() {
        // Cancels the last netRequest job, and if this activity's dialog is still up, dismisses it
        // and clears the shared flag so another activity can show it again.
        job?.cancel()
        if (tokenLossDialog != null && tokenLossDialog!!.isShowing) {
            tokenLossDialog?.dismiss()
            isShowingTokenLossDialog = false
        }
        super.onDestroy()
    }

}
