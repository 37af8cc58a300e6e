/*
 * Wraps each message and alert call of the message service obtained through ServiceFactory, so
 * that the returned Observable is first composed with ApiTransformer using the activity held since
 * construction and the caller's needLoading flag. Every method does the same two steps, fetching
 * the service and composing, and none subscribes; subscribing is left to the caller.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.requestBean.ReadMessageReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageDetailListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MessageListRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import rx.Observable;

public class MessageServiceImpl {
    /**
     * Activity handed to every transformer; it is set once in the constructor and never replaced,
     * so all calls from one instance share it.
     */
    private AbstractActivity ctx;

    public MessageServiceImpl(AbstractActivity activity){
        ctx = activity;
    }

    public Observable<MessageListRetBean> getMessageList(String plantId, boolean needLoading){
        return ServiceFactory.instanceMessageService().getMessageList(plantId)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<AlertMessageListRetBean> getAlertMessageList(String plantId, int isRead, int pageNo, String table, boolean needLoading){
        return ServiceFactory.instanceMessageService().getAlertMessageList(plantId, isRead, pageNo, table)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * pageNo, lastMessageId and lastUpdateTime are passed through unchanged and unchecked, in the
     * same order they are received.
     */
    public Observable<AlertMessageDetailListRetBean> getAlertMessageDetailList(String plantId, int isRead, int pageNo, String table, String lastMessageId, String lastUpdateTime, boolean needLoading){
        return ServiceFactory.instanceMessageService().getAlertMessageDetailList(plantId, isRead, pageNo, table, lastMessageId, lastUpdateTime)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * The whole request bean goes to the service as is, and the result carries only the base
     * response type.
     */
    public Observable<BaseRetBean> readMessage(ReadMessageReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceMessageService().readMessage(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Unlike the other calls it takes no plant id, so nothing here narrows the count to one plant.
     */
    public Observable<CommonStringRetBean> getUnreadMessageNum(boolean needLoading){
        return ServiceFactory.instanceMessageService().getUnreadMessageNum()
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }
}
