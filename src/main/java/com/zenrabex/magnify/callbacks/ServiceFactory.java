package com.zenrabex.magnify.callbacks;

/**
 * Builds the ApiService client with RxJava call adapting and Gson JSON parsing. The base URL comes
 * from the magnify.api.url system property, with a built-in default when the property is unset.
 */
public class ServiceFactory {
    public static ApiService createService(){
        return new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(System.getProperty("magnify.api.url", "https://api.photoservice.example")).build().create(ApiService.class);
    }
}
