package com.zenrabex.magnify.callbacks;

public class ServiceFactory {
    /**
     * Builds a new service on every call. ApiRepository calls it once per instance.
     */
    public static ApiService createService(){
        return new c.l.a_2()
                .a(c.a.a.e.a())
                .a(c.b.a.a_2.a())
                .a("https://api.photoservice.example").a().a(ApiService.class);
    }
}
