/*
 * Callbacks for a write screen: the same refresh callbacks as a read screen, plus requests to
 * open, for the item at an index, a choice list with its options, a time or date picker, or a text
 * input.
 */
package com.draradex.dylocalmode.presenter.write;

import com.draradex.dylocalmode.model.Item;

import java.util.List;

/**
 * Receives the editors to open and the settings as they are written.
 */
public interface IWrite {
    void onPrepare();

    void onRefreshItem(int index, Item item);

    void onRefreshItemList(List<Item> itemList);

    void onShowPopupWindow(int index, String[] items);

    void onShowTimePicker(int index);

    void onShowDatePicker(int index);

    void onShowInputView(int index);
}
