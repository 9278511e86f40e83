/*
 * Builds the app's single HTTP stack as a chain of singleton providers. Each provider takes the
 * previous one's result, so Hilt creates the logging interceptor, then the OkHttpClient, then
 * Retrofit, then ApiService, each only once. ApiService calls go through both interceptors and the
 * 20-second timeouts set here.
 */
package tw.selnevio.mazu.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tw.selnevio.mazu.android.BuildConfig
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.extension.okhttp.ApiInterceptor

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor() = HttpLoggingInterceptor().apply {
        // With level NONE the interceptor is installed but logs nothing. Raising the level here is
        // enough to see traffic.
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Application interceptors run in the order they are added, so the logger sees each request
     * before ApiInterceptor handles it. ApiInterceptor is created here directly, not injected.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor) = OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(ApiInterceptor())
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .build()

    /**
     * Relative paths in ApiService resolve against this base, which must end with "/". The system
     * property mazu.baseUrl, when set, replaces BuildConfig.BASE_URL (e.g. a local stand-in server).
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("mazu.baseUrl", BuildConfig.BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * retrofit.create returns a runtime proxy that implements each ApiService method as an HTTP
     * call through the client above.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
