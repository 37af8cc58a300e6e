/*
 * Shows the parameter directories and items from FSYParameters.txt and writes the values the user
 * enters. Loading runs as a chain of callbacks: the directory list, then the items of the selected
 * directory, then ReadPresenter reads their values while setActionable keeps the page locked. A
 * tap hands the item to WritePresenter, which calls back into this fragment's dialog, loading,
 * dismiss and error methods. Once the last written item is reported, the values are read again.
 * tappedItem and inputDialog carry state from the tap to those later callbacks, so each holds the
 * most recent one.
 */
package com.draradex.localmode.fsy.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.draradex.localmode.fsy.presenter.itemList.ParametersItemListPresenter;
import com.draradex.localmode.fsy.presenter.read.ReadPresenter;
import com.draradex.localmode.fsy.presenter.write.WritePresenter;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.range.OptionRange;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.constant.ResourceConsts;
import com.draradex.localmodelibrary.constant.StatusConsts;
import com.draradex.localmodelibrary.presenter.read.IBaseReadView;
import com.draradex.localmodelibrary.presenter.write.IBaseWriteView;
import com.draradex.localmodelibrary.util.TextUtil;
import com.draradex.localmodelibrary.view.OnItemClickListener;
import com.draradex.localmodelibrary.view.adapter.DirectoryListAdapter;
import com.draradex.localmodelibrary.view.adapter.ItemListAdapter;
import com.draradex.localmodelibrary.view.widget.AllCategories;
import com.draradex.localmodelibrary.view.widget.CustomToast;
import com.draradex.localmodelibrary.view.widget.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters tab: the same directory strip and item list as the real-time tab, read from the
 * parameters file; tapping an item opens the dialog of its kind and writes the value chosen, then
 * reads the list again.
 */
public class ParametersFragment extends AbstractFragment<FSYMainActivity> implements OnItemClickListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IBaseWriteView {

    /**
     * Device SN from the "device" argument, null when the fragment has no arguments; every
     * presenter is given it.
     */
    private String device;
    /**
     * Directory data parsed from FSYParameters.txt, handed to the directory presenter once, at
     * creation.
     */
    private List<Directory> dataResource;

    /**
     * Page-wide loading overlay, shown while directories load and while a list, multiple-choice or
     * time write runs.
     */
    private LinearLayout layoutLoading;
    private RecyclerView lvDirectoryList;
    private DirectoryListPresenter directoryListPresenter;
    private DirectoryListAdapter directoryListAdapter;
    private TextView tvAll;

    private SwipeRefreshLayout layoutRefresh;
    private ParametersItemListPresenter itemListPresenter;
    private ItemListAdapter itemListAdapter;

