/*
 * Declares the Retrofit endpoints for listing, creating, editing and batch-deleting tags; each
 * returns an RxJava Observable that carries the decoded reply bean. The three list methods hit one
 * URL and differ only in which filters go into the query string, while the write methods build on
 * TAG_PATH.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.AddTagReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TagListRetBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TagService {
    /**
     * A compile-time constant, so it can be concatenated inside the annotation values below;
     * interface fields are implicitly public static final.
     */
    String TAG_PATH = "tag-s/tag";

    @GET("tag-s/tag/list")
    Observable<TagListRetBean> getTagList(@Query("keyword") String keyword,
                                          @Query("objectType") int objectType,
                                          @Query("order.direction") String orderDirection,
                                          @Query("order.property") String orderProperty,
                                          @Query("page")int page,
                                          @Query("size")int size);

    /**
     * Same endpoint as getTagList but without objectType, since an int query value is always sent
     * and cannot be dropped by passing null.
     */
    @GET("tag-s/tag/list")
    Observable<TagListRetBean> getTagListByKey(@Query("keyword") String keyword,
                                          @Query("order.direction") String orderDirection,
                                          @Query("order.property") String orderProperty,
                                          @Query("page")int page,
                                          @Query("size")int size);

    /**
     * Leaves out keyword so the list is filtered by object type alone; a null String query value
     * would otherwise be omitted anyway.
     */
    @GET("tag-s/tag/list")
    Observable<TagListRetBean> getTagListByType(@Query("objectType") int objectType,
                                          @Query("order.direction") String orderDirection,
                                          @Query("order.property") String orderProperty,
                                          @Query("page")int page,
                                          @Query("size")int size);

    @Headers("Content-Type: application/json")
    @POST(TAG_PATH)
    Observable<CommonStringRetBean> addTag(@Body AddTagReqBean req);

    @Headers("Content-Type: application/json")
    @POST(TAG_PATH + "/{tagId}")
    Observable<BaseRetBean> editTag(@Path("tagId")String tagId, @Body AddTagReqBean req);

    @HTTP(method = "DELETE", path = TAG_PATH + "/batch", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> deleteTag(@Body List<Long> idList);
}
