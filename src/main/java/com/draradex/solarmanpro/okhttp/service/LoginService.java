/*
 * Declares Retrofit endpoints for signing in and for reading roles and permissions. Three login
 * variants send a form-encoded body to the same token path and differ only in their extra fields,
 * so the field set is what sets them apart. The role calls are a GET by role id and a JSON POST,
 * and all of them return RxJava Observables.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.RolesReqBean;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.RolesRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPermissionListRetBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface LoginService {
    String LOGIN_PATH = "oauth-s/oauth/token";
    String ROLE_PATH = "auth-s/auth/role";
    String OUT_ROLE_PATH = "auth-s/auth/out/roles";

    @FormUrlEncoded
    @POST(LOGIN_PATH)
    Observable<LoginRetBean> login(@Field("grant_type") String grantType,
                                   @Field("username") String username,
                                   @Field("password") String password,
                                   @Field("clear_text_pwd") String clear_text_pwd,
                                   @Field("client_id") String clientId,
                                   @Field("identity_type") int type);

    /**
     * Same fields as login, plus org_id.
     */
    @FormUrlEncoded
    @POST(LOGIN_PATH)
    Observable<LoginRetBean> loginOrg(@Field("grant_type") String grantType,
                                      @Field("username") String username,
                                      @Field("password") String password,
                                      @Field("clear_text_pwd") String clear_text_pwd,
                                      @Field("client_id") String clientId,
                                      @Field("org_id") String orgId,
                                      @Field("identity_type") int type);
    /**
     * Drops clear_text_pwd and sends password_type in its place; every other field matches login.
     */
    @FormUrlEncoded
    @POST(LOGIN_PATH)
    Observable<LoginRetBean> login4Verify(@Field("grant_type") String grantType,
                                   @Field("username") String username,
                                   @Field("password") String password,
                                   @Field("password_type") String passwordType,
                                   @Field("client_id") String clientId,
                                    @Field("identity_type") int type);

    /**
     * A null roleId makes Retrofit throw when it builds the request.
     */
    @GET(ROLE_PATH + "/{roleId}")
    Observable<UserPermissionListRetBean> getUserPermissionList(@Path("roleId") String roleId);

    @Headers({"Content-Type: application/json"})
    @POST(OUT_ROLE_PATH)
    Observable<RolesRetBean> getRoles(@Body RolesReqBean rolesReqBean);
}
