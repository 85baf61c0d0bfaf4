/*
 * Holds one upload result; both fields are nullable and can be reassigned.
 */
package com.quamenix.ride.bean

data class UploadImageResultBean(
    /**上传的url*/
    var putUrl: String?,
    /**文件key*/
    var key: String?
)
