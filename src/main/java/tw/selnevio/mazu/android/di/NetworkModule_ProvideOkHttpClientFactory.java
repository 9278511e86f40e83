/*
 * Middle link of the network chain: it takes the HttpLoggingInterceptor supplied by the
 * interceptor factory and produces the OkHttpClient that the Retrofit factory consumes. get
 * resolves the interceptor from its provider and forwards it to the static provideOkHttpClient.
 * That method delegates to NetworkModule.INSTANCE.
 */
package tw.selnevio.mazu.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies OkHttpClient from NetworkModule's provider method, with the logging interceptor it is given.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is asked afresh on every get, and a new module call follows each
    // time.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor));
  }
}
