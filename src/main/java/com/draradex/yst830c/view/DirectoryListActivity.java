/*
 * Shows two levels in one ListView: while mItems is null the rows are the settings groups,
 * otherwise they are the settings of the opened group. Opening a group loads its items and reads
 * them one TCPTask at a time. Each finished task refreshes the list and starts the next read while
 * that list is still held. Tapping a setting opens a choice or number dialog, writes the raw
 * value, then reads again from that setting to the end. Back at the settings level returns to the
 * groups instead of leaving.
 */
package com.draradex.yst830c.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.draradex.yst830c.R;
import com.draradex.yst830c.model.Directory;
import com.draradex.yst830c.model.Item;
import com.draradex.yst830c.model.ReviceOfRead;
import com.draradex.yst830c.model.SendOfRead;
import com.draradex.yst830c.model.SendOfWrite;
import com.draradex.yst830c.model.ValueRange;
import com.draradex.yst830c.presenter.base.ICallback;
import com.draradex.yst830c.task.TCPTask;
import com.draradex.yst830c.util.HexadecimalUtil;
import com.draradex.yst830c.util.ModbusUtil;
import com.draradex.yst830c.util.ResourceUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Entry of local mode for the logger kind 830c: the settings groups; a group shows its settings
 * read from the logger, and a setting tapped is written to it.
 */
public class DirectoryListActivity extends AppCompatActivity {

