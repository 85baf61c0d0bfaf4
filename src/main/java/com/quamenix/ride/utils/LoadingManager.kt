/*
 * Counts nested loading requests so one shared dialog stays up until every showLoading call is
 * matched by hideLoading. The first show builds the dialog from the given context, and the last
 * hide dismisses and clears it.
 */
package com.quamenix.ride.utils

import android.content.Context
import com.quamenix.ride.R
import com.quamenix.ride.ui.widget.LoadingDialog

//定义一个单例类来管理Dialog的显示和隐藏
object LoadingManager {
    private var loadingDialog: LoadingDialog? = null
    private var loadingCount = 0 //记录页面使用状态

    //展示dialog
    fun showLoading(context: Context) {
        if (loadingCount == 0) {
            loadingDialog =
                LoadingDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(context.getString(R.string.loading_dialog_default_tips))
                    .setCanceledOnTouchOutside(true)
                    .create()?.apply {
                        show()
                    }
        }
        loadingCount++
    }

    //隐藏dialog
    fun hideLoading() {
        // For example, two shows and one hide leave the count at 1 and the dialog stays up; extra
        // hides clamp the count back to 0.
        loadingCount--
        if (loadingCount <= 0) {
            //重置，防止出现异常，保错
            loadingCount = 0
            loadingDialog?.apply {
                if (isShowing) dismiss()
            }
            loadingDialog = null
        }
    }
}
