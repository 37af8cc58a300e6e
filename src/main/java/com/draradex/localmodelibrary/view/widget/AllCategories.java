/*
 * Dialog that shows every directory title in a single-choice list. The caller marks the current
 * one with setSelectIndex and receives the picked position through its own listener after the
 * dialog closes.
 */
package com.draradex.localmodelibrary.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draradex.localmodelibrary.R;
import com.draradex.localmodelibrary.bean.item.Directory;

import java.util.ArrayList;
import java.util.List;

/**
 * Every directory in one list; picking one closes the list and reports the position.
 */
public class AllCategories extends Dialog {
    private ListView listView;

    public AllCategories(Context context, List<Directory> directoryList) {
        super(context);
        setTitle(R.string.lml_all_categories);
        // Titles are copied out once, so later changes to the directory list do not reach an open
        // dialog.
        List<String> titles = new ArrayList<>();
        for (Directory directory : directoryList) {
            titles.add(directory.getTitle());
        }
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, titles));
        setContentView(listView);
    }

    public void setSelectIndex(int selectIndex) {
        listView.setItemChecked(selectIndex, true);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first means the caller's listener runs with the dialog already
                // closed. It receives the list position, which follows the directory list's order.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }
}
