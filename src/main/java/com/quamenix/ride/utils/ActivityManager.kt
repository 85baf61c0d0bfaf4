package com.quamenix.ride.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Stack of the app's live activities, oldest first. AnandaApp registers it as the activity
 * lifecycle callbacks, so every activity is added on create and removed on destroy.
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    companion object {
        private val sInstance by lazy { ActivityManager() }

        fun getInstance(): ActivityManager = sInstance
    }

    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAllActivities() {
        // A copy is walked, as finishing may remove entries through onActivityDestroyed.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
