/*
 * Shows up to three startup dialogs in a fixed chain on whichever activity was passed in last. The
 * chain is the service and privacy agreement, then a system announcement, then a version upgrade
 * notice. Each step starts the next one only after its own outcome is known: a button press, a
 * network reply or a local check. One eager singleton holds the shared state, the current activity
 * and the isShowing flag. Every network step has two twins: AbstractActivity uses an
 * OperationServiceImpl or UserServiceImpl instance, and AbstractAppCompatActivity uses the static
 * service methods. An activity of neither type makes those steps do nothing.
 */
package com.draradex.solarmanpro.help;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.WebViewActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.AnnouncementTipsDialog;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.dialog.ServicePrivacyAgreementDialog;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AnnouncementTipsReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AppInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.ReadPrivacyPolicyReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AnnouncementTipsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AppVersionUpgradeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.TimeZone;

public class SystemPopupHelper {

    /**
     * Built eagerly when the class loads, so every activity shares the same stored activity and
     * the same isShowing flag.
     */
    private static SystemPopupHelper instance = new SystemPopupHelper();

    public static SystemPopupHelper getInstance(){return instance;}

    /**
     * Holds the activity from the most recent checkIsNeedShowSomeDialogs call. Pending network
     * callbacks and dialog buttons read this field when they run, not when they were created. A
     * later call with another activity therefore moves the rest of the chain onto that activity.
     */
    private Activity mPActivity;
    /**
     * Set to true right after a dialog is shown and set back to false by some button handlers.
     * Only the two entry overloads read it, so calling the check methods directly skips this
     * guard.
     */
    private boolean isShowing = false;

    /**
     * The two overloads differ only in parameter type. The stored activity's runtime type later
     * decides which service twin runs.
     */
    public void checkIsNeedShowSomeDialogs(AbstractActivity activity){
        this.mPActivity = activity;
        if(!isShowing){
            checkIsNeedShowServicePrivacyDialog();
        }
    }

    public void checkIsNeedShowSomeDialogs(AbstractAppCompatActivity activity){
        this.mPActivity = activity;
        if(!isShowing){
            checkIsNeedShowServicePrivacyDialog();
        }
    }

    //-----------check is need show service and privacy policy dialog begin-----------

    public void checkIsNeedShowServicePrivacyDialog(){
        // The local check wins. If it asks for the agreement, the dialog is shown and the remote
        // check is skipped. The server is asked only when ServicePrivacyHelper says a check is
        // needed and a user access token exists. Otherwise the chain moves straight on to the
        // announcement step.
        if(ServicePrivacyHelper.checkIsNeedShowServiceByLocal(mPActivity)){
            showShowServicePrivacyDialog();
            return;
        }
        if(ServicePrivacyHelper.checkIsNeedCheckPrivacy()){
            if(!TextUtils.isEmpty(UserDao.getInStance().getWholeAccessToken())){
                checkIsNeedShowServiceByNetPre();
            }else {
                checkIsNeedShowAnnouncementDialog();
            }
        }else {
            checkIsNeedShowAnnouncementDialog();
        }
    }

    /**
     * Checks the activity and the token again because this method only dispatches. Neither it nor
     * its callees fall back to the announcement step when a guard fails, so the chain stops there.
     */
    private void checkIsNeedShowServiceByNetPre() {
        if(null == mPActivity)return;
        if(TextUtils.isEmpty(UserDao.getInStance().getWholeAccessToken()))return;
        if(mPActivity instanceof AbstractActivity){
            checkIsReadPrivacyPolicy();
        }else if(mPActivity instanceof AbstractAppCompatActivity){
            checkIsReadPrivacyPolicy2();
        }
    }

