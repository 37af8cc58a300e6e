/*
 * Lists the entries of a string array and opens a screen for the tapped one, passing on the serial
 * number this activity was started with. Row 0 opens RTActivity; every later row opens
 * DirectoryActivity with a menu index one less than the row. The array must therefore keep the
 * real-time entry first, with rows 1, 2, ... lining up with menus 0, 1, ....
 */
package com.draradex.dylocalmode.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draradex.dylocalmode.R;

/**
 * Entry of local mode for the logger kind 5407: real-time data, then the setting menus.
 */
public class CtrlPannelActivity extends AppCompatActivity {

    private String mSN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_activity_ctrl_pannel);
        setTitle(R.string.dy_ctrl_panel);
        // Null when the starting intent has no "sn" extra; it is passed on unchanged either way.
        mSN = getIntent().getStringExtra("sn");

        ListView lv = findViewById(R.id.dy_lv_entries);
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.dy_item_normal,
                getResources().getStringArray(R.array.dy_ctrl_entries)));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (position == 0) {
                    intent = new Intent(CtrlPannelActivity.this, RTActivity.class);
                } else {
                    // The tapped row's text becomes the next screen's title.
                    intent = new Intent(CtrlPannelActivity.this, DirectoryActivity.class)
                            .putExtra(DirectoryActivity.EXTRA_MENU, position - 1)
                            .putExtra(DirectoryActivity.EXTRA_TITLE, (String) parent.getItemAtPosition(position));
                }
                startActivity(intent.putExtra("sn", mSN));
            }
        });
    }
}
