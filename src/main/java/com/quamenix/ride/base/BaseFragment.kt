/*
 * Provides the common base for app fragments: after the view is created it calls initView and then
 * initData, and it offers helpers for network calls, toasts, loading, login checks and file
 * downloads. netRequest runs a RequestAction's callbacks in the fragment's lifecycle scope.
 * Response codes are routed to success, to mapped error text, or to a token-loss dialog. That
 * dialog is guarded by a static flag on BaseActivity, so it shows only when no other screen has
 * one open. Confirming it clears stored login data, finishes all activities and opens the email
 * login screen. Downloads run on the IO dispatcher and report progress as a percentage.
 */
package com.quamenix.ride.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.http.RequestAction
import com.quamenix.ride.ui.activity.EmailLoginActivity
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.ErrorResult
import com.quamenix.ride.utils.LoadingManager
import com.quamenix.ride.utils.LogUtil
import com.quamenix.ride.utils.SpUtils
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

abstract class BaseFragment : Fragment() {

    var TAG = "BaseFragment"

    abstract fun initView()

    abstract fun initData()

    private lateinit var mContext: Context

    var tokenLossDialog: CommonDialog? = null

    /**
     * Only an exception message exactly equal to this text is swapped for the generic network tip
     * in getErrorTipContent.
     */
    private val SERVER_ERROR = "HTTP 500 Internal Server Error"
    private val HTTP_ERROR_TIP = "The server or network connection is incorrect"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so data loading in initData can rely on views already being set up.
        initView()
        initData()
    }

    var job: Job? = null
    /**
     * Applies the block to a fresh RequestAction, then runs it in the receiver fragment's
     * lifecycleScope. The order is start, then request, then success or an error callback, and
     * finish always runs last.
     */
    fun <T> Fragment.netRequest(block: RequestAction<T>.() -> Unit) {
        RequestAction<T>().apply(block).also {
            lifecycleScope.launch {
                try {
                    it.start?.invoke()
                    val resp = it.request?.invoke()
                    LogUtil.e("请求结果$resp")
                    // Only the code "0" counts as success, and it passes the response's data to
                    // success.
                    if ("0" == resp?.code) it.success?.invoke(resp?.data)
                    else{
                        // Codes found in ErrorResult get its text instead of the server message.
                        // For example, code "10002" shows the token-loss dialog, and neither error
                        // callback runs. A code not in the map passes resp.message along with the
                        // code.
                        if (ErrorResult.mErrorResult!!.containsKey(resp!!.code)){
                            val errMsg = ErrorResult.mErrorResult!![resp.code].toString()
                            if ("10002" == resp.code){
                                showTokenLossDialog(errMsg)
                            } else {
                                it.errorWithErrorCode?.invoke(errMsg, resp.code)
                                it.error?.invoke(errMsg)
                            }
                        }else{
                            it.errorWithErrorCode?.invoke(resp.message, resp.code)
                            it.error?.invoke(resp.message)
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception reaches only error, not errorWithErrorCode. A null
                    // response also ends up here, because resp!! throws.
                    it.error?.invoke(getErrorTipContent(e))
                } finally {
                    // Runs after either outcome, so work started in start, such as a loading view,
                    // can be undone here.
                    it.finish?.invoke()
                }
            }
        }
    }

    override fun onDestroy() {
        job?.cancel()
        // A token-loss dialog still showing goes with the fragment, and another one may show.
        if (tokenLossDialog?.isShowing == true) {
            tokenLossDialog?.dismiss()
            // Clears the shared flag so that another screen may show its own token-loss dialog.
            BaseActivity.isShowingTokenLossDialog = false
        }
        super.onDestroy()
    }

    /**
     * 打开一个Activity
     */
    open fun openActivity(toActivity: Class<*>?) {
        val intent = Intent(requireContext(), toActivity)
        startActivity(intent)
    }

    /**
     * 携带Bundle数据打开Activity
     */
    open fun openActivity(toActivity: Class<*>?, bundle: Bundle?) {
        val intent = Intent(requireContext(), toActivity)
        // A null bundle throws here rather than opening the activity without extras.
        intent.putExtras(bundle!!)
        startActivity(intent)
    }

    fun showTokenLossDialog(errMsg: String) {
        // Returns early if this fragment's own dialog is showing, or if any screen has set the
        // shared flag.
        if (tokenLossDialog !== null) {
            if (tokenLossDialog!!.isShowing) {
                return
            }
        }
        //token失效，需要重新登录
        if (BaseActivity.isShowingTokenLossDialog) return
        if (null == tokenLossDialog) {
            tokenLossDialog = CommonDialog(requireContext())
        }

        // The flag is set before showing, and it is cleared on cancel, on confirm or in onDestroy.
        BaseActivity.isShowingTokenLossDialog = true
        tokenLossDialog?.show()
        tokenLossDialog?.setMessage(errMsg)
        tokenLossDialog?.setCanceledOnTouchOutside(false)
        // The dialog cannot be dismissed by touch or back, so the user has to confirm.
        tokenLossDialog?.setCancelable(false)
        tokenLossDialog?.isShowCancel(false)
        tokenLossDialog?.setConfirmListener(object : CommonDialog.CommonDialogConfirmListener {
            override fun onCancel() {
                BaseActivity.isShowingTokenLossDialog = false
            }

            // Logs out of OneSignal only when it is initialized. Then it removes the four stored
            // login and ride keys, finishes every tracked activity and starts the login screen.
            override fun onConfirm() {
                tokenLossDialog?.dismiss()
                BaseActivity.isShowingTokenLossDialog = false
                if (OneSignal.isInitialized){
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
     * Toast提示消息
     */
    fun showToast(msg: String) {
        // Initializes Toaster lazily with the application, so a toast works even if nothing
        // initialized it earlier.
        if (!Toaster.isInit()) {
            Toaster.init(AnandaApp.application)
        }
        Toaster.show(msg)
    }

    /**
     * Toast提示消息
     */
    fun showToast(msg: Int) {
        if (!Toaster.isInit()) {
            Toaster.init(AnandaApp.application)
        }
        Toaster.show(msg)
    }

    /**
     * 显示进度条
     */
    fun showLoading() {
        LoadingManager.showLoading(requireContext())
    }

    /**
     * 隐藏进度条
     */
    fun hideLoading() {
        LoadingManager.hideLoading()
    }

    /**
     * 判断是否登录
     */
    fun isLogin(): Boolean {
        return SpUtils.getBoolean(Constants.Local.IS_LOGIN, false)
    }

    /**
     * 是否Activity
     */
    fun isVisibleActivity(): Boolean {
        // requireActivity throws if the fragment is not attached.
        val activity = requireActivity()
        return !activity.isDestroyed && !activity.isFinishing
    }

    /**
     * Connect, unknown-host and timeout failures, or the exact server-error message, give the
     * generic tip. Any other exception gives its message, and a null message becomes the text
     * "null".
     */
    fun getErrorTipContent(ex: Throwable): String {
        return if (ex is ConnectException || ex is UnknownHostException || ex is SocketTimeoutException
            || SERVER_ERROR == ex.message.toString()
        ) {
            HTTP_ERROR_TIP
        } else {
            ex.message.toString()
        }
    }

    /**
     * Reports the running total after each chunk is written. For example, 10240 bytes with an
     * 8192-byte buffer call progress with 8192 and then 10240, and the total is returned.
     */
    private fun InputStream.copyTo(
        out: OutputStream,
        bufferSize: Int = DEFAULT_BUFFER_SIZE,
        progress: (Long) -> Unit
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
            progress(bytesCopied)
        }
        return bytesCopied
    }

    /**
     * Runs on Dispatchers.IO in the receiver's lifecycleScope, so progress, success and failed are
     * invoked off the main thread. Callers that touch views must switch threads themselves.
     */
    fun Fragment.downLoadFile(
        downLoadUrl: String,
        dirPath: String,
        fileName: String,
        progress: ((Int) -> Unit)?,
        success: (File) -> Unit,
        failed: (String) -> Unit
    ) =
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                //手动创建一个存储文件夹 和文件
                val dir = File(dirPath)
                if (!dir.exists()) dir.mkdirs()
                val outputFile = File(dir, fileName)

                val request = Request.Builder().url(downLoadUrl).get().build()
                // execute blocks until the response arrives, which the IO dispatcher allows. Each
                // call builds its own OkHttpClient.
                val response = OkHttpClient.Builder().build().newCall(request).execute()
                if (response.isSuccessful) {
                    // The body (with its stream and connection) and the file are closed when the
                    // copy ends or fails.
                    response.body?.use { body ->
                        val allLen = body.contentLength()
                        //将响应流转换成需要写入的输入流
                        val input = body.byteStream()
                        //将输入流转成输出流写入文件
                        FileOutputStream(outputFile).use { output ->
                            input.copyTo(output) { currentLen ->
                                // An unknown length (-1) reports no progress.
                                if (allLen > 0) progress?.invoke(((currentLen / allLen.toDouble()) * 100).toInt())
                            }
                        }
                        // The file stream is already closed here, so success receives a fully
                        // written file.
                        success(outputFile)
                    } ?: kotlin.run {
                        failed("response body is null")
                    }
                } else {
                    // Closing the unsuccessful response releases its connection before failed is
                    // reported.
                    response.close()
                    failed("download failed：${response}")
                }
            } catch (e: Exception) {
                // A file cut off mid-copy is removed, so it is never taken for a whole download.
                File(dirPath, fileName).delete()
                failed("download failed：${getErrorTipContent(e)}")
            }
        }
}
