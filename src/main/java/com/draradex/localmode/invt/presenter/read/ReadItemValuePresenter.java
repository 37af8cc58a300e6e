/*
 * Reads the values of a list of items one at a time, each read starting only after the previous
 * one has finished. getItemValues marks every item as loading and shows the list, then asks the
 * model for the first item. Each success or error callback from the model clears the current
 * item's loading flag and refreshes it, then requests the next item. After the last index the view
 * is told the list is complete. A new getItemValues call replaces the list and restarts at index
 * zero.
 */
package com.draradex.localmode.invt.presenter.read;

import android.content.Context;

import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Status;
import com.draradex.localmode.invt.model.ReadItemValueModel;
import com.draradex.localmode.invt.util.TextUtil;

import java.util.List;

public class ReadItemValuePresenter implements ReadItemValueContract.IReadItemValueModel {

    private ReadItemValueModel readItemValueModel;
    private ReadItemValueContract.IReadItemValueView viewCallback;
    private String loggerSN;
    /**
     * The list being read, shared by every callback; the current item is always
     * itemList.get(currentIndex).
     */
    private List<Item> itemList;
    private int maxIndex;
    private int currentIndex;

    public ReadItemValuePresenter(Context context, String loggerSN) {
        this.loggerSN = loggerSN;
        readItemValueModel = new ReadItemValueModel(context, this);
    }

    public void attachView(ReadItemValueContract.IReadItemValueView view) {
        this.viewCallback = view;
    }

    public void getItemValues(List<Item> itemList) {
        if (TextUtil.isEmpty(itemList)) {
            return;
        }
        for (Item item : itemList) {
            item.setLoading(true);
            item.setChanged(false);
        }
        this.itemList = itemList;
        this.currentIndex = 0;
        // Index of the last item, so a list of three items gives 2 and the pass ends after the
        // third read.
        this.maxIndex = itemList.size() - 1;
        if (viewCallback != null) {
            viewCallback.refreshItemList(itemList);
            viewCallback.itemListLoading();
        }
        // Only the first read starts here; each later read is started from nextItem inside a model
        // callback.
        getItemValue();
    }

    private void getItemValue() {
        readItemValueModel.getValue(loggerSN, itemList.get(currentIndex));
    }

    @Override
    public void getItemValueSuccess(Item item) {
        // With the view detached nothing else is requested, so the chain of reads stops at the
        // current item.
        if (viewCallback != null) {
            refreshItem();
            nextItem();
        }
    }

    @Override
    public void getItemValueError(Status status) {
        if (viewCallback != null) {
            refreshItem();
            nextItem();
        }
    }

    /**
     * Refreshes the item at currentIndex rather than the callback argument, so it must run before
     * nextItem moves the index on.
     */
    private void refreshItem() {
        Item item = itemList.get(currentIndex);
        item.setLoading(false);
        viewCallback.refreshItem(item);
    }

    private void nextItem() {
        if (currentIndex == maxIndex) {
            viewCallback.itemListComplete();
        } else {
            currentIndex++;
            getItemValue();
        }
    }

    public void detachView() {
        viewCallback = null;
    }
}
