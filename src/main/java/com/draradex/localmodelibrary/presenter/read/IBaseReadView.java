/*
 * Callbacks through which a read presenter updates the screen, either with the whole item list or
 * with one item.
 */
package com.draradex.localmodelibrary.presenter.read;

import com.draradex.localmodelibrary.bean.item.Item;

import java.util.List;

public interface IBaseReadView {

    void prepare();

    void refreshItemList(List<Item> itemList);

    void refreshItem(Item item);

    void complete();
}
