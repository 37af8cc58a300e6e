/*
 * Callbacks for reading item values: the model reports each item's value or a failing Status, and
 * the view is told when reading starts, as each item updates, and when it ends.
 */
package com.draradex.localmode.invt.presenter.read;

import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Status;

import java.util.List;

public interface ReadItemValueContract {

    interface IReadItemValueView {

        void refreshItemList(List<Item> itemList);

        void itemListLoading();

        void refreshItem(Item item);

        void itemListComplete();
    }

    interface IReadItemValueModel {

        void getItemValueSuccess(Item item);

        void getItemValueError(Status status);
    }
}
