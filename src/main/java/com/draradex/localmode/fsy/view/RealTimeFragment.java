/*
 * Shows a horizontal strip of directories and a vertical list of items for one device, then reads
 * live values for the listed items. Data moves in a chain: the directory presenter gets
 * directories parsed from the FSYRealTime.txt asset, the item-list presenter loads the selected
 * directory's items, and the read presenter fetches values for that item list. The read
 * presenter's callbacks then update rows one at a time. While a read runs, swipe refresh,
 * directory clicks and the category popup are disabled.
 */
package com.draradex.localmode.fsy.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.localmode.fsy.R;
import com.draradex.localmode.fsy.presenter.directoryList.DirectoryListPresenter;
import com.draradex.localmode.fsy.presenter.directoryList.IDirectoryListView;
import com.draradex.localmode.fsy.presenter.itemList.IItemListView;
import com.draradex.localmode.fsy.presenter.itemList.RealTimeItemListPresenter;
import com.draradex.localmode.fsy.presenter.read.ReadPresenter;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.constant.ResourceConsts;
import com.draradex.localmodelibrary.presenter.read.IBaseReadView;
import com.draradex.localmodelibrary.view.OnItemClickListener;
import com.draradex.localmodelibrary.view.adapter.DirectoryListAdapter;
import com.draradex.localmodelibrary.view.adapter.ItemListAdapter;
import com.draradex.localmodelibrary.view.widget.AllCategories;

import java.util.ArrayList;
import java.util.List;

