/*
 * Declares the Retrofit endpoints for the signed-in account and its organization, member lookup,
 * privacy-policy read status, group structure, captcha and registration flows, and relationships
 * to businesses and persons. Paths are built from string constants so every annotation value stays
 * a compile-time constant; nearly all share the user-s/acc root, while group calls use their own.
 * Each method returns an RxJava Observable of a reply bean, and bean bodies are turned into JSON
 * by the converter the Retrofit instance is built with.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.AddCUserReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.BuildRelationshipReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.EditUserInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.ReadPrivacyPolicyReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.RegisterOrgReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.RegisterUserReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.UserPreferenceInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.UserPushInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BindedBusinessListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CUsersRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.ExistedBusinessListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GroupMemberInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GroupMemberListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GroupStructureRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TargetPersonsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgLogoInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPreferenceInfoRetBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {
    /**
     * Root of almost every path below; changing it moves all of them except GROUP_PATH, which is
     * declared on its own.
     */
    String USER_BASE_PATH = "user-s/acc";
    String USER_INFO_PATH = USER_BASE_PATH + "/my/info";
    String USER_ORG_INFO_PATH = USER_BASE_PATH + "/org/login-user";
    String USER_ORG_LOGO_PATH = USER_BASE_PATH + "/org/my/logo";
    String USER_ORG_BASE_PATH = USER_BASE_PATH + "/org";
    /**
     * Resolves to user-s/acc/org/my, used both to fetch the organization list and to post
     * organization edits.
     */
    String USER_ORG_BASE_MY_PATH = USER_ORG_BASE_PATH + "/my";
    String USER_USERNAME_PATH = USER_BASE_PATH + "/my/username";
    String USER_PHONE_PATH = USER_BASE_PATH + "/my/phone-number";
    String USER_PHONE_BASE_PATH = USER_BASE_PATH + "/user/phone-number";
    String USER_EMAIL_PATH = USER_BASE_PATH + "/my/email";
    String USER_EMAIL_BASE_PATH = USER_BASE_PATH + "/user/email";
    String USER_PASSWORD_PATH = USER_BASE_PATH + "/my/password";
    String USER_LANGUAGE_PATH = USER_BASE_PATH + "/my/language";
    String USER_PREFERENCE_PATH = USER_BASE_PATH + "/my/config";
    String USER_PUSH_PATH = USER_BASE_PATH + "/my/push-reg-info";

    String USER_ORG_USERS_PATH = USER_BASE_PATH + "/org/users";
    String USER_ORG_USER_PATH = USER_BASE_PATH + "/org/user";
    /**
     * Separate root that does not derive from USER_BASE_PATH.
     */
    String GROUP_PATH = "group-s/acc/group";

    String C_USERS_PATH = USER_BASE_PATH + "/users";
    String TARGET_BUSINESSES_PATH = USER_BASE_PATH + "/entity-rels/target-org";
    String TARGET_BUSINESS_PATH = USER_BASE_PATH + "/entity-rel/target-org";
    String TARGET_PERSONS_PATH = USER_BASE_PATH + "/entity-rels/target-personal";
    String TARGET_PERSON_PATH = USER_BASE_PATH + "/entity-rel/target-personal";
    String BUSINESSES_PATH = USER_BASE_PATH + "/orgs";

    /**
     * Resolves to user-s/acc/user, the same URL addUser spells out inline, so addUser and addCUser
     * post to one path with different body types.
     */
    String C_USER_PATH = USER_BASE_PATH + "/user";

    //--------------------- my ---------------------

    @GET(USER_ORG_INFO_PATH)
    Observable<UserInfoRetBean> getUserInfo(@Query("language") String languageTag);

    @POST(USER_LANGUAGE_PATH + "/{language}")
    Observable<BaseRetBean> modifyUserLanguage(@Path("language")String language);

    /**
     * Posts to my/info rather than the username path; the changed name travels inside the JSON
     * bean.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_INFO_PATH)
    Observable<BaseRetBean> modifyUserName(@Body EditUserInfoReqBean editUserInfoReqBean);

    /**
     * Takes a raw RequestBody instead of a converted bean, so the caller builds the payload bytes
     * itself.
     */
    @Headers("Content-Type: text/plain")
    @POST(USER_USERNAME_PATH)
    Observable<BaseRetBean> modifyUserUserName(@Body RequestBody requestBody);

    /**
     * Both old and new password are sent as encoded path segments with no request body.
     */
    @POST(USER_PASSWORD_PATH + "/{oldPsw}/{newPsw}")
    Observable<BaseRetBean> modifyUserPassword(@Path("oldPsw") String oldPsw, @Path("newPsw") String newPsw);

    @FormUrlEncoded
    @POST(USER_PHONE_PATH + "/{countryCode}/{phone}")
    Observable<BaseRetBean> modifyUserPhone(@Path("countryCode") String countryCode,
                                            @Path("phone") String phone, @Field("captcha") String verifyCode);

    /**
     * Email counterpart of modifyUserPhone: address in the path, captcha as a form field.
     */
    @FormUrlEncoded
    @POST(USER_EMAIL_PATH + "/{email}")
    Observable<BaseRetBean> modifyUserEmail(@Path("email") String email, @Field("captcha") String verifyCode);

    /**
     * Reads user-s/acc/org; Retrofit leaves the language query parameter out when the tag is null.
     */
    @GET(USER_ORG_BASE_PATH)
    Observable<UserOrgInfoRetBean> getUserOrgInfo(@Query("language") String languageTag);

    /**
     * Same path that modifyUserOrgInfo posts to, read here with GET.
     */
    @GET(USER_ORG_BASE_MY_PATH)
    Observable<UserOrgListRetBean> getUserOrgList(@Query("language") String languageTag);

    /**
     * Posts the same bean type getUserOrgInfo returns, so one object can be fetched, edited and
     * sent back.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_ORG_BASE_MY_PATH)
    Observable<BaseRetBean> modifyUserOrgInfo(@Body UserOrgInfoRetBean userOrgInfoRetBean);

    /**
     * Logo changes go to their own org/my/logo path rather than through modifyUserOrgInfo.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_ORG_LOGO_PATH)
    Observable<BaseRetBean> modifyUserOrgLogoInfo(@Body UserOrgLogoInfoReqBean userOrgLogoInfo);

    /**
     * Registers the bean's push data under my/push-reg-info.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_PUSH_PATH)
    Observable<BaseRetBean> modifyUserPushInfo(@Body UserPushInfoReqBean userPushInfo);

    /**
     * Reading and writing preferences share USER_PREFERENCE_PATH, told apart only by GET versus
     * POST.
     */
    @GET(USER_PREFERENCE_PATH)
    Observable<UserPreferenceInfoRetBean> getUserPreferenceInfo();

    /**
     * Request and reply use different bean types for the same preference data.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_PREFERENCE_PATH)
    Observable<BaseRetBean> modifyUserPreferenceInfo(@Body UserPreferenceInfoReqBean userPreferenceInfo);

    //--------------------------------stakeholder-------------------------------------

    @GET(USER_ORG_USERS_PATH)
    Observable<GroupMemberListRetBean> getGroupMemberList(@Query("page") int page,
                                                          @Query("size") int size,
                                                          @Query("order.direction") String direction,
                                                          @Query("order.property") String property,
                                                          @Query("selectGroupId") String selectGroupId,
                                                          @Query("name") String name);

    /**
     * Member id is a path segment under org/user, and the language tag is a query parameter.
     */
    @GET(USER_ORG_USER_PATH + "/{memberId}")
    Observable<GroupMemberInfoRetBean> getGroupMemberInfo(@Path("memberId") String memberId,
                                                          @Query("language") String languageTag);

    //---------------------user statue----------------------

    @Headers("Content-Type: application/json")
    @POST(USER_BASE_PATH + "/user/privacy-policy-read-status/yes")
    Observable<BaseRetBean> readPrivacyPolicy(@Body ReadPrivacyPolicyReqBean reqBean);

    /**
     * The three query values pick whose read status is asked for; any passed as null are dropped
     * from the URL.
     */
    @GET(USER_BASE_PATH + "/user/privacy-policy-read-status")
    Observable<CommonStringRetBean> checkIsReadPrivacyPolicy(@Query("system") String system,
                                                             @Query("clientType") String clientType,
                                                             @Query("businessType") String businessType);

    //--------------------------------Group-------------------------------------

    @GET(GROUP_PATH + "/structure")
    Observable<GroupStructureRetBean> getGroupStructure();

    //--------------------------------unregistered-------------------------------------

    @FormUrlEncoded
    @POST(USER_BASE_PATH + "/user/email/{email}/captcha")
    Observable<CommonStringRetBean> sendEmailCode(@Path("email") String email, @Field("language") String lang,
                                                  @Field("type") String type, @Field("captchaPurpose") String purpose, @Field("system") String system);

    /**
     * Phone counterpart of sendEmailCode, with the same form fields and reply type.
     */
    @FormUrlEncoded
    @POST(USER_BASE_PATH + "/user/phone-number/{phone}/captcha")
    Observable<CommonStringRetBean> sendPhoneCode(@Path("phone") String phone, @Field("language") String lang,
                                                  @Field("type") String type, @Field("captchaPurpose") String purpose, @Field("system") String system);

    /**
     * Unlike modifyUserPassword, only the new password is a path segment; identifier, its int
     * identityType and the captcha go as form fields.
     */
    @FormUrlEncoded
    @POST(USER_BASE_PATH + "/my/password/{password}")
    Observable<BaseRetBean> resetPassword(@Path("password") String password,
                                          @Field("identifier") String identifier, @Field("identityType") int type, @Field("captcha") String code);

    /**
     * Same bean as registerUser but posted to user-s/acc/user instead of user-s/acc/register.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_BASE_PATH + "/user")
    Observable<CommonStringRetBean> addUser(@Body RegisterUserReqBean reqBean);

    /**
     * Registration path for the same RegisterUserReqBean that addUser sends.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_BASE_PATH + "/register")
    Observable<CommonStringRetBean> registerUser(@Body RegisterUserReqBean reqBean);

    /**
     * Posts to org/register, while addOrg sends the same bean type to org.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_BASE_PATH + "/org/register")
    Observable<CommonStringRetBean> registerOrg(@Body RegisterOrgReqBean reqBean);

    /**
     * keywordType, page and size are ints and so always appear in the query, even when keyword is
     * null and left out.
     */
    @GET(C_USERS_PATH)
    Observable<CUsersRetBean> getExistedUserList(@Query("keyword") String keyword, @Query("keywordType") int keywordType,
                                                 @Query("page") int page, @Query("size") int size,
                                                 @Query("order.direction") String direction, @Query("order.property") String property,
                                                 @Query("language") String language);

    /**
     * Lists relations under entity-rels/target-org (plural), filtered by targetEntityName and
     * paged like the other list calls.
     */
    @GET(TARGET_BUSINESSES_PATH)
    Observable<BindedBusinessListRetBean> getBindedBusinessList(@Query("targetEntityName") String targetEntityName,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("order.direction") String direction, @Query("order.property") String property,
                                                                @Query("language") String language);

    /**
     * Creates a relation at the singular entity-rel/target-org path from a JSON bean.
     */
    @Headers("Content-Type: application/json")
    @POST(TARGET_BUSINESS_PATH)
    Observable<CommonStringRetBean> addTargetBusiness(@Body BuildRelationshipReqBean reqBean);

    /**
     * No body is declared; the relation id is a path segment and the new roleId a query parameter.
     */
    @Headers("Content-Type: application/json")
    @POST(TARGET_BUSINESS_PATH + "/{relationId}")
    Observable<CommonStringRetBean> modifyTargetBusiness(@Path("relationId") String relationId, @Query("roleId") String roleId);

    /**
     * Person counterpart of getBindedBusinessList, reading entity-rels/target-personal.
     */
    @GET(TARGET_PERSONS_PATH)
    Observable<TargetPersonsRetBean> getBindedUserList(@Query("targetEntityName") String targetEntityName,
                                                      @Query("page") int page, @Query("size") int size,
                                                      @Query("order.direction") String direction, @Query("order.property") String property,
                                                      @Query("language") String language);

    /**
     * Person counterpart of addTargetBusiness, taking the same BuildRelationshipReqBean.
     */
    @Headers("Content-Type: application/json")
    @POST(TARGET_PERSON_PATH)
    Observable<CommonStringRetBean> addTargetPerson(@Body BuildRelationshipReqBean reqBean);

    /**
     * Mirrors modifyTargetBusiness: relation id in the path, roleId as a query parameter, no body.
     */
    @Headers("Content-Type: application/json")
    @POST(TARGET_PERSON_PATH + "/{relationId}")
    Observable<CommonStringRetBean> modifyTargetPerson(@Path("relationId") String relationId, @Query("roleId") String roleId);

    /**
     * Searches user-s/acc/orgs by keyword with the same paging and ordering parameters as the
     * other list calls.
     */
    @GET(BUSINESSES_PATH)
    Observable<ExistedBusinessListRetBean> getExistedBusinessList(@Query("keyword") String keyword,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("order.direction") String direction, @Query("order.property") String property,
                                                                  @Query("language") String language);

    /**
     * Posts RegisterOrgReqBean to user-s/acc/org, the same path getUserOrgInfo reads with GET.
     */
    @Headers("Content-Type: application/json")
    @POST(USER_BASE_PATH + "/org")
    Observable<CommonStringRetBean> addOrg(@Body RegisterOrgReqBean reqBean);

    /**
     * Shares the user-s/acc/user URL with addUser but sends an AddCUserReqBean.
     */
    @Headers("Content-Type: application/json")
    @POST(C_USER_PATH)
    Observable<CommonStringRetBean> addCUser(@Body AddCUserReqBean reqBean);
}
