/*
 * Wraps the tag service's listing, creation, editing and deletion calls, composing each Observable
 * with ApiTransformer using the activity stored at construction and the caller's needLoading flag.
 * The three list methods share one reply type and differ only in the filter they send: by type, by
 * keyword, or both.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.requestBean.AddTagReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TagListRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import java.util.List;

import rx.Observable;

public class TagServiceImpl {
    private AbstractActivity ctx;

    public TagServiceImpl(AbstractActivity activity){
        ctx = activity;
    }

    /**
     * Filters by type only; the sort and paging values are forwarded unchecked.
     */
    public Observable<TagListRetBean> getTagListByType(int type, String sortField, String sortOrder, int pageNo, int pageSize, boolean needLoading){
        return ServiceFactory.instanceTagService().getTagListByType(type, sortField, sortOrder, pageNo, pageSize)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Keyword variant of the type listing, taking the same sort and paging arguments in the same
     * order.
     */
    public Observable<TagListRetBean> getTagListByKey(String keyword, String sortField, String sortOrder, int pageNo, int pageSize, boolean needLoading){
        return ServiceFactory.instanceTagService().getTagListByKey(keyword, sortField, sortOrder, pageNo, pageSize)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Sends keyword and type together, combining the filters of the two methods above.
     */
    public Observable<TagListRetBean> getTagList(String keyword, int type, String sortField, String sortOrder, int pageNo, int pageSize, boolean needLoading){
        return ServiceFactory.instanceTagService().getTagList(keyword, type, sortField, sortOrder, pageNo, pageSize)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<CommonStringRetBean> addTag(AddTagReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceTagService().addTag(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * tagId names the tag to change and travels separately from the body, which reuses the add
     * request bean.
     */
    public Observable<BaseRetBean> editTag(String tagId, AddTagReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceTagService().editTag(tagId, requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Sends every id in the list in one call; the list is passed as given, with no check here for
     * empty or duplicate entries.
     */
    public Observable<BaseRetBean> deleteTag(List<Long> deleteSourceTagIds, boolean needLoading){
        return ServiceFactory.instanceTagService().deleteTag(deleteSourceTagIds)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }
}