public class RealTimeFragment extends AbstractFragment<FSYMainActivity> implements OnItemClickListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Device name taken from the fragment arguments; stays null when no arguments are set, and is
     * used by each of the three presenters.
     */
    private String device;
    /**
     * Directory definitions loaded from the asset and handed to the directory presenter as its
     * source.
     */
    private List<Directory> dataResource;

    private LinearLayout layoutLoading;
    private RecyclerView lvDirectoryList;
    private DirectoryListPresenter directoryListPresenter;
    private DirectoryListAdapter directoryListAdapter;
    private TextView tvAll;

    private SwipeRefreshLayout layoutRefresh;
    private RealTimeItemListPresenter itemListPresenter;
    private ItemListAdapter itemListAdapter;

    private ReadPresenter readPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.localmode_fsy_fragment_common, container, false);
        // Arguments must be read before initPresenter, because the ReadPresenter receives the
        // device in its constructor.
        getBundleData();

        // Widgets are created before the presenters are attached, since the presenter callbacks
        // write to these adapters and layouts.
        initWidget(view);
        initPresenter();

        // The asset must be loaded first so getDirectoryList has data to pass; that call starts
        // the whole directory, then items, then values chain.
        getDataResource();
        getDirectoryList();

        return view;
    }

    private void getBundleData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            device = bundle.getString("device");
        }
    }

    private void initWidget(View view) {
        layoutLoading = (LinearLayout) view.findViewById(R.id.layoutLoading);
        lvDirectoryList = (RecyclerView) view.findViewById(R.id.lvDirectoryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Directories scroll horizontally as tabs, and this fragment receives their clicks through
        // onItemClick.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvDirectoryList.setLayoutManager(layoutManager);
        directoryListAdapter = new DirectoryListAdapter(getContext(), this);
        lvDirectoryList.setAdapter(directoryListAdapter);

        tvAll = (TextView) view.findViewById(R.id.tvAll);
        tvAll.setOnClickListener(this);

        layoutRefresh = (SwipeRefreshLayout) view.findViewById(R.id.layoutRefresh);
        layoutRefresh.setColorSchemeColors(getResources().getColor(R.color.theme));
        layoutRefresh.setOnRefreshListener(this);

        RecyclerView lvItemList = (RecyclerView) view.findViewById(R.id.lvItemList);
        lvItemList.setLayoutManager(new LinearLayoutManager(getContext()));
        itemListAdapter = new ItemListAdapter(getContext(), this);
        // Item rows are not clickable, so onItemClick only needs to react to directory rows.
        itemListAdapter.setItemClickable(false);
        lvItemList.setAdapter(itemListAdapter);

    }

    private void initPresenter() {
        directoryListPresenter = new DirectoryListPresenter();
        directoryListPresenter.attachView(directoryListViewCallback);
        itemListPresenter = new RealTimeItemListPresenter();
        itemListPresenter.attachView(itemListViewCallback);
        readPresenter = new ReadPresenter(getContext(), device);
        readPresenter.attachView(viewCallback);
    }

    /**
     * Both the directory adapter and the item adapter report to this listener; only clicks whose
     * view id is layoutDirectory are handled.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        if (itemView.getId() == R.id.layoutDirectory) {
            refreshDirectoryList(position);
        }
    }

    private void refreshDirectoryList(int position) {
        // Re-selecting the current directory does nothing, so no reload happens; e.g. with index 2
        // selected, tapping 2 is ignored while tapping 3 selects it, scrolls to it and loads its
        // items.
        if (position != directoryListAdapter.getSelectIndex()) {
            directoryListAdapter.setSelectIndex(position);
            lvDirectoryList.scrollToPosition(position);
            getItemList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAll) {
            showPopWindow();
        }
    }

    private void showPopWindow() {
        // The popup lists the same directories as the horizontal strip and starts on the strip's
        // current selection.
        final AllCategories allCategories = new AllCategories(getContext(), directoryListAdapter.getDirectoryList());
        allCategories.setSelectIndex(directoryListAdapter.getSelectIndex());
        allCategories.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick in the popup moves both the popup highlight and the strip, and items
                // reload only when the pick differs from the current selection.
                allCategories.setSelectIndex(position);
                refreshDirectoryList(position);
            }
        });
        allCategories.show();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once; the item presenter's prepare callback turns it
        // back on for the actual load.
        layoutRefresh.setRefreshing(false);
        getItemList();
    }

    private void getDataResource() {
        dataResource = ResourceConsts.getJSONData(getContext(), "FSYRealTime.txt");
    }

    private void getDirectoryList() {
        // The result arrives in directoryListViewCallback, which then loads the items of the
        // selected directory.
        directoryListPresenter.getDirectoryList(device, true, dataResource);
    }

    private void getItemList() {
        // Relies on the adapter already holding the list set by the directory callback, with the
        // selected index inside that list.
        int directoryIndex = directoryListAdapter.getSelectIndex();
        itemListPresenter.getItemList(device, directoryListAdapter.getDirectoryList().get(directoryIndex));
    }

    private void getItemListValues() {
        // Reads values for whatever items the adapter holds at this moment; results come back
        // through viewCallback.
        readPresenter.getItemListValues(itemListAdapter.getItemList());
    }

    /**
     * Blocks every action that could start a new load while a value read is in progress; the item
     * list itself stays visible.
     */
    private void setActionable(boolean actionable) {
        layoutRefresh.setEnabled(actionable);
        directoryListAdapter.setItemClickable(actionable);
        tvAll.setClickable(actionable);
    }

    /**
     * Shows the loading layout around the directory load and, once directories arrive, immediately
     * loads the items of the selected one.
     */
    private IDirectoryListView directoryListViewCallback = new IDirectoryListView() {
        @Override
        public void prepare() {
            layoutLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void getDirectoryList(List<Directory> directoryList) {
            directoryListAdapter.setDirectoryList(directoryList);
            getItemList();
        }

        @Override
        public void complete() {
            layoutLoading.setVisibility(View.GONE);
        }
    };

    /**
     * Empties the list and shows the spinner before a load, then starts a value read as soon as
     * items arrive.
     */
    private IItemListView itemListViewCallback = new IItemListView() {
        @Override
        public void prepare() {
            layoutRefresh.setRefreshing(true);
            itemListAdapter.setItemList(new ArrayList<Item>());
        }

        @Override
        public void getItemList(List<Item> itemList) {
            itemListAdapter.setItemList(itemList);
            getItemListValues();
        }

        @Override
        public void complete() {
            layoutRefresh.setRefreshing(false);
        }
    };

    /**
     * Wraps each value read in setActionable(false) and setActionable(true), and can replace the
     * whole list or update a single row.
     */
    private IBaseReadView viewCallback = new IBaseReadView() {

        @Override
        public void prepare() {
            setActionable(false);
        }

        @Override
        public void refreshItemList(List<Item> itemList) {
            itemListAdapter.setItemList(itemList);
        }

        @Override
        public void refreshItem(Item item) {
            // The item's index is used as the adapter position and the item itself as the payload,
            // so the index must match the row's position in the list.
            itemListAdapter.notifyItemChanged(item.getIndex(), item);
        }

        @Override
        public void complete() {
            setActionable(true);
        }
    };

    @Override
    public void onDestroy() {
        // All three presenters are detached from their view callbacks before the superclass
        // teardown runs.
        directoryListPresenter.detachView();
        itemListPresenter.detachView();
        readPresenter.detachView();
        super.onDestroy();
    }
}
