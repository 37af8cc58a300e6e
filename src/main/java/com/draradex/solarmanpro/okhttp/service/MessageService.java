/*
 * Declares Retrofit endpoints for messages: an unread count, categories, paged alert messages,
 * paged detail for one alert, and a POST that changes message state. All but the last are GETs,
 * and each returns an RxJava Observable that makes the call when subscribed.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.ReadMessageReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageDetailListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MessageListRetBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageService {
    String MESSAGE_PATH = "message-s/message";

    /**
     * The count arrives in the common string wrapper, not as a numeric field.
     */
    @GET(MESSAGE_PATH + "/unreaded/total")
    Observable<CommonStringRetBean> getUnreadMessageNum();

    @GET(MESSAGE_PATH + "/msg-category")
    Observable<MessageListRetBean> getMessageList(@Query("lan") String language);

    @GET(MESSAGE_PATH + "/msg-alert")
    Observable<AlertMessageListRetBean> getAlertMessageList(@Query("msgType") String msgType,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("lan") String language);

    /**
     * This call sends the language under the key language, not lan as its neighbours do, so the
     * two keys are not interchangeable.
     */
    @GET(MESSAGE_PATH + "/search/{alertId}")
    Observable<AlertMessageDetailListRetBean> getAlertMessageDetailList(@Path("alertId") String alertId,
                                                                        @Query("page") int page, @Query("size") int size,
                                                                        @Query("order.direction") String direction,
                                                                        @Query("order.property") String property,
                                                                        @Query("language") String language);

    /**
     * The reply is converted to BaseRetBean itself, with no subtype carrying extra data.
     */
    @Headers({"Content-Type: application/json"})
    @POST(MESSAGE_PATH + "/msg-change")
    Observable<BaseRetBean> readMessage(@Body ReadMessageReqBean readMessageReqBean);

}
