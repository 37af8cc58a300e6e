/*
 * Lists router security choices and returns the chosen one to the caller that started this screen
 * for a result; the index of the tapped row picks the matching capability string.
 */
package com.draradex.configlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.configlib.R;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * The router was not found in the scan: the user picks its security, returned (request code 1)
 * as scan capabilities under "capablity".
 */
public class ChooseRouterAuthActivity extends AbstractActivity {

    /**
     * Indexed by list position, so these entries must follow the order of the
     * configlib_router_auth_names array; a longer array would index past the end.
     */
    private static final String[] CAPABILITIES = {"[ESS]", "[WEP][ESS]", "[WPA-PSK-TKIP][ESS]", "[WPA2-PSK-CCMP][ESS]"};

    public static void startFrom(Activity activity) {
        // Request code 1 lets the caller's onActivityResult tell this result apart.
        activity.startActivityForResult(new Intent(activity, ChooseRouterAuthActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_choose_router_auth_activity);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.configlib_choose_router_auth_title);
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        ListView lv = (ListView) findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.configlib_router_auth_names)));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a row tap sets a result here, and the reader must use the same key
                // spelling.
                setResult(RESULT_OK, new Intent().putExtra("capablity", CAPABILITIES[position]));
                finish();
            }
        });
    }
}
