/*
 * Wraps the login, permission and role requests of ServiceFactory's login and user services,
 * composing ApiTransformer.apiTransformer onto each with the activity kept in ctx. The three login
 * methods add fixed literals around the caller's credentials. The two-argument
 * getUserPermissionList chains two requests. It loads the user info, stores the user id and the
 * organization id and area id through UserDao, adds the organization business type to
 * PermissionHelper, and then asks for the permissions of the org user's role id.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.requestBean.RolesReqBean;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.RolesRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPermissionListRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;
import com.draradex.solarmanpro.util.StringUtil;

import rx.Observable;
import rx.functions.Func1;

public class LoginServiceImpl {


    private AbstractActivity ctx;

    public LoginServiceImpl(AbstractActivity ctx) {
        this.ctx = ctx;
    }

    /**
     * The first and fifth service arguments are the fixed strings "password" and "test"; username,
     * password and phoneId sit between them, and type goes last.
     */
    public Observable<LoginRetBean> login(String username, String password, String phoneId, int type, boolean isShowProgress){
        return ServiceFactory.instanceLoginService().
                login("password",username, password,phoneId,"test",type).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    /**
     * Same as login, with orgId inserted after "test" and before type.
     */
    public Observable<LoginRetBean> loginOrg(String username, String password, String phoneId, String orgId, int type, boolean isShowProgress){
        return ServiceFactory.instanceLoginService().
                loginOrg("password",username, password,phoneId,"test",orgId,type).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * verify takes the position password has in login, followed by the extra literal "captcha"; no
     * phoneId is sent.
     */
    public Observable<LoginRetBean> login4Verify(String username, String verify, int type, boolean isShowProgress){
        return ServiceFactory.instanceLoginService().
                login4Verify("password",username, verify,"captcha","test",type).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }


    /**
     * Single-request overload: it sends the token straight to getUserPermissionList and always
     * passes true to the transformer.
     */
    public Observable<UserPermissionListRetBean> getUserPermissionList(String token){
        return ServiceFactory.instanceLoginService().getUserPermissionList(token).
                compose(ApiTransformer.apiTransformer(ctx, true));
    }


    /**
     * The user-info request always gets false for the transformer, and the caller's isShowProgress
     * is applied only to the later permission request.
     */
    public Observable<UserPermissionListRetBean> getUserPermissionList(final String token, final boolean isShowProgress){
        return ServiceFactory.instanceUserService().
                getUserInfo(token).
                compose(ApiTransformer.apiTransformer(ctx, false)).
                onErrorResumeNext(new Func1<Throwable, Observable<UserInfoRetBean>>(){
                    // Any user-info error ends the call with that same error, so the caller's
                    // subscriber reports it; the next step runs only on an answer.
                    @Override
                    public Observable<UserInfoRetBean> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).
                flatMap(new Func1<UserInfoRetBean,Observable<UserPermissionListRetBean>>(){
                    @Override
                    public Observable<UserPermissionListRetBean> call(UserInfoRetBean baseRet) {
                        UserDao dao = UserDao.getInStance();//缓存用户信息
                        // The user id is saved only when it passes StringUtil.isStringValueValid,
                        // and it is converted with StringUtil.getLongValue before setUserId; every
                        // dao write is guarded by the null check.
                        if(baseRet!=null && baseRet.getUserInfo()!=null && StringUtil.isStringValueValid(baseRet.getUserInfo().getId())){
                            if(dao!=null){
                                dao.setUserId(StringUtil.getLongValue(baseRet.getUserInfo().getId()));
                            }
                        }

                        // Organization id and area id are stored without validation, unlike the
                        // user id; a null business type only skips the PermissionHelper insert.
                        if(baseRet !=null && baseRet.getOrganization()!=null){
                            if(baseRet.getOrganization().getBusinessType()!= null ){
                                PermissionHelper.getInstance().insert2ViewPermissionList(baseRet.getOrganization().getBusinessType());
                            }

                            if(dao!=null){
                                dao.setOrgId(baseRet.getOrganization().getId());
                                dao.setOrgAreaId(baseRet.getOrganization().getAreaId());
                            }

                        }



                        // The permission request uses the org user's role id rather than the
                        // token, and runs only when that id is valid.
                        if(baseRet !=null && baseRet.getOrgUser()!=null && StringUtil.isStringValueValid(baseRet.getOrgUser().getRoleId())){
                            return ServiceFactory.instanceLoginService().getUserPermissionList(baseRet.getOrgUser().getRoleId()).
                                    compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
                        }
                        else{
                            return null;
                        }
                    }

                });
    }

    /**
     * Both role lists send a RolesReqBean with the same last three values, 1, 1000 and 2. They
     * differ only in the first value, 1 here and 2 in getOutBusinessRoles, and both always pass
     * true to the transformer.
     */
    public Observable<RolesRetBean> getOutUserRoles(){
        return ServiceFactory.instanceLoginService().
                getRoles(new RolesReqBean(1,1,1000,2)).
                compose(ApiTransformer.apiTransformer(ctx, true));
    }

    public Observable<RolesRetBean> getOutBusinessRoles(){
        return ServiceFactory.instanceLoginService().
                getRoles(new RolesReqBean(2,1,1000,2)).
                compose(ApiTransformer.apiTransformer(ctx, true));
    }

}