    /**
     * Value of the "sn" extra, passed into every read and write frame.
     */
    private String mSN;
    private List<Directory> mDirectories;
    /**
     * Null at group level; read also checks this field by identity to stop a chain whose list is
     * no longer held.
     */
    private List<Item> mItems;
    private ListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yst_activity_directory_list);
        mSN = getIntent().getStringExtra("sn");
        mDirectories = ResourceUtil.getDirectoryList(this);

        ListView lv = findViewById(R.id.yst_lv);
        mAdapter = new ListAdapter();
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position means a group or a setting, depending on which level is shown.
                if (mItems == null) {
                    openDirectory(mDirectories.get(position));
                } else {
                    edit(mItems.get(position));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mItems != null) {
            // Clearing mItems also stops a running read chain, because its next step checks this
            // field.
            mItems = null;
            setTitle(null);
            mAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    private void openDirectory(Directory directory) {
        List<Item> items = ResourceUtil.getItemList(this, directory.getIndex());
        // A group without a settings list is not opened.
        if (items == null) return;
        mItems = items;
        setTitle(directory.getTitle());
        mAdapter.notifyDataSetChanged();
        read(items, 0);
    }

    /**
     * Reads the items one after another from index on.
     */
    private void read(final List<Item> items, final int index) {
        if (index >= items.size()) return;
        final Item item = items.get(index);
        SendOfRead sendOfRead = new SendOfRead(mSN, item.getAddress());
        // orderType 1 switches the read to function code 04; other items keep SendOfRead's
        // default.
        if (item.getOrderType() == 1) {
            sendOfRead.setFunctionCode("04");
        }
        new TCPTask(new ICallback<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                ReviceOfRead revice = new ReviceOfRead(data);
                // Only status "01" updates the item; otherwise the item keeps its earlier value,
                // which shows as "--" if it was never read.
                if ("01".equals(revice.getStatus())) {
                    item.setValue(revice.getValue());
                    item.setViewValue(viewValue(item));
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onComplete() {
                mAdapter.notifyDataSetChanged();
                // Compared by identity: after back, mItems is null and the chain stops, so reads
                // continue only while the list being read is the one held in mItems.
                if (items == mItems) {
                    read(items, index + 1);
                }
            }
        }).execute(sendOfRead.toString());
    }

    private String viewValue(Item item) {
        // The stored value is read as a signed short. For example, with rate 10 and unit "V", a
        // raw 2305 shows as "230.5V".
        short raw = HexadecimalUtil.hexadecimalToDecimalismSigned(item.getValue());
        String[] listItems = item.getListItems();
        if (listItems != null) {
            // For a choice item the raw value indexes the labels; negative or too large values
            // show "--".
            return raw >= 0 && raw < listItems.length ? listItems[raw] : "--";
        }
        return new BigDecimal(raw).divide(new BigDecimal(item.getRate())).stripTrailingZeros().toPlainString()
                + item.getUnit();
    }

    private void edit(final Item item) {
        // interact 2 needs listItems; 0, 3 or any other value besides 1 opens no dialog.
        if (item.getInteract() == 2 && item.getListItems() != null) {
            new AlertDialog.Builder(this)
                    .setTitle(item.getTitle())
                    .setItems(item.getListItems(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tapped position itself is written as the raw value.
                            write(item, which);
                        }
                    })
                    .show();
        } else if (item.getInteract() == 1) {
            final EditText input = new EditText(this);
            input.setHint(R.string.yst_input_hint);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
            new AlertDialog.Builder(this)
                    .setTitle(item.getTitle())
                    .setView(input)
                    .setNegativeButton(R.string.yst_cancel, null)
                    .setPositiveButton(R.string.yst_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            double value;
                            try {
                                // Empty or unparseable text does nothing, and the dialog just
                                // closes.
                                value = Double.parseDouble(input.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Ranges are checked on the value as entered, before it is scaled by
                            // rate.
                            if (inRanges(item, value)) {
                                // Scaled and rounded: 230.46 with rate 10 becomes 2304.6 and is
                                // written as 2305.
                                write(item, (int) Math.round(value * item.getRate()));
                            } else {
                                Toast.makeText(DirectoryListActivity.this, getString(R.string.yst_out_of_range,
                                        rangeText(item)), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .show();
        }
    }

    private boolean inRanges(Item item, double value) {
        // No ranges means any value is accepted, but an empty list accepts none.
        if (item.getValueRanges() == null) return true;
        for (ValueRange range : item.getValueRanges()) {
            if (range.contains(value)) return true;
        }
        return false;
    }

    /** The allowed ranges as "230~280V", the way the other local-mode screens show them. */
    private String rangeText(Item item) {
        // Called only after inRanges failed, so the ranges are not null; several ranges are joined
        // with ", ", e.g. "0~0V, 230~280V".
        StringBuilder text = new StringBuilder();
        for (ValueRange range : item.getValueRanges()) {
            text.append(text.length() > 0 ? ", " : "")
                    .append(BigDecimal.valueOf(range.getMinValue()).stripTrailingZeros().toPlainString()).append('~')
                    .append(BigDecimal.valueOf(range.getMaxValue()).stripTrailingZeros().toPlainString()).append(item.getUnit());
        }
        return text.toString();
    }

    private void write(final Item item, int raw) {
        // The mask keeps the low 16 bits, so a negative raw such as -1 becomes 65535 before it is
        // converted to hex.
        String value = ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(raw & 0xFFFF), 2);
        new TCPTask(new ICallback<String[]>() {
            @Override
            public void onSuccess(String[] data) {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onComplete() {
                // Re-reads the written setting and every setting after it, so the row shows the
                // value read back. This is skipped if the user has left this group. Item keeps
                // Object's equals, so contains and indexOf find this very object.
                if (mItems != null && mItems.contains(item)) {
                    read(mItems, mItems.indexOf(item));
                }
            }
        }).execute(new SendOfWrite(mSN, item.getAddress(), value).toString());
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows when the group list is null and no group is open.
            return mItems != null ? mItems.size() : mDirectories == null ? 0 : mDirectories.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems != null ? mItems.get(position) : mDirectories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled across both levels, so each branch sets the icon's visibility and
            // the value text.
            if (convertView == null) {
                convertView = LayoutInflater.from(DirectoryListActivity.this).inflate(R.layout.yst_item, parent, false);
            }
            ImageView icon = convertView.findViewById(R.id.yst_iv_icon);
            TextView title = convertView.findViewById(R.id.yst_tv_title);
            TextView value = convertView.findViewById(R.id.yst_tv_value);
            if (mItems != null) {
                Item item = mItems.get(position);
                icon.setVisibility(View.GONE);
                title.setText(item.getTitle());
                // A setting that has not been read yet shows "--".
                value.setText(item.getViewValue() == null ? "--" : item.getViewValue());
            } else {
                Directory directory = mDirectories.get(position);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(directory.getIconId());
                title.setText(directory.getTitle());
                value.setText(null);
            }
            return convertView;
        }
    }
}
