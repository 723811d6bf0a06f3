package com.torvenix.pellanix.basecommons.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.lidroid.xutils.db.annotation.Transient
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instance of one domain. All domains share one OkHttp client.
 */
object RetrofitFactory {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor())
            .build()
    }

    /**
     * Fields marked @Transient are the download records' runtime handles (running tasks and their
     * handlers), not answer data: they are neither read from nor written to JSON.
     */
    private val skipTransient = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Transient::class.java) != null

        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }

    /**
     * baseUrl must end with "/": the interfaces' paths have no leading slash and are joined under it.
     */
    fun factory(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setExclusionStrategies(skipTransient).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}
