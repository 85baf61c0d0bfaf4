package com.quamenix.ride.utils

import android.os.Parcelable
import com.quamenix.ride.Constants
import com.quamenix.ride.bean.UserBean
import com.tencent.mmkv.MMKV

/**
 * Key/value store over MMKV (AnandaApp initialises MMKV before first use). Keys are the
 * Constants.Local names, e.g. IS_LOGIN, USER_BEAN, BIND_DEVICE_INFO.
 */
object SpUtils {
    val kv: MMKV by lazy { MMKV.defaultMMKV()!! }

    /**
     * Stores a Boolean, String or Parcelable; null removes the key.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> kv.removeValueForKey(key)
            is Boolean -> kv.encode(key, value)
            is String -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            else -> throw IllegalArgumentException("Cannot store ${value.javaClass.name} under $key")
        }
    }

    fun getBoolean(key: String, default: Boolean): Boolean = kv.decodeBool(key, default)

    fun getString(key: String): String? = kv.decodeString(key)

    fun getString(key: String, default: String): String = kv.decodeString(key, default) ?: default

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }

    fun getUser(): UserBean? = kv.decodeParcelable(Constants.Local.USER_BEAN, UserBean::class.java)

    fun setUser(user: UserBean) {
        kv.encode(Constants.Local.USER_BEAN, user)
    }

    /**
     * The whole Authorization header value for the stored user, "Bearer <token>"; "" without one.
     */
    val accessToken: String
        get() = getUser()?.accessToken?.let { "Bearer $it" } ?: ""
}
