/*
 * Sends follow, unfollow and is-followed requests for plants and reports the results to the one
 * PlantAttentionChangeListener given at construction. Each operation has an AbstractActivity form,
 * which goes through a PlantServiceImpl instance, and an AbstractAppCompatActivity form, which
 * uses the static service methods. The single-id overloads turn the id into a long and delegate to
 * the list overloads. Only successful responses reach the listener; failures are left to
 * CommonSubscriber's own error handling.
 */
package com.draradex.solarmanpro.help;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.listener.PlantAttentionChangeListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PlantAttentionHelper {

    /**
     * May be null; every callback checks it before use.
     */
    private PlantAttentionChangeListener changeListener;

    public PlantAttentionHelper(PlantAttentionChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    /**
     * 判断电站是否为关注电站
     */
     public void checkIsAttention(AbstractActivity mActivity,String plantId,boolean searchCloud){
         // A null or empty id sends no request and never calls the listener.
         if(plantId==null||plantId.equals(""))
             return;
         new PlantServiceImpl(mActivity).checkIsAttention(plantId, searchCloud)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean retBean) {
                        if (retBean != null &&retBean.getCommon()!=null) {
                            // Boolean.parseBoolean is true only for "true" in any letter case; any
                            // other text reports not followed. A null response or null text skips
                            // the callback.
                            boolean isAttention = Boolean.parseBoolean(retBean.getCommon());
                            if(changeListener!=null)
                                changeListener.checkIsAttention(isAttention);
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, CommonStringRetBean retBean) {
                        // Only delegates, so the error is shown however CommonSubscriber does it
                        // and the listener hears nothing.
                        super.onErrorReturn(errorCode, retBean);
                    }
                });
    }

    /**
     * 判断电站是否为关注电站
     */
    public void checkIsAttention(AbstractAppCompatActivity mActivity,String plantId,boolean searchCloud){
        if(plantId==null||plantId.equals(""))
            return;
        // Same flow as the AbstractActivity overload, but through the static service call that
        // takes the activity.
        PlantServiceImpl.checkIsAttention(mActivity,plantId,searchCloud)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean retBean) {
                        if (retBean != null &&retBean.getCommon()!=null) {
                            boolean isAttention = Boolean.parseBoolean(retBean.getCommon());
                            if(changeListener!=null)
                                changeListener.checkIsAttention(isAttention);
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, CommonStringRetBean retBean) {
                        super.onErrorReturn(errorCode, retBean);
                    }
                });
    }

    /**
     * 添加电站到关注列表
     */
    public void addAttentionPlant(AbstractActivity mActivity, String plantId, boolean searchCloud) {
        // The id becomes a one-element list, its value taken from StringUtil.getLongValue of the
        // text.
        if (mActivity == null || plantId == null || plantId.equals(""))
            return;

        List<Long> plantIdList = new ArrayList<>();
        plantIdList.add(StringUtil.getLongValue(plantId));
        addAttentionPlant(mActivity, plantIdList, searchCloud);
    }
    /**
     * 添加电站到关注列表
     */
    public void addAttentionPlant(AbstractActivity mActivity, List<Long> plantIds, boolean searchCloud) {
        // Only the list is checked here; the activity is passed to the service as given.
        if (plantIds == null || plantIds.isEmpty())
            return;
        new PlantServiceImpl(mActivity).addAttentionPlant(plantIds, searchCloud)
                .subscribe(new CommonSubscriber<BaseRetBean>(mActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        // Hands back the same list that was sent, so the listener can update
                        // exactly those ids.
                        if(changeListener!=null)
                            changeListener.addAttentionSuccess(plantIds);
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, BaseRetBean retBean) {
                        super.onErrorReturn(errorCode, retBean);
                    }
                });
    }

    /**
     * 从关注列表删除电站
     */
    public void deleteAttentionPlant(AbstractActivity mActivity, String plantId,boolean searchCloud) {
        // Rejects a null activity or an empty id before building the one-element list.
        if (mActivity == null || plantId == null || plantId.equals(""))
            return;
        List<Long> plantIdList = new ArrayList<>();
        plantIdList.add(StringUtil.getLongValue(plantId));
        deleteAttentionPlant(mActivity, plantIdList,searchCloud);
    }

    /**
     * 从关注列表删除电站
     */
    public void deleteAttentionPlant(AbstractActivity mActivity, List<Long> plantIds, boolean searchCloud) {
        // A null activity, or a null or empty list, sends no request.
        if (mActivity == null || plantIds == null || plantIds.isEmpty())
            return;

        new PlantServiceImpl(mActivity).deleteAttentionPlant(plantIds, searchCloud)
                .subscribe(new CommonSubscriber<BaseRetBean>(mActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        // removeAttentionSuccess gets the list that was requested, not ids from
                        // the response.
                        if(changeListener!=null)
                            changeListener.removeAttentionSuccess(plantIds);
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, BaseRetBean retBean) {
                        super.onErrorReturn(errorCode, retBean);
                    }
                });
    }


    /**
     * 添加电站到关注列表
     */
    public void addAttentionPlant(AbstractAppCompatActivity mActivity, String plantId, boolean searchCloud) {
        // Only the id is checked here; the list overload below rejects a null activity.
        if ( plantId == null || plantId.equals(""))
            return;

        List<Long> plantIdList = new ArrayList<>();
        plantIdList.add(StringUtil.getLongValue(plantId));
        addAttentionPlant(mActivity, plantIdList, searchCloud);
    }
    /**
     * 添加电站到关注列表
     */
    public void addAttentionPlant(AbstractAppCompatActivity mActivity, List<Long> plantIds, boolean searchCloud) {
        // A null activity, or a null or empty list, returns before any request is sent.
        if (mActivity == null || plantIds == null || plantIds.isEmpty())
            return;
        PlantServiceImpl.addAttentionPlant(mActivity,plantIds, searchCloud)
                .subscribe(new CommonSubscriber<BaseRetBean>(mActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        // Called only after a successful response, with the ids the caller passed
                        // in.
                        if(changeListener!=null)
                            changeListener.addAttentionSuccess(plantIds);
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, BaseRetBean retBean) {
                        super.onErrorReturn(errorCode, retBean);
                    }
                });
    }

    /**
     * 从关注列表删除电站
     */
    public void deleteAttentionPlant(AbstractAppCompatActivity mActivity, String plantId,boolean searchCloud) {
        // Only the id is checked; a null activity is caught by the list overload.
        if ( plantId == null || plantId.equals(""))
            return;
        List<Long> plantIdList = new ArrayList<>();
        plantIdList.add(StringUtil.getLongValue(plantId));
        deleteAttentionPlant(mActivity, plantIdList,searchCloud);
    }

    /**
     * 从关注列表删除电站
     */
    public void deleteAttentionPlant(AbstractAppCompatActivity mActivity, List<Long> plantIds, boolean searchCloud) {
        // Same guard as the add overload: nothing is sent without an activity and at least one id.
        if (mActivity == null || plantIds == null || plantIds.isEmpty())
            return;
        PlantServiceImpl.deleteAttentionPlant(mActivity,plantIds, searchCloud)
                .subscribe(new CommonSubscriber<BaseRetBean>(mActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        // Success reports the requested ids; on error the listener is not called.
                        if(changeListener!=null)
                            changeListener.removeAttentionSuccess(plantIds);
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, BaseRetBean retBean) {
                        super.onErrorReturn(errorCode, retBean);
                    }
                });
    }
}
