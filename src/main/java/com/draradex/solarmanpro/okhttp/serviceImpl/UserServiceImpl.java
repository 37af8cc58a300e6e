/*
 * Wraps each user, organization, relationship, group-member and privacy-policy call of the user
 * service from ServiceFactory in an Observable composed with apiTransformer, and returns it
 * without subscribing. The caller decides when the request runs and handles the result. Instance
 * methods use the AbstractActivity kept since construction as apiTransformer's context. Four paged
 * list calls also use it to read the language through AppUtil.getLan. The static overloads take an
 * AbstractAppCompatActivity argument instead. The trailing boolean of every method is only
 * forwarded as apiTransformer's second argument.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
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
import com.draradex.solarmanpro.util.AppUtil;

import okhttp3.RequestBody;

import rx.Observable;

import static com.draradex.solarmanpro.rxjava.transformer.ApiTransformer.apiTransformer;

/**
 * The only state is the activity. The service object is fetched from
 * ServiceFactory.instanceUserService() on every call, not cached in a field.
 */
public class UserServiceImpl {

    /**
     * Set once by the constructor and read by every instance method, both for apiTransformer and
     * for AppUtil.getLan. Nothing here checks it for null.
     */
    private AbstractActivity ctx;

    /**
     * The activity is stored as given. The static overloads further down don't use it, so they
     * work without an instance.
     */
    public UserServiceImpl(AbstractActivity ctx) {
        this.ctx = ctx;
    }

