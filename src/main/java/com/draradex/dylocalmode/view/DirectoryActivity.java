/*
 * Runs one settings screen through three presenters that work on the shared list mItems.
 * ConditionImpl reads the registers that decide which items apply, ReadImpl builds the items from
 * them and loads each value, and WriteImpl handles editing and saving. onCreate starts with
 * getConditions; onSuccess then builds the list and starts the value reads. Callbacks on this
 * activity refresh rows, open editors and switch the save button. Edits stay in each Item's new
 * value until the save button hands the whole list to WriteImpl.
 */
package com.draradex.dylocalmode.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.model.Item;
import com.draradex.dylocalmode.model.Status;
import com.draradex.dylocalmode.presenter.condition.ConditionImpl;
import com.draradex.dylocalmode.presenter.condition.ICondition;
import com.draradex.dylocalmode.presenter.read.IRead;
import com.draradex.dylocalmode.presenter.read.ReadImpl;
import com.draradex.dylocalmode.presenter.write.IWrite;
import com.draradex.dylocalmode.presenter.write.WriteImpl;
import com.draradex.dylocalmode.view.widget.CustomPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The settings of one menu: reads the mode registers that decide which settings apply, reads
 * each setting, lets the user edit values and writes the edited ones.
 */
public class DirectoryActivity extends AppCompatActivity implements ICondition, IRead, IWrite {

    public static final String EXTRA_MENU = "menu";
    public static final String EXTRA_TITLE = "title";

