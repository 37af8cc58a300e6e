package com.draradex.localmode.fsy.presenter.itemList;

import com.draradex.localmodelibrary.bean.item.Item;

import java.util.List;

/**
 * Receives the stages of loading a directory's items: start, the items, the end.
 */
public interface IItemListView {

    void prepare();

    void getItemList(List<Item> itemList);

    void complete();
}
