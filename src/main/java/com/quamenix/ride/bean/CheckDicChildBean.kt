/*
 * Bundles a title, description and solution string into one Parcelable value that can travel
 * inside Android Intents or Bundles.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckDicChildBean(var childTitle: String, var childDesc: String, var childSolution:String) : Parcelable
