/*
 * Fetches the current announcement from the operation service and shows it in a dialog once per
 * announcement and language. getAnnouncementTips fills in missing arguments and calls
 * doGetAnnouncementTips. On success, that passes the result first to the optional listener and
 * then to showAnnouncementTipsDialogPre. That method checks a comma-separated list of shown ids
 * kept in shared preferences, shows the dialog and adds the id to the list. The static methods
 * read, test and extend that list and need no instance.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.solarmanpro.activity.WebViewActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.AnnouncementTipsDialog;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AnnouncementTipsReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AnnouncementTipsRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.TimeZone;

public class AnnouncementHelper {
    /**
     * The host activity, used for the service, the dialog, the language lookup and starting the
     * web page.
     */
    private AbstractActivity mPActivity;
    private OperationServiceImpl operationService;
    /**
     * Optional; it stays null with the one-argument constructor, and then results only drive the
     * dialog.
     */
    private AnnouncementTipsReceiveListener mListener;

    public interface AnnouncementTipsReceiveListener {
        void onReceive(AnnouncementTipsRetBean bean);
    }

    public AnnouncementHelper(AbstractActivity baseActivity) {
        this.mPActivity = baseActivity;
        operationService = new OperationServiceImpl(baseActivity);
    }

    public AnnouncementHelper(AbstractActivity baseActivity, AnnouncementTipsReceiveListener listener) {
        this.mPActivity = baseActivity;
        this.mListener = listener;
        operationService = new OperationServiceImpl(baseActivity);
    }

    /**
     * Does nothing without an activity. An empty appName is replaced by the app version from
     * AppUtil, an empty lang by the app language, and a null timeZone by the device default.
     */
    public void getAnnouncementTips(String appName, String lang,TimeZone timeZone) {
        if (mPActivity != null) {
            if (TextUtils.isEmpty(appName)) {
                appName = AppUtil.getVersion(mPActivity);
            }
            if (TextUtils.isEmpty(lang)) {
                lang = AppUtil.getLan(mPActivity);
            }
            if (timeZone == null) {
                timeZone = TimeZone.getDefault();
            }
            doGetAnnouncementTips(appName, lang,timeZone);
        }
    }


    private void doGetAnnouncementTips(String appName, String lang,TimeZone timeZone) {
        // Creates a service for the current activity if none is held, before the request is sent.
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }

        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        // The request carries the language and the current date from getUTCMillisCurrentDate in
        // the given time zone.
        AnnouncementTipsReqBean bean = new AnnouncementTipsReqBean(lang, DateTimeUtil.getUTCMillisCurrentDate(timeZone));
        operationService.getAnnouncementTips(bean, true)
                .subscribe(new CommonSubscriber<AnnouncementTipsRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(final AnnouncementTipsRetBean bean) {
                        // The listener hears about every successful result, even one whose dialog
                        // is then skipped because it was already shown.
                        if (mListener != null) {
                            mListener.onReceive(bean);
                        }
                        showAnnouncementTipsDialogPre(bean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void showAnnouncementTipsDialogPre(final AnnouncementTipsRetBean bean) {
        // A result without an announcement id is ignored, since the shown list is keyed on that
        // id.
        if (mPActivity != null && bean != null && !TextUtils.isEmpty(bean.getAnnouncementId())) {
            //同一条提示，只显示一次,包括主动关闭，以防重复颠覆，针对不同语言
            boolean isShow = checkIsShowAnnouncementTips(mPActivity, bean.getAnnouncementId(), AppUtil.getLan(mPActivity));
            if (isShow) {
                showAnnouncementTipsDialog(bean);
            }
        }

    }


    private void showAnnouncementTipsDialog(final AnnouncementTipsRetBean announcementTipsRetBean) {
        if (mPActivity != null && announcementTipsRetBean != null && !TextUtils.isEmpty(announcementTipsRetBean.getAnnouncementId())) {
            // Cancelling with the back key is turned off, and a missing title, message or button
            // text is passed through formatStr with an empty default.
            AnnouncementTipsDialog dialog = new AnnouncementTipsDialog.Builder(mPActivity)
                    .setCancelByBackKey(false)
                    .setTitle(StringUtil.formatStr(announcementTipsRetBean.getTitle(), ""))
                    .setMessage(StringUtil.formatStr(announcementTipsRetBean.getContent(), ""))
                    .setPositiveButton(StringUtil.formatStr(announcementTipsRetBean.getButtonName(), ""), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //btnRight
                            if (!TextUtils.isEmpty(announcementTipsRetBean.getButtonLink())) {
                                toAnnouncement(announcementTipsRetBean.getTitle(), announcementTipsRetBean.getButtonLink());
                            }

                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                ExceptionUtil.handleException(e);
                            }

                        }
                    })
                    .setCloseButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //do nothing
                        }
                    })
                    .create();

            dialog.show();

            //注意dialog.show后，弹出才有效
            insertId2ShownAnnouncementTipsIds(mPActivity, announcementTipsRetBean.getAnnouncementId(), AppUtil.getLan(mPActivity));
        }

    }


    /**
     * Puts the link under "url" and the title, or an empty string, under "title" in the bundle for
     * WebViewActivity.
     */
    private void toAnnouncement(String title, String url) {
        if (mPActivity != null && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", StringUtil.formatStr(title, ""));
            AppUtil.startActivity_(mPActivity, WebViewActivity.class, bundle);
        }
    }

    public static String getShownAnnouncementTipsIds(Context mContext) {
        if (mContext == null) {
            mContext = MyApplication.getAppContext();
        }
        String shownAnnouncementTipsIds = SharedPrefUtil.getString(mContext, SharedPreKey.ANNOUNCEMENT_IS_SHOWN, "");
        return shownAnnouncementTipsIds;
    }

    public static void insertId2ShownAnnouncementTipsIds(Context mContext, String announcementId, String lang) {
        if (!TextUtils.isEmpty(announcementId)) {
            if (mContext == null) {
                mContext = MyApplication.getAppContext();
            }
            if (TextUtils.isEmpty(lang)) {
                lang = AppUtil.getLan(mContext);
            }

            String shownAnnouncementTipsIds = getShownAnnouncementTipsIds(mContext);
            if (shownAnnouncementTipsIds == null) {
                shownAnnouncementTipsIds = "";
            }
            // Appends without checking for duplicates. Each entry starts with a comma, so the
            // first insert into "" stores ",7_en" for id "7" and language "en".
            shownAnnouncementTipsIds = shownAnnouncementTipsIds + "," + AnnouncementHelper.formatAnnouncementTipsId(mContext, announcementId, lang);

            SharedPrefUtil.putString(mContext, SharedPreKey.ANNOUNCEMENT_IS_SHOWN, shownAnnouncementTipsIds);
        }
    }

    /**
     * Returns false for an empty id and true when the stored list is empty. Otherwise it returns
     * true only if no entry equals the id joined with the language.
     */
    public static boolean checkIsShowAnnouncementTips(Context mContext, String announcementId, String lang) {
        boolean isShow = false;
        if (!TextUtils.isEmpty(announcementId)) {
            if (mContext == null) {
                mContext = MyApplication.getAppContext();
            }
            if (TextUtils.isEmpty(lang)) {
                lang = AppUtil.getLan(mContext);
            }
            String shownAnnouncementTipsIds = getShownAnnouncementTipsIds(mContext);
            String announcementTipsId = formatAnnouncementTipsId(mContext, announcementId, lang);
            if (!TextUtils.isEmpty(shownAnnouncementTipsIds)) {
                // Splitting ",7_en" gives "" and "7_en"; the empty piece never matches, because
                // announcementTipsId is non-empty whenever this branch runs.
                String[] ids = shownAnnouncementTipsIds.split(",");
                isShow = true;
                for (String tempId : ids) {
                    if (announcementTipsId.equals(tempId)) {
                        isShow = false;
                        break;
                    }
                }
            } else {
                isShow = true;
            }
        }

        return isShow;
    }

    /**
     * Joins id and language with an underscore, e.g. "7" and "en" give "7_en", so the same
     * announcement counts as unseen in a new language. An empty id gives "".
     */
    public static String formatAnnouncementTipsId(Context mContext, String announcementId, String lang) {
        String announcementTipsId = "";
        if (!TextUtils.isEmpty(announcementId)) {
            if (TextUtils.isEmpty(lang)) {
                lang = AppUtil.getLan(mContext);
            }
            announcementTipsId = announcementId + "_" + lang;
        }
        return announcementTipsId;
    }

}
