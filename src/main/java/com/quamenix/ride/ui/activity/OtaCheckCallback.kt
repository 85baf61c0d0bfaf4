package com.quamenix.ride.ui.activity

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Clears the activity's callback, then resumes on success or cancels otherwise
internal class OtaCheckCallback(
    private val activity: MainActivity,
    private val continuation: CancellableContinuation<Unit>
) : ((Boolean) -> Unit) {
    override fun invoke(accepted: Boolean) {
        // Cleared before resuming, so the activity keeps no reference to a spent continuation.
        activity.otaCheckCallback = null
        // A false result cancels the waiting coroutine instead of resuming it.
        if (accepted) continuation.resume(Unit)
        else continuation.cancel()
    }
}
