/*
 * Loads the directory list, builds one tab for each directory, and on a selection loads that
 * directory's items and then reads their values. Two presenters feed two anonymous callback
 * objects. ItemListPresenter answers with directories and items. Each item list handed to
 * ReadItemValuePresenter then drives the loading, per-item refresh and completion calls. The
 * reading flag is set from loading until completion, is shared with subclasses, and gates
 * directory switching. ItemAdapter draws each item's title, value, colour and loading bar.
 */
package com.draradex.localmode.invt.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draradex.localmode.invt.R;
import com.draradex.localmode.invt.bean.Directory;
import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.presenter.itemList.ItemListContract;
import com.draradex.localmode.invt.presenter.itemList.ItemListPresenter;
import com.draradex.localmode.invt.presenter.read.ReadItemValueContract;
import com.draradex.localmode.invt.presenter.read.ReadItemValuePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of directories over the list of the selected directory's items; the values are read
 * from the logger one by one, and directories can't be switched while a read runs.
 */
public class RealTimeDataFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Taken from the "loggerSN" argument. Without arguments it stays null and is passed to both
     * presenters as is.
     */
    protected String loggerSN;
    private ItemListPresenter itemListPresenter;
    private ReadItemValuePresenter readItemValuePresenter;

    private LinearLayout layoutDirectories;
    private TextView tvStatus;
    /**
     * Created with the fragment, so subclasses and callbacks can use it before any list arrives;
     * it starts empty.
     */
    protected ItemAdapter itemAdapter = new ItemAdapter();
    /**
     * Set only by selectDirectory. It is the index that both the tab colours and the item request
     * use.
     */
    private int directoryIndex;
    /**
     * True from itemListLoading to itemListComplete, and set by subclasses while writing. While it
     * is true, directory taps and subclass item taps are ignored.
     */
    protected boolean reading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invt_fragment_item_list, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            loggerSN = bundle.getString("loggerSN");
        }
        layoutDirectories = (LinearLayout) view.findViewById(R.id.layoutDirectories);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        ListView lvItemList = (ListView) view.findViewById(R.id.lvItemList);
        // Views are bound and the adapter is set before the presenters attach and the directory
        // request goes out, because the callbacks write to these views.
        lvItemList.setAdapter(itemAdapter);
        lvItemList.setOnItemClickListener(this);

        itemListPresenter = new ItemListPresenter(getContext(), loggerSN);
        itemListPresenter.attachView(itemListView);
        readItemValuePresenter = new ReadItemValuePresenter(getContext(), loggerSN);
        readItemValuePresenter.attachView(readItemValueView);
        // isRealTimeData() is a hook that subclasses override to ask for a different set of
        // directories.
        itemListPresenter.getDirectoryList(getContext(), isRealTimeData());
        return view;
    }

    protected boolean isRealTimeData() {
        return true;
    }

    /**
     * The values here are read-only, so a tap does nothing; subclasses override this.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected void showStatus(String status) {
        tvStatus.setText(status);
        // null hides the status line, and any text shows it.
        tvStatus.setVisibility(status == null ? View.GONE : View.VISIBLE);
    }

    private void selectDirectory(int index) {
        // A switch is refused while a read runs, and the tap is lost, not deferred.
        if (reading) {
            return;
        }
        directoryIndex = index;
        // Tabs are coloured by child position: the tab at position index gets the theme colour.
        // The index comes from directory.getIndex(), so the highlight lands on the tapped tab only
        // when that index equals the tab's position.
        for (int i = 0; i < layoutDirectories.getChildCount(); i++) {
            TextView tvDirectory = (TextView) layoutDirectories.getChildAt(i);
            tvDirectory.setTextColor(getResources().getColor(i == directoryIndex ? R.color.theme : R.color.lightBlack));
        }
        // The answer comes back through itemListView's refreshItemList or getItemListError.
        itemListPresenter.getItemList(directoryIndex);
    }

    private ItemListContract.IItemListView itemListView = new ItemListContract.IItemListView() {

        @Override
        public void refreshDirectoryList(List<Directory> directoryList) {
            // Old tabs are removed first so that a repeated answer doesn't add duplicates.
            layoutDirectories.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final Directory directory : directoryList) {
                TextView tvDirectory = (TextView) inflater.inflate(R.layout.invt_item_directory, layoutDirectories, false);
                tvDirectory.setText(directory.getTitle());
                tvDirectory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tab passes its own directory's index, not its position in the
                        // strip.
                        selectDirectory(directory.getIndex());
                    }
                });
                layoutDirectories.addView(tvDirectory);
            }
            // The first index is always requested, even for an empty list. If a read is still
            // running when the directories arrive, selectDirectory ignores this call.
            selectDirectory(0);
        }

        @Override
        public void getDirectoryListError() {
            showStatus(getString(R.string.invt_no_items));
        }

        @Override
        public void refreshItemList(List<Item> itemList) {
            itemAdapter.setItemList(itemList);
            // Items are shown before their values are read, so the titles appear at once;
            // readItemValueView then reports the progress.
            readItemValuePresenter.getItemValues(itemList);
        }

        @Override
        public void getItemListError() {
            // An empty list replaces the previous directory's items so they are not left showing.
            itemAdapter.setItemList(new ArrayList<Item>());
            showStatus(getString(R.string.invt_no_items));
        }
    };

    private ReadItemValueContract.IReadItemValueView readItemValueView = new ReadItemValueContract.IReadItemValueView() {

        @Override
        public void refreshItemList(List<Item> itemList) {
            itemAdapter.setItemList(itemList);
        }

        @Override
        public void itemListLoading() {
            // Marks a read as running; selectDirectory and subclass taps check this flag.
            reading = true;
            showStatus(getString(R.string.invt_reading));
        }

        @Override
        public void refreshItem(Item item) {
            // The item argument isn't used; every row is redrawn from the adapter's current list.
            itemAdapter.notifyDataSetChanged();
        }

        @Override
        public void itemListComplete() {
            // Ends the read, which lets directory switches and taps through again.
            reading = false;
            showStatus(null);
        }
    };

    @Override
    public void onDestroy() {
        itemListPresenter.detachView();
        readItemValuePresenter.detachView();
        super.onDestroy();
    }

    protected class ItemAdapter extends BaseAdapter {

        /**
         * Starts empty so that getCount works before anything is loaded.
         */
        private List<Item> itemList = new ArrayList<>();

        void setItemList(List<Item> itemList) {
            // The given list is kept, not copied, so changes to its items show on the next redraw.
            this.itemList = itemList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Item getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every part of the row is set on each call, including the
            // visibility of the loading bar.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.invt_item_value, parent, false);
            Item item = getItem(position);
            ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
            TextView tvValue = (TextView) view.findViewById(R.id.tvValue);
            String viewValue = item.getViewValue();
            // The value is blank while loading and "--" when there is none. Otherwise the unit is
            // appended directly: "230" and "V" show "230V".
            tvValue.setText(item.isLoading() ? "" : (viewValue == null || viewValue.isEmpty() ? "--" : viewValue + item.getUnit()));
            // Changed items are drawn in the theme colour, all others in light black.
            tvValue.setTextColor(getResources().getColor(item.isChanged() ? R.color.theme : R.color.lightBlack));
            view.findViewById(R.id.pbLoading).setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
