/*
 * Callbacks for a read screen: before reading, for one updated item at its index, or for the whole
 * list.
 */
package com.draradex.dylocalmode.presenter.read;

import com.draradex.dylocalmode.model.Item;

import java.util.List;

/**
 * Receives the settings as their registers are read.
 */
public interface IRead {
    void onPrepare();

    void onRefreshItem(int index, Item item);

    void onRefreshItemList(List<Item> itemList);
}
