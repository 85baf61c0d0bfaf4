/*
 * Holds one version entry with its id, platform, version string and integer approval status.
 */
package com.quamenix.ride.bean

data class VersionBean(
    var approval_status: Int,
    var id: Int,
    var platform: String,
    var version: String
)
