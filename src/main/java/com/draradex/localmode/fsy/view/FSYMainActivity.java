/*
 * Hosts a real-time screen and a parameters screen for one device, switching between them with a
 * two-tab bar. onCreate reads the device from the intent, puts it in the title bar, creates both
 * fragments with the device as argument and shows the first. fragmentPosition tracks the visible
 * tab, which loadFragment hides before showing the new one; fragments are added to the container
 * on first use and afterwards only hidden and shown. The parameters tab stays behind an identity
 * dialog until a matching code is entered, and the unlock lasts only for this activity instance.
 */
package com.draradex.localmode.fsy.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.localmode.fsy.R;
import com.draradex.localmodelibrary.util.TextUtil;
import com.draradex.localmodelibrary.view.widget.CustomToast;
import com.draradex.localmodelibrary.view.widget.InputDialog;

import java.util.ArrayList;

public class FSYMainActivity extends AbstractActivity implements View.OnClickListener {
    /**
     * Position 0 is the real-time fragment and 1 the parameters fragment, matching the tab
     * positions used by setTab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String device;
    /**
     * Held only in memory, so a new instance of the activity asks for the identity code again.
     */
    private boolean parametersUnlocked;
    /**
     * Starts at 0, the tab loaded in onCreate.
     */
    private int fragmentPosition;

    private TextView tvRealTime;
    private ImageView ivRealTime;
    private TextView tvParameters;
    private ImageView ivParameters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_fsy_activity_main);
        // The device must be read before initWidget puts it in the title and initFragment passes
        // it on.
        getIntentData();
        initWidget();
        initFragment();
        loadFragment(0);
    }

    private void getIntentData() {
        device = getIntent().getStringExtra("device");
    }

    private void initFragment() {
        Bundle bundle = new Bundle();
        // Both fragments share one Bundle holding the device under the key "device".
        bundle.putString("device", device);

        AbstractFragment<FSYMainActivity> realTimeFragment = new RealTimeFragment();
        realTimeFragment.setArguments(bundle);
        fragments.add(realTimeFragment);

        AbstractFragment<FSYMainActivity> parametersFragment = new ParametersFragment();
        parametersFragment.setArguments(bundle);
        fragments.add(parametersFragment);
    }

    private void initWidget() {
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        TextView tvParentTitle = (TextView) findViewById(R.id.tvParentTitle);
        tvParentTitle.setText(R.string.logger);
        TextView tvChildTitle = (TextView) findViewById(R.id.tvChildTitle);
        tvChildTitle.setText(device);

        tvRealTime = (TextView) findViewById(R.id.tvRealTime);
        ivRealTime = (ImageView) findViewById(R.id.ivRealTime);
        tvParameters = (TextView) findViewById(R.id.tvParameters);
        ivParameters = (ImageView) findViewById(R.id.ivParameters);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.layoutRealTime) {
            setTab(0);
        } else if (id == R.id.layoutParameters) {
            // Until the tab is unlocked, tapping it opens the dialog instead, and a correct code
            // switches tabs from within the dialog.
            if (parametersUnlocked) {
                setTab(1);
            } else {
                showIdentityDialog();
            }
        }
    }

    private void setTab(int position) {
        // Tapping the current tab does nothing, which also keeps loadFragment from hiding and
        // re-showing the same fragment.
        if (fragmentPosition == position) {
            return;
        }
        // Both tabs are reset to the inactive colours before the chosen one is highlighted.
        tvRealTime.setTextColor(getResources().getColor(R.color.lightBlack));
        ivRealTime.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvParameters.setTextColor(getResources().getColor(R.color.lightBlack));
        ivParameters.setBackgroundColor(getResources().getColor(R.color.transparent));
        switch (position) {
            case 0:
                tvRealTime.setTextColor(getResources().getColor(R.color.theme));
                ivRealTime.setBackgroundColor(getResources().getColor(R.color.theme));
                break;
            case 1:
                tvParameters.setTextColor(getResources().getColor(R.color.theme));
                ivParameters.setBackgroundColor(getResources().getColor(R.color.theme));
                break;
        }

        loadFragment(position);
        // Updated only after loadFragment, which still needs the old position to know which
        // fragment to hide.
        this.fragmentPosition = position;
    }

    protected final void loadFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call from onCreate both positions are 0, so the hide is followed by adding
        // and showing that same fragment.
        transaction.hide(fragments.get(fragmentPosition));
        // Each fragment is added once; later switches only hide and show it, so its views stay in
        // place across tab changes.
        if (!fragments.get(position).isAdded()) {
            transaction.add(R.id.layoutContent, fragments.get(position));
        }
        transaction.show(fragments.get(position));
        transaction.commit();
    }

    private void showIdentityDialog() {
        final InputDialog dialog = new InputDialog(this);
        dialog.setTitle(getString(R.string.identity));
        dialog.setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.setPositive(null, new InputDialog.OnInputDialogListener() {
            @Override
            public void onPositive(String message) {
                // Empty input is ignored and the dialog stays open.
                if (TextUtil.isEmpty(message)) {
                    return;
                }
                // The trimmed entry must equal a fixed code. On a match the dialog closes and the
                // parameters tab opens; otherwise a toast reports a wrong password and the dialog
                // stays open.
                if ("123".equals(message.trim())) {
                    dialog.dismiss();
                    parametersUnlocked = true;
                    setTab(1);
                } else {
                    new CustomToast.Builder(FSYMainActivity.this).message(getString(R.string.wrong_password)).build().show();
                }
            }
        });
        dialog.show();
    }
}
