/*
 * Keeps the directory strip, item list and value reading of RealTimeDataFragment and adds writing
 * on top. The dialog that opens depends on the item's value type, and the value entered there goes
 * to WriteItemValuePresenter. The presenter answers through loading, hidden and error callbacks.
 * All of them work on the reading flag of the base class, so item taps and directory switches are
 * blocked while either a read or a write runs. After a write the whole list is redrawn, not just
 * the one row.
 */
package com.draradex.localmode.invt.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.draradex.localmode.invt.R;
import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Status;
import com.draradex.localmode.invt.presenter.write.WriteItemValueContract;
import com.draradex.localmode.invt.presenter.write.WriteItemValuePresenter;

import java.util.Date;

/**
 * The parameter list: like the real-time list, and tapping an item writes a new value to it, typed
 * in, picked from its options, or the phone's time.
 */
public class ParamSettingFragment extends RealTimeDataFragment implements WriteItemValueContract.IWriteItemValueView {

    /**
     * Built in onCreateView with the logger's serial number, once the base class has read it from
     * the arguments.
     */
    private WriteItemValuePresenter writeItemValuePresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class reads loggerSN and inflates the layout here, so this call must come
        // before the presenter is built with loggerSN. It also starts the directory request, which
        // uses isRealTimeData() as overridden below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        writeItemValuePresenter = new WriteItemValuePresenter(getContext(), loggerSN);
        writeItemValuePresenter.attachView(this);
        return view;
    }

    /**
     * The base class passes this value to getDirectoryList, so this list asks with false where the
     * real-time list asks with true.
     */
    @Override
    protected boolean isRealTimeData() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // reading is true while values are read and also while a write is pending, because
        // onLoading sets it. Taps made then are dropped, not queued.
        if (reading) {
            return;
        }
        Item item = itemAdapter.getItem(position);
        // 0 asks for typed input, 1 for a pick from the item's options, and 2 for the current
        // time. Any other value type does nothing on tap.
        switch (item.getValueType()) {
            case 0:
                showInputDialog(item);
                break;
            case 1:
                showOptionDialog(item);
                break;
            case 2:
                showTimeDialog(item);
                break;
        }
    }

    private void showInputDialog(final Item item) {
        final EditText etInput = new EditText(getContext());
        etInput.setId(R.id.etInput);
        // Hint and input type come from the presenter for each item. The same hint text is
        // formatted into the out-of-range message below.
        etInput.setHint(writeItemValuePresenter.getHintText(item));
        etInput.setInputType(writeItemValuePresenter.getInputType(item));
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setView(etInput)
                .setNegativeButton(R.string.invt_cancel, null)
                .setPositiveButton(R.string.invt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes after confirm whatever the outcome. An empty or
                        // out-of-range entry only shows a toast, and the user must tap the item
                        // again.
                        String value = etInput.getText().toString().trim();
                        // Emptiness is checked first, so valueIsOutOfRange is only given non-empty
                        // text, and only text that passes both checks reaches setValue.
                        if (writeItemValuePresenter.valueIsEmpty(value)) {
                            toast(getString(R.string.invt_value_empty));
                        } else if (writeItemValuePresenter.valueIsOutOfRange(item, value)) {
                            toast(getString(R.string.invt_out_of_range, writeItemValuePresenter.getHintText(item)));
                        } else {
                            writeItemValuePresenter.setValue(item, value);
                        }
                    }
                })
                .show();
    }

    private void showOptionDialog(final Item item) {
        SparseArray<String> options = item.getOptions();
        // An item without options opens no dialog.
        if (options == null) {
            return;
        }
        // Labels follow SparseArray order, which is ascending by key. So which, in the click
        // handler, is a position in that order and not a key: keys 0, 5 and 10 give which 0, 1 and
        // 2.
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.valueAt(i);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        writeItemValuePresenter.setValue(item, which);
                    }
                })
                .show();
    }

    private void showTimeDialog(final Item item) {
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setMessage(R.string.invt_sync_time)
                .setNegativeButton(R.string.invt_cancel, null)
                .setPositiveButton(R.string.invt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The time written is the phone's clock at the moment confirm is tapped,
                        // not when the dialog opened.
                        writeItemValuePresenter.setValue(item, new Date());
                    }
                })
                .show();
    }

    private void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void onLoading() {
        // Setting the base class's reading flag blocks item taps and directory switches until
        // onHidden clears it.
        reading = true;
        showStatus(getString(R.string.invt_writing));
    }

    private void onHidden() {
        reading = false;
        showStatus(null);
    }

    private void onError(Status status) {
        // A failed write clears the flag and hides the status too, so the list takes taps again.
        onHidden();
        toast(status.getMessage());
    }

    @Override
    public void onInputLoading() {
        onLoading();
    }

    @Override
    public void onOptionLoading() {
        onLoading();
    }

    @Override
    public void onTimeLoading() {
        onLoading();
    }

    @Override
    public void onRefreshItem(Item item) {
        // The item argument isn't used. Every row is redrawn from the adapter's current list,
        // which picks up whatever changed on the written item.
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInputHidden() {
        onHidden();
    }

    @Override
    public void onOptionHidden() {
        onHidden();
    }

    @Override
    public void onTimeHidden() {
        onHidden();
    }

    @Override
    public void onInputError(Status status) {
        onError(status);
    }

    @Override
    public void onOptionError(Status status) {
        onError(status);
    }

    @Override
    public void onTimeError(Status status) {
        onError(status);
    }

    @Override
    public void onDestroy() {
        // Only the write presenter is detached here; the base class's onDestroy detaches the two
        // read presenters.
        writeItemValuePresenter.detachView();
        super.onDestroy();
    }
}