    /**
     * Menu index from the intent, 0 when absent; it selects the item list ReadImpl builds.
     */
    private int mMenu;
    private ConditionImpl mCondition;
    private ReadImpl mRead;
    private WriteImpl mWrite;
    /**
     * Replaced wholesale in onSuccess; the adapter reads this field on every call, so
     * notifyDataSetChanged is all it needs afterwards.
     */
    private List<Item> mItems = new ArrayList<>();
    private ItemAdapter mAdapter;
    private Button mBtnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_activity_directory);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        String sn = getIntent().getStringExtra("sn");
        mMenu = getIntent().getIntExtra(EXTRA_MENU, 0);

        mCondition = new ConditionImpl(this, sn);
        mRead = new ReadImpl(this, sn);
        mWrite = new WriteImpl(this, sn);
        // All presenters are attached before the first request is made here, and all three are
        // detached in onDestroy.
        mCondition.attachView(this);
        mRead.attachView(this);
        mWrite.attachView(this);

        ListView lv = findViewById(R.id.dy_lv_items);
        mAdapter = new ItemAdapter();
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position goes along with the item, and the editor callbacks receive it
                // back as index, so the value lands on the same row.
                mWrite.edit(position, mItems.get(position));
            }
        });
        mBtnSave = findViewById(R.id.dy_btn_save);
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list is passed, edited and unedited items alike.
                mWrite.setItemValues(mItems);
            }
        });

        // Starts the chain; the registers come back in onSuccess, and a failure comes back in
        // onError.
        mCondition.getConditions(mMenu);
    }

    @Override
    protected void onDestroy() {
        mCondition.detachView();
        mRead.detachView();
        mWrite.detachView();
        super.onDestroy();
    }

    @Override
    public void onPrepare() {
        // After this, save stays disabled until refreshSave finds an edited item, which runs after
        // a list refresh or a newly entered value.
        mBtnSave.setEnabled(false);
    }

    @Override
    public void onSuccess(SparseArray<String> registers) {
        // WriteImpl receives the same registers before the item list is built from them.
        mWrite.setCondition(registers);
        List<Item> items = mRead.getItemList(mMenu, registers);
        // A null list from ReadImpl becomes an empty one, so the adapter and refreshSave never see
        // null.
        mItems = items == null ? new ArrayList<Item>() : items;
        mAdapter.notifyDataSetChanged();
        // Values are requested only when these registers leave the menu with at least one item.
        if (!mItems.isEmpty()) {
            mRead.getItemValues(mItems);
        }
    }

    @Override
    public void onError(Status status) {
        // Only a toast is shown; the list and the save button stay as they were.
        Toast.makeText(this, status.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshItem(int index, Item item) {
        // index and item are ignored; the adapter rereads mItems for every row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshItemList(List<Item> itemList) {
        mAdapter.notifyDataSetChanged();
        refreshSave();
    }

    /**
     * Save is enabled if any item reports isEdit; an empty list leaves it disabled.
     */
    private void refreshSave() {
        boolean edited = false;
        for (Item item : mItems) {
            edited |= item.isEdit();
        }
        mBtnSave.setEnabled(edited);
    }

    private void setNewValue(int index, String value) {
        // The value is stored as the item's new view value; getView shows it while the item
        // reports isEdit.
        mItems.get(index).setNewViewValue(value);
        mAdapter.notifyDataSetChanged();
        refreshSave();
    }

    @Override
    public void onShowPopupWindow(final int index, final String[] items) {
        new CustomPopupWindow.Builder(this)
                .items(items)
                .onItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen option's text is stored as it is.
                        setNewValue(index, items[position]);
                    }
                })
                .build()
                .showAtBottom();
    }

    @Override
    public void onShowTimePicker(final int index) {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The dialog opens at 00:00 in 24-hour mode; the result is zero-padded, so 7 and 5
                // give "07:05".
                setNewValue(index, String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            }
        }, 0, 0, true).show();
    }

    @Override
    public void onShowDatePicker(final int index) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The dialog picks only a date, so the time part is the moment of confirmation,
                // formatted in the device locale.
                String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                // DatePicker months start at 0, hence month + 1: a picked month of 2 is written as
                // 03.
                setNewValue(index, String.format(Locale.US, "%04d-%02d-%02d %s", year, month + 1, dayOfMonth, time));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onShowInputView(final int index) {
        final EditText input = new EditText(this);
        input.setHint(R.string.dy_input_hint);
        // The keyboard limits entry to signed decimals, but the text is stored without being
        // parsed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        new AlertDialog.Builder(this)
                .setTitle(mItems.get(index).getTitle())
                .setView(input)
                .setNegativeButton(R.string.dy_cancel, null)
                .setPositiveButton(R.string.dy_ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        String value = input.getText().toString().trim();
                        // Input that is blank after trimming is ignored, leaving the old value and
                        // the save state unchanged.
                        if (value.length() > 0) {
                            setNewValue(index, value);
                        }
                    }
                })
                .show();
    }

    /**
     * Reads mItems on every call, so replacing or editing the list shows once notifyDataSetChanged
     * runs.
     */
    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled: a non-null convertView is rebound below, so every text field
                // must be set on each call.
                convertView = LayoutInflater.from(DirectoryActivity.this).inflate(R.layout.dy_item_setting, parent, false);
            }
            Item item = mItems.get(position);
            ((TextView) convertView.findViewById(R.id.dy_tv_title)).setText(item.getTitle());
            String value;
            // Precedence: loading text first, then a pending edit, then the stored value; the unit
            // is appended to values, and "--" stands alone when no value is known.
            if (item.isLoading()) {
                value = getString(R.string.dy_loading);
            } else if (item.isEdit()) {
                value = item.getNewViewValue() + item.getUnit();
            } else {
                value = item.getViewValue() == null ? "--" : item.getViewValue() + item.getUnit();
            }
            ((TextView) convertView.findViewById(R.id.dy_tv_value)).setText(value);
            // A missing status and code "01" both show nothing; any other status shows its
            // message.
            Status status = item.getStatus();
            ((TextView) convertView.findViewById(R.id.dy_tv_status)).setText(
                    status == null || "01".equals(status.getCode()) ? "" : status.getMsg());
            return convertView;
        }
    }
}
