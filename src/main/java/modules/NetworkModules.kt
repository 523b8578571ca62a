/*
 * Hilt providers for the network stack. The logging interceptor feeds the OkHttp client, the
 * client feeds Retrofit, and Retrofit builds ApiService. Each of these is a singleton.
 */
package modules

import android.content.Context
import api.ApiService
import app.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {
    /**
     * Built with its default level, which logs nothing until a level is set.
     */
    @Provides @Singleton @JvmStatic
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()
}

@Module
@InstallIn(SingletonComponent::class)
object HttpClientModule {
    /**
     * Interceptors run in the order they are added, so the logging one sees each request after
     * AuthInterceptor has added its header.
     */
    @Provides @Singleton @JvmStatic
    fun provideHttpClient(authInterceptor: AuthInterceptor, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
}

/**
 * Retrofit's baseUrl throws unless the URL's path ends in "/"; Gson converts JSON bodies to and
 * from ApiService's types.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    // The server address is the setting api_base_url (res/values/config.xml).
    @Provides @Singleton @JvmStatic
    fun provideRetrofit(@ApplicationContext context: Context, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}

@Module
@InstallIn(SingletonComponent::class)
object ApiServiceModule {
    /**
     * Retrofit generates an implementation of the ApiService interface.
     */
    @Provides @Singleton @JvmStatic
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
