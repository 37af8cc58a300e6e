/*
 * Wraps an Espressif EspTouch run in an AsyncTask that shows ConfigingProgressDialog, sends the
 * network credentials and reports the first result to a GrowattConfigResultListener. startConfig
 * cancels any running task and starts a new one, while stopConfig cancels the task and forgets it.
 * The task holds the helper only weakly. Outcomes are posted through a Handler, which runs the
 * listener and then clears mTask.
 */
package com.draradex.configlib.help;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.EspNetUtil;
import com.draradex.configlib.dialog.ConfigingProgressDialog;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class GrowattConfigHelper implements IEsptouchListener {
    /**
     * Binds to the Looper of the thread that constructs the helper, so that thread must have one.
     * configSuc and configFail post their work here.
     */
    private Handler mViewHandler=new Handler();
    /**
     * Holds the running task, if any. It is cleared by stopConfig or after an outcome is
     * delivered.
     */
    private EsptouchAsyncTask4 mTask;
    private FragmentActivity activity;
    private String loggerSn;
    private String uid;
    public GrowattConfigHelper(FragmentActivity activity, GrowattConfigResultListener listener,String loggerSn,String uid) {
        this.activity = activity;
        this.mListener=listener;
        this.loggerSn=loggerSn;
        this.uid=uid;
    }

    public interface GrowattConfigResultListener{
          void onConfigSuccess();
          void  onConfigFailed();
    }
    private GrowattConfigResultListener mListener;
    public void startConfig(String ssid, String bssid, String password){
        Logger.i("ssid="+ssid+",bssid="+bssid);
        // Cancelling the previous task dismisses its dialog and interrupts its EspTouch run before
        // the new one starts.
        if (mTask!=null){
            mTask.cancelEsptouch();
        }
        mTask=new EsptouchAsyncTask4(this);
        // The fourth argument "1" becomes a device count of 1, so executeForResults waits for a
        // single result. The fifth argument turns broadcast mode on.
        mTask.execute(ByteUtil.getBytesByString(ssid),EspNetUtil.parseBssid2bytes(bssid),
                ByteUtil.getBytesByString(password),
                ByteUtil.getBytesByString("1"),
                ByteUtil.getBytesByString("1"));
    }

    public void stopConfig(){
      if (mTask!=null){
          mTask.cancelEsptouch();
          mTask=null;
      }
    }

    @Override
    public void onEsptouchResultAdded(IEsptouchResult result) {

    }
    /**
     * The class is static and holds the helper through a weak reference, so a pending task does
     * not keep the helper, or the activity it holds, reachable.
     */
    static class EsptouchAsyncTask4 extends AsyncTask<byte[], Void, List<IEsptouchResult>> {
        private WeakReference<GrowattConfigHelper> helperWeakReference;
        /**
         * The lock guards only the task setup; executeForResults runs after it is released.
         */
        private  final Object mLock = new Object();
        private IEsptouchTask mEsptouchTask;
        private FragmentActivity activity;
        private ConfigingProgressDialog configingProgressDialog;

        EsptouchAsyncTask4(GrowattConfigHelper helper) {
           helperWeakReference=new WeakReference<>(helper);
        }

        void cancelEsptouch() {
            // For a run still in progress, cancel(true) makes AsyncTask skip onPostExecute, so no
            // listener callback fires for a run stopped here.
            cancel(true);
            if (configingProgressDialog!=null)  configingProgressDialog.dismiss();
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute() {
            if (helperWeakReference.get()!=null){
                activity=helperWeakReference.get().activity;
            }
            configingProgressDialog=new ConfigingProgressDialog();
            configingProgressDialog.setOnListener(new ConfigingProgressDialog.DialogStatusListener() {
                // Dismissing the dialog, by the user or from code, interrupts the EspTouch run so
                // the background thread can return.
                @Override
                public void onDismiss() {
                    if (mEsptouchTask != null) {
                        mEsptouchTask.interrupt();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            // Runs on the UI thread before doInBackground, so the dialog is already showing while
            // the credentials are sent.
            configingProgressDialog.singletonShow(activity.getSupportFragmentManager(),"FragmentDialog");
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            GrowattConfigHelper helper = helperWeakReference.get();
            if (helper!=null){
                activity=helperWeakReference.get().activity;
            }

            int taskResultCount;
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                // The bytes of "1" give a count of 1, and an empty array gives -1.
                taskResultCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                Context context = activity.getApplicationContext();
                // "1" as bytes gives 0x31, not 1, so this check compares against the character
                // value.
                boolean broadcast = broadcastData[0]=='1';
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(broadcast);
                if (helper!=null){
                    // The helper receives the per-device callbacks, which onEsptouchResultAdded
                    // ignores. The outcome comes from the returned list instead.
                    mEsptouchTask.setEsptouchListener(helper);
                }
            }
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            GrowattConfigHelper helper = helperWeakReference.get();
            if (configingProgressDialog!=null)  configingProgressDialog.dismissAllowingStateLoss();
            // Only the first result decides the outcome. A cancelled or unsuccessful result is
            // reported as a failure.
            IEsptouchResult firstResult = result.get(0);
            if (!firstResult.isCancelled()) {
                if (firstResult.isSuc()) {
                    if (helper!=null){
                        helper.configSuc();
                    }
                } else {
                    if (helper!=null){
                        helper.configFail();
                    }
                }
            } else {
                if (helper!=null){
                    helper.configFail();
                }
            }
        }
    }

    /**
     * Both outcome methods post to mViewHandler and then clear mTask, so a later stopConfig or
     * startConfig has nothing left to cancel.
     */
    private void configSuc(){
        mViewHandler.post(new Runnable() {
            public void run() {
                if (mListener!=null) mListener.onConfigSuccess();
                if (mTask!=null) mTask=null;
            }
        });
    }
    private void configFail(){
        mViewHandler.post(new Runnable() {
            public void run() {
                if (mListener!=null) mListener.onConfigFailed();
                if (mTask!=null) mTask=null;
            }
        });
    }

}
