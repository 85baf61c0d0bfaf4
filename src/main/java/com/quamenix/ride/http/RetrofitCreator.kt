/*
 * Builds one shared OkHttp client and one Retrofit instance, and creates the service interfaces on
 * them. Every request passes through the logging interceptor and the DnsResolver, with 10-second
 * connect, read and write timeouts. Bodies are converted with the singleton Gson.
 */
package com.quamenix.ride.http

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.utils.DnsResolver
import com.hjq.gson.factory.GsonFactory
import interceptor.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitCreator {
    /**
     * Read once, when the object is first used. A set system property overrides the default, and
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    val BASE_URL = System.getProperty("ride.api.url", "https://api.example/")

    val client = OkHttpClient.Builder()
        .connectTimeout(10000, TimeUnit.MILLISECONDS)
        .readTimeout(10000, TimeUnit.MILLISECONDS)
        .writeTimeout(10000, TimeUnit.MILLISECONDS)
        .addInterceptor(LogInterceptor("HttpTool"))
        .dns(DnsResolver())
        .build()

    val retrofit = Retrofit.Builder().baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
        .client(client)
        .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    fun reqData(data: JSONObject, url: String? = null): JSONObject {
        return JSONObject()
    }
}
