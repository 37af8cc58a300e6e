/*
 * Callbacks a write presenter uses to drive five dialogs: input, uniterming, multiple-choice, time
 * and tied item list. Each dialog has a show, a loading, a dismiss and an error method, and
 * onRefreshItem covers a single item. Every show method takes the item it edits, except the tied
 * dialog, which takes a list.
 */
package com.draradex.localmodelibrary.presenter.write;

import com.draradex.localmodelibrary.bean.item.Item;

import java.util.List;

public interface IBaseWriteView {

    void showInputDialog(Item item);

    void showUnitermingDialog(Item item);

    void showMultipleChoiceDialog(Item item);

    void showTimeDialog(Item item);

    void showTiedItemListDialog(List<Item> items);

    void inputDialogLoading();

    void unitermingDialogLoading();

    void multipleChoiceDialogLoading();

    void timeDialogLoading();

    void tiedItemListDialogLoading();

    void inputDialogDismiss();

    void unitermingDialogDismiss();

    void multipleChoiceDialogDismiss();

    void timeDialogDismiss();

    void tiedItemListDialogDismiss();

    void onInputDialogError(String message);

    void onUnitermingDialogError(String message);

    void onMultipleChoiceDialogError(String message);

    void onTimeDialogError(String message);

    void onTiedItemListDialogError(String message);

    void onRefreshItem(Item item);
}
