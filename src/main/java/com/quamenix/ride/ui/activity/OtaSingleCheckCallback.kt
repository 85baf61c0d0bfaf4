package com.quamenix.ride.ui.activity

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Clears the activity's callback, then resumes on success or cancels otherwise
internal class OtaSingleCheckCallback(
    private val activity: MainActivity,
    private val continuation: CancellableContinuation<Unit>
) : ((Boolean) -> Unit) {
    override fun invoke(accepted: Boolean) {
        // Cleared first, so the activity no longer holds this callback once the caller continues.
        activity.otaSingleCheckCallback = null
        // False cancels the suspended caller, which then gets a CancellationException.
        if (accepted) continuation.resume(Unit)
        else continuation.cancel()
    }
}