    /**
     * The cancelable flag goes to apiTransformer unchanged, so the same lookup can run with either
     * setting chosen by the caller.
     */
    public Observable<UserInfoRetBean> getUserInfo(String userId, boolean cancelable) {
        return ServiceFactory.instanceUserService().getUserInfo(userId)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Same pattern as getUserInfo, keyed by the user id but returning the organization list bean.
     */
    public Observable<UserOrgListRetBean> getUserOrgList(String userId, boolean cancelable) {
        return ServiceFactory.instanceUserService().getUserOrgList(userId)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * The six code-sending methods differ only in fixed strings. Email variants pass "mail" and
     * phone variants pass "sms". The purpose is "reg", "reset_pwd" or "bind". The fifth string is
     * identical in all six. A new purpose would follow this pattern as a new email/phone pair.
     */
    public Observable<CommonStringRetBean> sendEmailCode4Reg(String account, String lang, boolean cancelable) {
        return ServiceFactory.instanceUserService().sendEmailCode(account, lang, "mail", "reg", "SINENG")
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Phone counterpart of sendEmailCode4Reg, going through sendPhoneCode with the "sms" channel
     * and the "reg" purpose.
     */
    public Observable<CommonStringRetBean> sendPhoneCode4Reg(String phone, String lang, boolean cancelable) {
        return ServiceFactory.instanceUserService().sendPhoneCode(phone, lang, "sms", "reg", "SINENG")
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Differs from the registration variant only in the "reset_pwd" purpose string.
     */
    public Observable<CommonStringRetBean> sendEmailCode4ResetPassword(String account, String lang, boolean cancelable) {
        return ServiceFactory.instanceUserService().sendEmailCode(account, lang, "mail", "reset_pwd", "SINENG")
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Phone variant with "sms" and "reset_pwd".
     */
    public Observable<CommonStringRetBean> sendPhoneCode4ResetPassword(String phone, String lang, boolean cancelable) {
        return ServiceFactory.instanceUserService().sendPhoneCode(phone, lang, "sms", "reset_pwd", "SINENG")
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Email variant with the "bind" purpose.
     */
    public Observable<CommonStringRetBean> sendEmailCode4Bind(String account, String lang, boolean cancelable) {
        return ServiceFactory.instanceUserService().sendEmailCode(account, lang, "mail", "bind", "SINENG")
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Phone variant with the "bind" purpose.
     */
    public Observable<CommonStringRetBean> sendPhoneCode4Bind(String phone, String lang, boolean cancelable) {
        return ServiceFactory.instanceUserService().sendPhoneCode(phone, lang, "sms", "bind", "SINENG")
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Takes the same RegisterUserReqBean type as registerUser but calls the service's addUser
     * endpoint, so the two methods reach different calls despite sharing a bean.
     */
    public Observable<CommonStringRetBean> addrUser(RegisterUserReqBean registerUserReqBean, boolean cancelable) {
        return ServiceFactory.instanceUserService().addUser(registerUserReqBean)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Same bean type as addrUser, but sent to registerUser.
     */
    public Observable<CommonStringRetBean> registerUser(RegisterUserReqBean registerUserReqBean, boolean cancelable) {
        return ServiceFactory.instanceUserService().registerUser(registerUserReqBean)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Sent to registerOrg. addOrg below takes the same bean type but calls a different endpoint.
     */
    public Observable<CommonStringRetBean> registerOrg(RegisterOrgReqBean registerOrgReqBean, boolean cancelable) {
        return ServiceFactory.instanceUserService().registerOrg(registerOrgReqBean)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Counterpart of registerOrg that calls addOrg with the same RegisterOrgReqBean type.
     */
    public Observable<CommonStringRetBean> addOrg(RegisterOrgReqBean addOrgReqBean, boolean cancelable) {
        return ServiceFactory.instanceUserService().addOrg(addOrgReqBean)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * All four values, including the int type, are forwarded without any check here.
     */
    public Observable<BaseRetBean> resetPassword(String userName, String code, int type, String newPassword, boolean cancelable) {
        return ServiceFactory.instanceUserService().resetPassword(userName, code, type, newPassword)
                .compose(apiTransformer(ctx, cancelable));
    }


    /**
     * Page size is fixed at 20, with ascending order on "id" and the activity's language. A
     * literal 0 precedes page in the call. For example, page 3 sends 0, 3, 20, "ASC", "id" and the
     * language string.
     */
    public Observable<CUsersRetBean> getExistedUserList(String key, int page, boolean show) {
        return ServiceFactory.instanceUserService()
                .getExistedUserList(key, 0, page, 20, "ASC", "id", AppUtil.getLan(ctx))
                .compose(apiTransformer(ctx, show));
    }


    /**
     * Unlike getExistedUserList there is no leading 0. Results are ordered by "createdDate"
     * descending, and the page size is again fixed at 20.
     */
    public Observable<TargetPersonsRetBean> getBindedUserList(String key, int page, boolean show) {
        return ServiceFactory.instanceUserService()
                .getBindedUserList(key, page, 20, "DESC", "createdDate", AppUtil.getLan(ctx))
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Sends the caller's bean unchanged; nothing in it is filled in here.
     */
    public Observable<CommonStringRetBean> addCUser(AddCUserReqBean addCUserReqBean, boolean show) {
        return ServiceFactory.instanceUserService()
                .addCUser(addCUserReqBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Builds a relationship from the given bean. The business counterpart, addTargetBusiness,
     * takes the same bean type.
     */
    public Observable<CommonStringRetBean> addTargetPerson(BuildRelationshipReqBean addPerson, boolean cancelable) {
        return ServiceFactory.instanceUserService()
                .addTargetPerson(addPerson)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * rlsList is a single String, so any list must already be encoded by the caller before this
     * call.
     */
    public Observable<CommonStringRetBean> modifyTargetPerson(String id, String rlsList, boolean cancelable) {
        return ServiceFactory.instanceUserService()
                .modifyTargetPerson(id, rlsList)
                .compose(apiTransformer(ctx, cancelable));
    }


    /**
     * The caller chooses pageSize here. Order "ASC" on "id" and the language are fixed, like
     * getExistedUserList but without its leading 0.
     */
    public Observable<ExistedBusinessListRetBean> getExistedBusinessList(String name, int page, int pageSize, boolean cancelable) {
        return ServiceFactory.instanceUserService()
                .getExistedBusinessList(name, page, pageSize, "ASC", "id", AppUtil.getLan(ctx))
                .compose(apiTransformer(ctx, cancelable));
    }


    /**
     * Same paging as getExistedBusinessList, but sorted by "createdDate" descending, matching
     * getBindedUserList.
     */
    public Observable<BindedBusinessListRetBean> getBindedBusinessList(String name, int page, int pageSize, boolean cancelable) {
        return ServiceFactory.instanceUserService()
                .getBindedBusinessList(name, page, pageSize, "DESC", "createdDate", AppUtil.getLan(ctx))
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Business counterpart of addTargetPerson, using the same BuildRelationshipReqBean type.
     */
    public Observable<CommonStringRetBean> addTargetBusiness(BuildRelationshipReqBean addBunsiness, boolean cancelable) {
        return ServiceFactory.instanceUserService()
                .addTargetBusiness(addBunsiness)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * As with modifyTargetPerson, rlsList arrives as one preformatted String.
     */
    public Observable<CommonStringRetBean> modifyTargetBusiness(String id, String rlsList, boolean cancelable) {
        return ServiceFactory.instanceUserService()
                .modifyTargetBusiness(id, rlsList)
                .compose(apiTransformer(ctx, cancelable));
    }

    /**
     * Sends an EditUserInfoReqBean. Compare modifyUserUserName, which takes a raw body.
     */
    public Observable<BaseRetBean> modifyUserName(EditUserInfoReqBean editNameReqBean, boolean show) {
        return ServiceFactory.instanceUserService()
                .modifyUserName(editNameReqBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Takes a ready-made OkHttp RequestBody, so the caller builds both the content and its media
     * type.
     */
    public Observable<BaseRetBean> modifyUserUserName(RequestBody body, boolean show) {
        return ServiceFactory.instanceUserService().modifyUserUserName(body)
                .compose(apiTransformer(ctx, show));
    }


    /**
     * Both strings are passed in order, with no local validation.
     */
    public Observable<BaseRetBean> modifyUserEmail(String oldEmail, String verificationCode, boolean show) {
        return ServiceFactory.instanceUserService()
                .modifyUserEmail(oldEmail, verificationCode)
                .compose(apiTransformer(ctx, show));
    }


    /**
     * encodeLib is passed first and unchanged, as in modifyUserPassword.
     */
    public Observable<BaseRetBean> modifyUserPhone(String encodeLib, String phone, String code, boolean show) {
        return ServiceFactory.instanceUserService()
                .modifyUserPhone(encodeLib, phone, code)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Shares the leading encodeLib argument with modifyUserPhone; the new password follows it
     * unchanged.
     */
    public Observable<BaseRetBean> modifyUserPassword(String encodeLib, String newPwd, boolean show) {
        return ServiceFactory.instanceUserService()
                .modifyUserPassword(encodeLib, newPwd)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * The service call takes no arguments; only the flag is supplied.
     */
    public Observable<GroupStructureRetBean> getGroupStructure(boolean show){
        return ServiceFactory.instanceUserService()
                .getGroupStructure()
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Unlike the four paged calls above, every paging and sorting value comes from the caller and
     * no language is added.
     */
    public Observable<GroupMemberListRetBean> getGroupMemberList(int currentPage, int pageSize, String sortType, String sortField, String keyWord, String groupId, boolean show){
        return ServiceFactory.instanceUserService()
                .getGroupMemberList(currentPage, pageSize, sortType, sortField, keyWord, groupId)
                .compose(apiTransformer(ctx, show));
    }


    /**
     * The language string comes from the caller, not from AppUtil.getLan.
     */
    public Observable<BaseRetBean> modifyUserLanguage(String language, boolean show){
        return ServiceFactory.instanceUserService()
                .modifyUserLanguage(language)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Forwards the push settings bean as is.
     */
    public Observable<BaseRetBean> modifyUserPushInfo(UserPushInfoReqBean userPushInfoReqBean, boolean show){
        return ServiceFactory.instanceUserService()
                .modifyUserPushInfo(userPushInfoReqBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Reads the preferences that modifyUserPreferenceInfo writes with its own request bean type.
     */
    public Observable<UserPreferenceInfoRetBean> getUserPreferenceInfo(boolean show) {
        return ServiceFactory.instanceUserService()
                .getUserPreferenceInfo()
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Sends a UserPreferenceInfoReqBean, while reads return a UserPreferenceInfoRetBean.
     */
    public Observable<BaseRetBean> modifyUserPreferenceInfo(UserPreferenceInfoReqBean userPreferenceInfoReqBean, boolean show){
        return ServiceFactory.instanceUserService()
                .modifyUserPreferenceInfo(userPreferenceInfoReqBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Returns the organization details for the given user id.
     */
    public Observable<UserOrgInfoRetBean> getUserOrgInfo(String userId, boolean show) {
        return ServiceFactory.instanceUserService()
                .getUserOrgInfo(userId)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * The parameter has the same UserOrgInfoRetBean type that getUserOrgInfo emits.
     */
    public Observable<BaseRetBean> modifyUserOrgInfo(UserOrgInfoRetBean userOrgInfoRetBean, boolean show) {
        return ServiceFactory.instanceUserService()
                .modifyUserOrgInfo(userOrgInfoRetBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Forwards the logo bean unchanged.
     */
    public Observable<BaseRetBean> modifyUserOrgLogoInfo(UserOrgLogoInfoReqBean userOrgLogoInfoReqBean, boolean show) {
        return ServiceFactory.instanceUserService()
                .modifyUserOrgLogoInfo(userOrgLogoInfoReqBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Instance form, using the stored activity.
     */
    public Observable<GroupMemberInfoRetBean> getGroupMemberInfo(String memberId, String groupId, boolean show){
        return ServiceFactory.instanceUserService()
                .getGroupMemberInfo(memberId, groupId)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Static twin of the instance method. It builds the same request but gives apiTransformer the
     * passed AbstractAppCompatActivity, for callers without a UserServiceImpl.
     */
    public static Observable<GroupMemberInfoRetBean> getGroupMemberInfo(AbstractAppCompatActivity ctx, String memberId, String groupId, boolean show){
        return ServiceFactory.instanceUserService()
                .getGroupMemberInfo(memberId, groupId)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * locale is supplied by the caller here, not read from the activity.
     */
    public Observable<CommonStringRetBean> checkIsReadPrivacyPolicy(String userId, String organizationId, String locale, boolean show) {
        return ServiceFactory.instanceUserService()
                .checkIsReadPrivacyPolicy(userId, organizationId, locale)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Static twin using the passed AbstractAppCompatActivity as context.
     */
    public static Observable<CommonStringRetBean> checkIsReadPrivacyPolicy(AbstractAppCompatActivity ctx, String userId, String organizationId, String locale, boolean show) {
        return ServiceFactory.instanceUserService()
                .checkIsReadPrivacyPolicy(userId, organizationId, locale)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Instance form, sending the caller's bean with the stored activity as context.
     */
    public Observable<BaseRetBean> readPrivacyPolicy(ReadPrivacyPolicyReqBean readPrivacyPolicyReqBean, boolean show) {
        return ServiceFactory.instanceUserService()
                .readPrivacyPolicy(readPrivacyPolicyReqBean)
                .compose(apiTransformer(ctx, show));
    }

    /**
     * Static twin of readPrivacyPolicy; only the context given to apiTransformer differs.
     */
    public static Observable<BaseRetBean> readPrivacyPolicy(AbstractAppCompatActivity ctx, ReadPrivacyPolicyReqBean readPrivacyPolicyReqBean, boolean show) {
        return ServiceFactory.instanceUserService()
                .readPrivacyPolicy(readPrivacyPolicyReqBean)
                .compose(apiTransformer(ctx, show));
    }

}
