/*
 * Callbacks for writing one item's value: the model reports success, or a Status on failure. The
 * view gets a loading, hidden and error call for each of the three entry kinds (input, option and
 * time), plus a refresh of the written item.
 */
package com.draradex.localmode.invt.presenter.write;

import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Status;

public interface WriteItemValueContract {

    interface IWriteItemValueView {

        void onInputLoading();

        void onOptionLoading();

        void onTimeLoading();

        void onRefreshItem(Item item);

        void onInputHidden();

        void onOptionHidden();

        void onTimeHidden();

        void onInputError(Status status);

        void onOptionError(Status status);

        void onTimeError(Status status);
    }

    interface IWriteItemValueModel {

        void setItemValueSuccess();

        void setItemValueError(Status status);
    }
}