    private ReadPresenter readPresenter;
    private WritePresenter writePresenter;
    /**
     * The last input dialog shown. The loading, dismiss and error callbacks act on it, so it is
     * null until an input or tied-pair dialog has been opened.
     */
    private InputDialog inputDialog;
    /**
     * Item of the latest tap; showTiedItemListDialog reads it to tell which item of the tied group
     * is being edited.
     */
    private Item tappedItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.localmode_fsy_fragment_common, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            device = bundle.getString("device");
        }
        // Widgets and presenters must exist before the load starts, because the callbacks fill the
        // adapters. Presenters are made after device is read so they get the SN.
        initWidget(view);
        initPresenter();
        dataResource = ResourceConsts.getJSONData(getContext(), "FSYParameters.txt");
        directoryListPresenter.getDirectoryList(device, false, dataResource);
        return view;
    }

    private void initWidget(View view) {
        layoutLoading = (LinearLayout) view.findViewById(R.id.layoutLoading);
        lvDirectoryList = (RecyclerView) view.findViewById(R.id.lvDirectoryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Directories are laid out as a horizontal strip.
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
        lvItemList.setAdapter(itemListAdapter);
    }

    private void initPresenter() {
        directoryListPresenter = new DirectoryListPresenter();
        directoryListPresenter.attachView(directoryListViewCallback);
        itemListPresenter = new ParametersItemListPresenter();
        itemListPresenter.attachView(itemListViewCallback);
        readPresenter = new ReadPresenter(getContext(), device);
        readPresenter.attachView(readViewCallback);
        writePresenter = new WritePresenter(getContext(), device);
        writePresenter.attachView(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // This listener serves both adapters; a directory row is told apart by its view id, and
        // any other tap is an item.
        if (itemView.getId() == R.id.layoutDirectory) {
            refreshDirectoryList(position);
            return;
        }
        List<Item> itemList = itemListAdapter.getItemList();
        Item item = itemList.get(position);
        tappedItem = item;
        // Tied items are written together, so the dialog gets the whole group taken from the shown
        // list.
        if (writePresenter.isTied(item)) {
            writePresenter.showDialog(writePresenter.getTiedItemList(itemList, item));
        } else {
            writePresenter.showDialog(item);
        }
    }

    private void refreshDirectoryList(int position) {
        // Choosing the directory already selected does nothing, so the list is not reloaded.
        if (position != directoryListAdapter.getSelectIndex()) {
            directoryListAdapter.setSelectIndex(position);
            lvDirectoryList.scrollToPosition(position);
            getItemList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAll) {
            // Shows the full directory list in a popup with the current one marked; choosing one
            // goes through the same refresh as the strip.
            final AllCategories allCategories = new AllCategories(getContext(), directoryListAdapter.getDirectoryList());
            allCategories.setSelectIndex(directoryListAdapter.getSelectIndex());
            allCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    refreshDirectoryList(position);
                }
            });
            allCategories.show();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; itemListViewCallback.prepare turns it on again for
        // the load.
        layoutRefresh.setRefreshing(false);
        getItemList();
    }

    private void getItemList() {
        // Loads the items of the directory selected in the strip; the directory list must already
        // be set.
        itemListPresenter.getItemList(device, directoryListAdapter.getDirectoryList().get(directoryListAdapter.getSelectIndex()));
    }

    private void getItemListValues() {
        readPresenter.getItemListValues(itemListAdapter.getItemList());
    }

    /**
     * While values are read, swipe refresh, directory and item taps and the all button are
     * blocked, so no new list can be loaded in the middle of a read.
     */
    private void setActionable(boolean actionable) {
        layoutRefresh.setEnabled(actionable);
        directoryListAdapter.setItemClickable(actionable);
        itemListAdapter.setItemClickable(actionable);
        tvAll.setClickable(actionable);
    }

    private IDirectoryListView directoryListViewCallback = new IDirectoryListView() {
        @Override
        public void prepare() {
            layoutLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void getDirectoryList(List<Directory> directoryList) {
            directoryListAdapter.setDirectoryList(directoryList);
            // With the directories in hand, the selected one's items are loaded next.
            getItemList();
        }

        @Override
        public void complete() {
            layoutLoading.setVisibility(View.GONE);
        }
    };

    private IItemListView itemListViewCallback = new IItemListView() {
        @Override
        public void prepare() {
            layoutRefresh.setRefreshing(true);
            // The list is emptied so the previous directory's items don't show while the new ones
            // load.
            itemListAdapter.setItemList(new ArrayList<Item>());
        }

        @Override
        public void getItemList(List<Item> itemList) {
            itemListAdapter.setItemList(itemList);
            // Values are read as soon as the items are shown.
            getItemListValues();
        }

        @Override
        public void complete() {
            layoutRefresh.setRefreshing(false);
        }
    };

    /**
     * The page is locked at prepare and unlocked at complete, and rows update one by one as values
     * arrive.
     */
    private IBaseReadView readViewCallback = new IBaseReadView() {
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
            // Only that row is redrawn: the item's index is its adapter position and the item is
            // the payload.
            itemListAdapter.notifyItemChanged(item.getIndex(), item);
        }

        @Override
        public void complete() {
            setActionable(true);
        }
    };

    /**
     * Shared by the plain and tied-pair edits. Empty input is ignored and the dialog stays open.
     * Out-of-range input shows the range message without writing. Anything else reaches the
     * listener trimmed, so " 12 " is checked and written as "12".
     */
    private void showInputDialog(final Item item, final InputDialog.OnInputDialogListener listener) {
        inputDialog = new InputDialog(getContext());
        inputDialog.setTitle(item.getTitle());
        inputDialog.setHint(writePresenter.getHintText(item));
        inputDialog.setInputType(writePresenter.getInputType(item));
        inputDialog.setPositive(null, new InputDialog.OnInputDialogListener() {
            @Override
            public void onPositive(String message) {
                if (TextUtil.isEmpty(message)) {
                    return;
                }
                if (writePresenter.isOutOfRange(item, message.trim())) {
                    inputDialog.setMessage(StatusConsts.getMessage(getContext(), StatusConsts.OUT_OF_RANGE));
                    return;
                }
                listener.onPositive(message.trim());
            }
        });
        inputDialog.show();
    }

    private SparseArray<String> getOptions(Item item) {
        // Options come from the first range, which must be an OptionRange or the cast throws.
        return ((OptionRange) item.getValueInfo().getRanges().get(0)).getOptions();
    }

    private String[] getLabels(SparseArray<String> options) {
        // Labels follow the SparseArray's key order, so a dialog position is also an index into
        // options.
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.valueAt(i);
        }
        return labels;
    }

    @Override
    public void showInputDialog(final Item item) {
        showInputDialog(item, new InputDialog.OnInputDialogListener() {
            @Override
            public void onPositive(String message) {
                // The typed text is turned into the item's hex form and written to that item
                // alone.
                writePresenter.write(writePresenter.getNormalHexValue(item, message), item);
            }
        });
    }

    @Override
    public void showUnitermingDialog(final Item item) {
        final SparseArray<String> options = getOptions(item);
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setItems(getLabels(options), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped label's position, and it indexes options the same
                        // way.
                        writePresenter.write(writePresenter.getUnitermingHexValue(item, options, which), item);
                    }
                })
                .show();
    }

    @Override
    public void showMultipleChoiceDialog(final Item item) {
        final SparseArray<String> options = getOptions(item);
        // Positions checked so far; it starts empty because the dialog opens with nothing checked.
        final List<Integer> checkedPositions = new ArrayList<>();
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setMultiChoiceItems(getLabels(options), null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            checkedPositions.add(which);
                        } else {
                            // Integer.valueOf makes remove drop that value, not the element at
                            // that position.
                            checkedPositions.remove(Integer.valueOf(which));
                        }
                    }
                })
                .setPositiveButton(R.string.fsy_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming with nothing checked still writes, with an empty position
                        // list.
                        writePresenter.write(writePresenter.getMultipleChoiceHexValue(item, options, checkedPositions), item);
                    }
                })
                .show();
    }

    @Override
    public void showTimeDialog(Item item) {
        // The time encoding of this logger is not known (getTimeHexValue gives nothing to write).
        new CustomToast.Builder(getContext()).message(getString(R.string.fsy_time_not_writable)).build().show();
    }

    /**
     * Edits the tapped item of a pair; its partner is written again with the value last read.
     */
    @Override
    public void showTiedItemListDialog(final List<Item> items) {
        // The tapped item is captured now, as a later tap could change the field before the dialog
        // is confirmed.
        final Item item = tappedItem;
        showInputDialog(item, new InputDialog.OnInputDialogListener() {
            @Override
            public void onPositive(String message) {
                // The value is built in the order of items: the edited item gets the new value,
                // and every other item's current register values are copied. For example, edited A
                // then B holding 0010 gives A's new hex followed by 0010.
                StringBuilder hexValue = new StringBuilder();
                for (Item tiedItem : items) {
                    if (tiedItem == item) {
                        hexValue.append(writePresenter.getNormalHexValue(item, message));
                    } else {
                        for (Register register : tiedItem.getRegisters()) {
                            hexValue.append(register.getValue());
                        }
                    }
                }
                writePresenter.write(hexValue.toString(), items);
            }
        });
    }

    @Override
    public void inputDialogLoading() {
        // Write progress shows inside the input dialog, which is still open.
        inputDialog.setMessage(getString(R.string.fsy_writing));
    }

    @Override
    public void unitermingDialogLoading() {
        // Option dialogs have closed by the time the write starts, so the page overlay shows
        // progress instead.
        layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void multipleChoiceDialogLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void timeDialogLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void tiedItemListDialogLoading() {
        // A tied pair is edited in the input dialog, so its loading, dismiss and error go there
        // too.
        inputDialogLoading();
    }

    @Override
    public void inputDialogDismiss() {
        inputDialog.dismiss();
    }

    @Override
    public void unitermingDialogDismiss() {
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void multipleChoiceDialogDismiss() {
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void timeDialogDismiss() {
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void tiedItemListDialogDismiss() {
        inputDialogDismiss();
    }

    @Override
    public void onInputDialogError(String message) {
        inputDialog.setMessage(message);
    }

    /**
     * Hides the overlay and shows the error as a toast, for the writes whose dialog has already
     * closed.
     */
    private void showError(String message) {
        layoutLoading.setVisibility(View.GONE);
        new CustomToast.Builder(getContext()).message(message).build().show();
    }

    @Override
    public void onUnitermingDialogError(String message) {
        showError(message);
    }

    @Override
    public void onMultipleChoiceDialogError(String message) {
        showError(message);
    }

    @Override
    public void onTimeDialogError(String message) {
        showError(message);
    }

    @Override
    public void onTiedItemListDialogError(String message) {
        onInputDialogError(message);
    }

    /**
     * A write changes the device, so the list is read again once the last written item is reported.
     */
    @Override
    public void onRefreshItem(Item item) {
        // Compared by identity with the last item written. A single write refreshes on its only
        // item and a tied pair only after its last one, so values are read once per write.
        List<Item> upDateItems = writePresenter.getUpDateItems();
        if (item == upDateItems.get(upDateItems.size() - 1)) {
            getItemListValues();
        }
    }

    @Override
    public void onDestroy() {
        // Each presenter attached in initPresenter is detached before the fragment goes.
        directoryListPresenter.detachView();
        itemListPresenter.detachView();
        readPresenter.detachView();
        writePresenter.detachView();
        super.onDestroy();
    }
}
