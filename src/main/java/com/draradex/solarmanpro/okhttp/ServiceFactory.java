/*
 * Builds one Retrofit instance for the whole app and hands out typed API service proxies from it.
 * Every request passes through three interceptors and uses fixed timeouts. Bodies are converted
 * with fastjson, and calls are adapted for RxJava.
 */
package com.draradex.solarmanpro.okhttp;

import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.okhttp.adapter.IgenFastJsonConverterFactory;
import com.draradex.solarmanpro.okhttp.interceptor.AddTokenInterceptor;
import com.draradex.solarmanpro.okhttp.interceptor.IdentityInterceptor;
import com.draradex.solarmanpro.okhttp.interceptor.PreprocessInterceptor;
import com.draradex.solarmanpro.okhttp.service.AlertService;
import com.draradex.solarmanpro.okhttp.service.CommonService;
import com.draradex.solarmanpro.okhttp.service.DeviceService;
import com.draradex.solarmanpro.okhttp.service.LoginService;
import com.draradex.solarmanpro.okhttp.service.MessageService;
import com.draradex.solarmanpro.okhttp.service.OperationService;
import com.draradex.solarmanpro.okhttp.service.PlantService;
import com.draradex.solarmanpro.okhttp.service.ProductService;
import com.draradex.solarmanpro.okhttp.service.TagService;
import com.draradex.solarmanpro.okhttp.service.UserService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ServiceFactory {

    /**
     * Created during class initialization, so the base URL and client settings are fixed on first
     * use of any factory method.
     */
    private static ServiceFactory instance = new ServiceFactory();

    private Retrofit retrofit;

    private ServiceFactory() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // Resolved once here; a later change in what BaseUrlHelper returns does not reach this
        // Retrofit instance.
        String baseUrl = BaseUrlHelper.formatBaseUrl();

        // Application interceptors run in the order added for each outgoing request: identity,
        // then token, then preprocessing.
        okHttpBuilder.addInterceptor(new IdentityInterceptor(MyApplication.getAppContext()));
        okHttpBuilder.addInterceptor(new AddTokenInterceptor(MyApplication.getAppContext()));
        okHttpBuilder.addInterceptor(new PreprocessInterceptor());
        // 15 seconds to connect and 45 seconds for each read or write, given in milliseconds.
        okHttpBuilder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        okHttpBuilder.readTimeout(45 * 1000, TimeUnit.MILLISECONDS);
        okHttpBuilder.writeTimeout(45 * 1000, TimeUnit.MILLISECONDS);
        // The converter turns bodies into beans, and the RxJava adapter lets service methods
        // return Observable types.
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(IgenFastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public static LoginService instanceLoginService() {
        // Each call creates a new proxy, but every proxy shares the same Retrofit, client and
        // interceptors.
        return instance.retrofit.create(LoginService.class);
    }

    public static UserService instanceUserService() {
        return instance.retrofit.create(UserService.class);
    }

    public static PlantService instancePlantService() {
        return instance.retrofit.create(PlantService.class);
    }

    public static CommonService instanceCommonService() {
        return instance.retrofit.create(CommonService.class);
    }

    public static ProductService instanceProductService() {
        return instance.retrofit.create(ProductService.class);
    }

    public static DeviceService instanceDeviceService() {
        return instance.retrofit.create(DeviceService.class);
    }

    public static AlertService instanceAlertService() {
        return instance.retrofit.create(AlertService.class);
    }

    public static OperationService instanceOperationService() {
        return instance.retrofit.create(OperationService.class);
    }

    public static TagService instanceTagService() {
        return instance.retrofit.create(TagService.class);
    }

    public static MessageService instanceMessageService() {
        return instance.retrofit.create(MessageService.class);
    }

    public static final String BASE_URL = "https://api.pv-monitor.example/";

}