    private void checkIsReadPrivacyPolicy(){
        if(!(mPActivity instanceof AbstractActivity))return;
        UserServiceImpl userService = new UserServiceImpl((AbstractActivity)mPActivity);
        // The reply's common string is read with Boolean.parseBoolean, which ignores case. "true"
        // or "TRUE" means already read, so the chain continues to the announcement. Any other
        // text, such as "false", shows the agreement dialog. If the reply or its common value is
        // null, nothing further runs.
        userService.checkIsReadPrivacyPolicy("SINENG","APP","SINENG_BUSINESS",false)
                .subscribe(new CommonSubscriber<CommonStringRetBean>((AbstractActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(CommonStringRetBean retBean) {
                if(null != retBean && null != retBean.getCommon()){
                    if(Boolean.parseBoolean(retBean.getCommon())){
                        checkIsNeedShowAnnouncementDialog();
                    }else {
                        showShowServicePrivacyDialog();
                    }
                }
            }

            @Override
            protected void onErrorReturn(int errorCode, CommonStringRetBean retBean) {
                // A failed check is not allowed to block the user: after the default error
                // handling, the chain continues with the announcement step.
                super.onErrorReturn(errorCode, retBean);
                checkIsNeedShowAnnouncementDialog();
            }
        });
    }

    /**
     * Same decision as checkIsReadPrivacyPolicy, but it calls the static UserServiceImpl method
     * with the AppCompat activity.
     */
    private void checkIsReadPrivacyPolicy2(){
        if(!(mPActivity instanceof AbstractAppCompatActivity))return;
        UserServiceImpl.checkIsReadPrivacyPolicy((AbstractAppCompatActivity)mPActivity,"SINENG","APP","SINENG_BUSINESS",false)
                .subscribe(new CommonSubscriber<CommonStringRetBean>((AbstractAppCompatActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(CommonStringRetBean retBean) {
                if(null != retBean && null != retBean.getCommon()){
                    if(Boolean.parseBoolean(retBean.getCommon())){
                        checkIsNeedShowAnnouncementDialog();
                    }else {
                        showShowServicePrivacyDialog();
                    }
                }
            }

            @Override
            protected void onErrorReturn(int errorCode, CommonStringRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
                checkIsNeedShowAnnouncementDialog();
            }
        });
    }

    /**
     * The back key cannot cancel this dialog. The negative button only shows a toast and does not
     * dismiss the dialog, so accepting is the only way out.
     */
    private void showShowServicePrivacyDialog(){
        if(null == mPActivity || mPActivity.isFinishing())return;
        ServicePrivacyAgreementDialog.Builder builder = new ServicePrivacyAgreementDialog.Builder(mPActivity);
        builder.setCancelByBackKey(false)
                .setTitle(String.format(mPActivity.getResources().getString(R.string.service_privacy_agreement_text1),
                        mPActivity.getResources().getString(com.hiflying.R.string.app_name)))
                .setMessage(ServicePrivacyHelper.formatDialogMessage(mPActivity))
                .setPositiveButton(mPActivity.getResources().getString(R.string.service_privacy_agreement_text8),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Accepting stores two flags. IS_NEED_CHANGE_READ_STATUS becomes
                                // true here and goes back to false only when the server accepts
                                // the read report. A logged-out user or a failed report therefore
                                // leaves it true.
                                SharedPrefUtil.putBoolean(MyApplication.getAppContext(), SharedPreKey.SERVICE_PRIVACY_ID_SHOWN,false);
                                SharedPrefUtil.putBoolean(MyApplication.getAppContext(), SharedPreKey.IS_NEED_CHANGE_READ_STATUS,true);
                                isShowing = false;
                                // Dismissing can throw IllegalArgumentException, for example when
                                // the dialog's window is no longer attached. That exception is
                                // caught so the chain still goes on.
                                try {
                                    dialog.dismiss();
                                }catch (IllegalArgumentException e){
                                    ExceptionUtil.handleException(e);
                                }
                                // The read report is sent without waiting for its reply, and the
                                // announcement step starts right away.
                                readPrivacyPolicyPre();
                                checkIsNeedShowAnnouncementDialog();
                            }
                        })
                .setNegativeButton(mPActivity.getResources().getString(R.string.service_privacy_agreement_text9),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showShort(MyApplication.getAppContext(),
                                        mPActivity.getResources().getString(R.string.service_privacy_agreement_text10));
                            }
                        }).create().show();
        // Set only after show() returns, so a finishing activity, which returns early above,
        // leaves the flag unchanged.
        isShowing = true;
    }

    /**
     * Reports the read only for a logged-in user. Without a token, IS_NEED_CHANGE_READ_STATUS
     * stays true.
     */
    private void readPrivacyPolicyPre(){
        if(null == mPActivity)return;
        if(TextUtils.isEmpty(UserDao.getInStance().getWholeAccessToken()))return;
        if(mPActivity instanceof AbstractActivity){
            readPrivacyPolicy();
        }else if(mPActivity instanceof AbstractAppCompatActivity){
            readPrivacyPolicy2();
        }
    }

    private void readPrivacyPolicy(){
        if(!(mPActivity instanceof AbstractActivity))return;
        UserServiceImpl userService = new UserServiceImpl((AbstractActivity)mPActivity);
        // Success clears IS_NEED_CHANGE_READ_STATUS. Errors get only the subscriber's default
        // handling, so the flag stays set.
        userService.readPrivacyPolicy(new ReadPrivacyPolicyReqBean("SINENG","APP","SINENG_BUSINESS"),false)
                .subscribe(new CommonSubscriber<BaseRetBean>((AbstractActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(BaseRetBean retBean) {
                SharedPrefUtil.putBoolean(MyApplication.getAppContext(), SharedPreKey.IS_NEED_CHANGE_READ_STATUS,false);
            }
        });
    }

    private void readPrivacyPolicy2(){
        if(!(mPActivity instanceof AbstractAppCompatActivity))return;
        ReadPrivacyPolicyReqBean reqBean = new ReadPrivacyPolicyReqBean("SINENG","APP","SINENG_BUSINESS");
        UserServiceImpl.readPrivacyPolicy((AbstractAppCompatActivity)mPActivity,reqBean,false)
                .subscribe(new CommonSubscriber<BaseRetBean>((AbstractAppCompatActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(BaseRetBean retBean) {
                SharedPrefUtil.putBoolean(MyApplication.getAppContext(), SharedPreKey.IS_NEED_CHANGE_READ_STATUS,false);
            }
        });
    }
    //-----------check is need show service and privacy policy dialog end-----------

    //-----------check is need show AnnouncementTips begin-----------
    public void checkIsNeedShowAnnouncementDialog(){
        // The zone comes from the BUSINESS_TIMEZONE preference when StringUtil accepts its id.
        // TimeZone.getTimeZone returns GMT for an id it does not know, never null, so the device
        // default applies only when the stored id is rejected or empty.
        if(null == mPActivity)return;
        String zoneId = SharedPrefUtil.getString(MyApplication.getAppContext(), SharedPreKey.BUSINESS_TIMEZONE,"");
        TimeZone timeZone = null;
        if(StringUtil.isStringValueValid(zoneId)){
            timeZone = TimeZone.getTimeZone(zoneId);
        }
        if(null == timeZone){
            timeZone = TimeZone.getDefault();
        }
        // Version and language are read from the current activity each time, so a language change
        // takes effect on the next check.
        getAnnouncementTips(AppUtil.getVersion(mPActivity), AppUtil.getLan(mPActivity), timeZone);
    }

    /**
     * Fills in any empty or null argument again before dispatching, because this method can also
     * be reached with values that were not prepared by checkIsNeedShowAnnouncementDialog.
     */
    private void getAnnouncementTips(String version, String language, TimeZone timeZone){
        if(null == mPActivity)return;
        if(TextUtils.isEmpty(version)){
            version = AppUtil.getVersion(mPActivity);
        }
        if(TextUtils.isEmpty(language)){
            language = AppUtil.getLan(mPActivity);
        }
        if(null == timeZone){
            timeZone = TimeZone.getDefault();
        }
        if(mPActivity instanceof AbstractActivity){
            doGetAnnouncementTips(version,language,timeZone);
        }else if(mPActivity instanceof AbstractAppCompatActivity){
            doGetAnnouncementTips2(version,language,timeZone);
        }
    }


    private void doGetAnnouncementTips(String version, String language, TimeZone timeZone){
        if(!(mPActivity instanceof AbstractActivity))return;
        OperationServiceImpl operationService =
                new OperationServiceImpl((AbstractActivity)mPActivity);
        // The request carries the language and DateTimeUtil's UTC millisecond value for the
        // current date in the chosen zone.
        final TimeZone targetTimeZone = null == timeZone? TimeZone.getDefault():timeZone;
        AnnouncementTipsReqBean reqBean = new AnnouncementTipsReqBean(language,
                DateTimeUtil.getUTCMillisCurrentDate(targetTimeZone));
        operationService.getAnnouncementTips(reqBean,false)
                .subscribe(new CommonSubscriber<AnnouncementTipsRetBean>((AbstractActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(AnnouncementTipsRetBean retBean) {
                // A reply goes to the show-or-skip decision. An error skips straight to the
                // version step, so a missing announcement never stops the chain.
                showAnnouncementTipsDialogPre(retBean);//显示系统公告提示
            }

            @Override
            protected void onErrorReturn(int errorCode, AnnouncementTipsRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
                checkIsNeedShowVersionUpgradeDialog();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void doGetAnnouncementTips2(String version, String language, TimeZone timeZone){
        if(!(mPActivity instanceof AbstractAppCompatActivity))return;
        final TimeZone targetTimeZone = null == timeZone? TimeZone.getDefault():timeZone;
        AnnouncementTipsReqBean reqBean = new AnnouncementTipsReqBean(language,
                DateTimeUtil.getUTCMillisCurrentDate(targetTimeZone));
        // Static-service twin of doGetAnnouncementTips, with the same request contents and the
        // same callbacks.
        OperationServiceImpl.getAnnouncementTips((AbstractAppCompatActivity)mPActivity,reqBean,false)
                .subscribe(new CommonSubscriber<AnnouncementTipsRetBean>((AbstractAppCompatActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(AnnouncementTipsRetBean retBean) {
                showAnnouncementTipsDialogPre(retBean);//显示系统公告提示
            }

            @Override
            protected void onErrorReturn(int errorCode, AnnouncementTipsRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
                checkIsNeedShowVersionUpgradeDialog();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void showAnnouncementTipsDialogPre(AnnouncementTipsRetBean retBean){
        // Shows a dialog only for a reply with a non-empty announcement id that AnnouncementHelper
        // allows for this id and the app language. Every other case, including a null reply,
        // continues to the version step.
        if((null != mPActivity) && (null != retBean)
                && (!TextUtils.isEmpty(retBean.getAnnouncementId()))){//显示系统公告提示
            boolean isShow = AnnouncementHelper.checkIsShowAnnouncementTips(mPActivity,
                    retBean.getAnnouncementId(),AppUtil.getLan(mPActivity));
            if(isShow){
                showAnnouncementTipsDialog(retBean);
            }else {
                checkIsNeedShowVersionUpgradeDialog();
            }
        }else {
            checkIsNeedShowVersionUpgradeDialog();
        }

    }

    private void showAnnouncementTipsDialog(final AnnouncementTipsRetBean announcementTipsRetBean){
        // Guards repeat the caller's checks because this method must not build a dialog without an
        // id, which is also the key recorded below.
        if((null == mPActivity) || (null == announcementTipsRetBean)
                || (TextUtils.isEmpty(announcementTipsRetBean.getAnnouncementId())))return;
        AnnouncementTipsDialog.Builder builder = new AnnouncementTipsDialog.Builder(mPActivity);
        builder.setCancelByBackKey(false)
                .setTitle(StringUtil.formatStr(announcementTipsRetBean.getTitle(),""))
                .setMessage(StringUtil.formatStr(announcementTipsRetBean.getContent(),""))
                .setPositiveButton(StringUtil.formatStr(announcementTipsRetBean.getButtonName(),""),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The OK button clears the flag and dismisses the dialog,
                                // tolerating a detached window. It continues the chain first and
                                // only then opens the announcement link in WebViewActivity, if a
                                // link exists.
                                isShowing = false;
                                try {
                                    dialog.dismiss();
                                }catch (IllegalArgumentException e){
                                    ExceptionUtil.handleException(e);
                                }
                                checkIsNeedShowVersionUpgradeDialog();
                                if(!TextUtils.isEmpty(announcementTipsRetBean.getButtonLink())){
                                    toAnnouncement(announcementTipsRetBean.getTitle(),
                                            announcementTipsRetBean.getButtonLink());
                                }
                            }
                        }).setCloseButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only continues the chain. It neither dismisses the dialog here
                // nor resets isShowing.
                checkIsNeedShowVersionUpgradeDialog();
            }
        }).create().show();
        //insert announcementId into shown list
        AnnouncementHelper.insertId2ShownAnnouncementTipsIds(
                mPActivity,
                announcementTipsRetBean.getAnnouncementId(),
                AppUtil.getLan(mPActivity));
        // The id was already stored with the app language through AnnouncementHelper, which is the
        // same pair that checkIsShowAnnouncementTips is later given.
        isShowing = true;
    }

    private void toAnnouncement(String title, String url){
        // Both guards make an empty link a no-op rather than opening an empty page.
        if((null == mPActivity) || (TextUtils.isEmpty(url)))return;
        Bundle bundle = new Bundle();
        // WebViewActivity receives the "url" and "title" extras. The title goes through
        // StringUtil.formatStr with "" as its fallback.
        bundle.putString("url",url);
        bundle.putString("title",StringUtil.formatStr(title,""));
        AppUtil.startActivity_(mPActivity, WebViewActivity.class,bundle);
    }
    //-----------check is need show AnnouncementTips end-----------

    //-----------check is need show Version upgrade dialog begin-----------
    public void checkIsNeedShowVersionUpgradeDialog(){
        if(null == mPActivity)return;
        if("googleplay".equals("googleplay")){
            return;
        }
        // The request is built with the value 1 and then dispatched by the activity's type, like
        // the other steps.
        AppInfoReqBean reqBean = new AppInfoReqBean(1);
        if(mPActivity instanceof AbstractActivity){
            getVersionUpgrade(reqBean);
        }else if(mPActivity instanceof AbstractAppCompatActivity){
            getVersionUpgrade2(reqBean);
        }
    }

    private void getVersionUpgrade(AppInfoReqBean reqBean){
        if(!(mPActivity instanceof AbstractActivity))return;
        if(null == reqBean)return;
        OperationServiceImpl operationService = new OperationServiceImpl((AbstractActivity)mPActivity);
        // Only a successful reply is handled. Errors get only the subscriber's default handling
        // and end the chain silently.
        operationService.checkAppVersionUpgrade(reqBean,false)
                .subscribe(new CommonSubscriber<AppVersionUpgradeRetBean>((AbstractActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(AppVersionUpgradeRetBean retBean) {
                showVersionUpgradeDialogPre(retBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void getVersionUpgrade2(AppInfoReqBean reqBean){
        if(!(mPActivity instanceof AbstractAppCompatActivity))return;
        if(null == reqBean)return;
        // Static-service twin of getVersionUpgrade.
        OperationServiceImpl.checkAppVersionUpgrade((AbstractAppCompatActivity)mPActivity,reqBean,false)
                .subscribe(new CommonSubscriber<AppVersionUpgradeRetBean>((AbstractAppCompatActivity)mPActivity,false) {
            @Override
            protected void onRightReturn(AppVersionUpgradeRetBean retBean) {
                showVersionUpgradeDialogPre(retBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void showVersionUpgradeDialogPre(AppVersionUpgradeRetBean retBean){
        // A reply without an id shows nothing. "FORCE_UPGRADE" always shows the mandatory dialog,
        // with no per-day check. Any other type shows the optional dialog only if
        // VersionUpgradeHelper allows this id for today's date string in yyyy/MM/dd form.
        if ((null != retBean) && (!TextUtils.isEmpty(retBean.getId()))) {
            if("FORCE_UPGRADE".equals(retBean.getUpgradeType())){
                showMandatoryDialog(retBean);
            }else {
                boolean isOk = VersionUpgradeHelper.checkIsShowUpgradeTips(
                        mPActivity,
                        retBean.getId(),
                        DateTimeUtil.getCurrentDateStr("yyyy/MM/dd"));
                if (isOk) {
                    showNonMandatoryDialog(retBean);
                }
            }
        }
    }

    private void showNonMandatoryDialog(final AppVersionUpgradeRetBean upgradeRetBean){
        // Returns early for a finishing activity so the dialog is never shown on a window that is
        // going away.
        if((null == mPActivity) || mPActivity.isFinishing()
                || (null == upgradeRetBean) || (TextUtils.isEmpty(upgradeRetBean.getId())))return;
        String notice = "";
        String language = AppUtil.getLan(mPActivity);
        // Picks the notice from the first non-null entry whose language exactly equals the app
        // language. For example, with app language "en" and entries for "zh" then "en", the "en"
        // content is used. If no entry matches, or the match has empty content, the default
        // upgrade message is shown instead.
        if((null != upgradeRetBean.getAppNoticeContentList()) && (!upgradeRetBean.getAppNoticeContentList().isEmpty())){
            for(AppVersionUpgradeRetBean.AppNoticeContentListBean bean:upgradeRetBean.getAppNoticeContentList()){
                if((null != bean) && language.equals(bean.getLanguage())){
                    notice = bean.getContent();
                    break;
                }
            }
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mPActivity);
        builder.setCancelByBackKey(false)
                .setCancelOnTouchOutSide(false)
                .setTitle(mPActivity.getResources().getString(R.string.version_upgrade_dialog_title1))
                .setMessage(TextUtils.isEmpty(notice)?mPActivity.getResources().getString(R.string.version_upgrade_dialog_message):notice)
                .setPositiveButton(mPActivity.getResources().getString(R.string.version_upgrade_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the download link in a browser only when it is non-empty.
                                // The flag is cleared either way.
                                if(!TextUtils.isEmpty(upgradeRetBean.getDownloadLink())){
                                    AppUtil.openBrowser(mPActivity, upgradeRetBean.getDownloadLink());
                                }
                                isShowing = false;
                            }
                        }).setNegativeButton(mPActivity.getResources().getString(R.string.version_upgrade_dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only clears the flag. Nothing else in the chain follows.
                        isShowing = false;
                    }
                }).create().show();
        //remember the shown id for today
        VersionUpgradeHelper.insertId2ShownUpgradeTipsIds(mPActivity, upgradeRetBean.getId(),
                DateTimeUtil.getCurrentDateStr("yyyy/MM/dd"));
        // The id was stored with today's date just above, which is the same pair that
        // checkIsShowUpgradeTips is given on a later check.
        isShowing = true;
    }

    /**
     * Unlike the optional dialog, this one turns off back-key cancel, outside-touch cancel and
     * button cancel. It has only the download button and records no shown id, so it appears again
     * every time a FORCE_UPGRADE reply arrives.
     */
    private void showMandatoryDialog(final AppVersionUpgradeRetBean upgradeRetBean){
        if((null == mPActivity) || mPActivity.isFinishing()
                || (null == upgradeRetBean) || (TextUtils.isEmpty(upgradeRetBean.getId())))return;
        String notice = "";
        String language = AppUtil.getLan(mPActivity);
        if((null != upgradeRetBean.getAppNoticeContentList()) && (!upgradeRetBean.getAppNoticeContentList().isEmpty())){
            for(AppVersionUpgradeRetBean.AppNoticeContentListBean bean:upgradeRetBean.getAppNoticeContentList()){
                if((null != bean) && language.equals(bean.getLanguage())){
                    notice = bean.getContent();
                    break;
                }
            }
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mPActivity);
        builder.setCancelByBackKey(false)
                .setCancelOnTouchOutSide(false)
                .setCanCancelByClickButton(false)
                .setTitle(mPActivity.getResources().getString(R.string.version_upgrade_dialog_title2))
                .setMessage(TextUtils.isEmpty(notice)?mPActivity.getResources().getString(R.string.version_upgrade_dialog_message):notice)
                .setPositiveButton(mPActivity.getResources().getString(R.string.version_upgrade_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(!TextUtils.isEmpty(upgradeRetBean.getDownloadLink())){
                                    AppUtil.openBrowser(mPActivity, upgradeRetBean.getDownloadLink());
                                }
                                isShowing = false;
                            }
                        }).create().show();
        isShowing = true;
    }
    //-----------check is need show Version upgrade dialog end-----------

}
