/*
 * Two callback sets for loading the directory list and then a directory's items: IItemListModel
 * takes the loaded results or the failures, and IItemListView is told to show the lists or that
 * loading failed.
 */
package com.draradex.localmode.invt.presenter.itemList;

import com.draradex.localmode.invt.bean.Directory;
import com.draradex.localmode.invt.bean.Item;

import java.util.List;

public interface ItemListContract {

    interface IItemListView {

        void refreshDirectoryList(List<Directory> directoryList);

        void getDirectoryListError();

        void refreshItemList(List<Item> itemList);

        void getItemListError();
    }

    interface IItemListModel {

        void getDirectoryListSuccess(List<Directory> directoryList);

        void getDirectoryListError();

        void getItemListSuccess(List<Item> itemList);

        void getItemListError();
    }
}
