/*
 * Lets the user choose one or both of two business plate types from a grid and returns the choice
 * as a comma-separated string. The caller passes the current selection string and a request code.
 * initView builds two grid entries and pre-selects those whose type number appears in that string.
 * onSave joins the selected types in adapter order and returns them with RESULT_OK, or shows a
 * toast and stays open when nothing is selected. The help icon opens an explanation dialog and,
 * for request code 52, also logs a TCAgent event.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.BusinessPlateGridAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class BusinessPlateListActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.ivDoubt)
    ImageView ivDoubt;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tvSave)
    SubTextView tvSave;

    /**
     * Comma-separated type numbers such as "1,2"; it stays empty when the extras do not carry the
     * key.
     */
    private String checkedPlateStrs = "";
    /**
     * Passed to the grid adapter and checked in showDialog.
     */
    private int requestCode = 0;

    private BusinessPlateGridAdapter mGridAdapter;

    /**
     * The request code also goes into the extras, so the activity can change its behaviour per
     * caller.
     */
    public static void startFrom(Activity activity, String checkedPlateStrs, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putString("checkedPlateStrs", checkedPlateStrs);
        AppUtil.startActivityForResult_(activity, BusinessPlateListActivity.class, bundle, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_plate_list_activity);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            checkedPlateStrs = bundle.getString("checkedPlateStrs", "");
            requestCode = bundle.getInt("requestCode");
        }

        initView();
    }

    private void initView() {
        // The adapter receives the request code as well as the context.
        mGridAdapter = new BusinessPlateGridAdapter(mPActivity, requestCode);
        gridView.setAdapter(mGridAdapter);
        List<SingleGridEntity> list = new ArrayList<>();
        // Exactly two fixed types, 1 and 2, each with a title and description from BusinessHelper.
        list.add(new SingleGridEntity(
                1,
                BusinessHelper.parseBusinessPlateTypeTitleStr(mPActivity, 1),
                BusinessHelper.parseBusinessPlateTypeDescStr(mPActivity, 1),
                checkIsSelected(1)));
        list.add(new SingleGridEntity(
                2,
                BusinessHelper.parseBusinessPlateTypeTitleStr(mPActivity, 2),
                BusinessHelper.parseBusinessPlateTypeDescStr(mPActivity, 2),
                checkIsSelected(2)));
        mGridAdapter.setDatas(list);
    }

    /**
     * Example: for checkedPlateStrs "2,1", the split gives ["2","1"]; for type 1 the second token
     * matches, so it returns true.
     */
    private boolean checkIsSelected(int type){
        // A null or empty string means nothing is pre-selected.
        if (checkedPlateStrs != null && !checkedPlateStrs.equals("")){
            String[] ss = checkedPlateStrs.split(",");
            if (ss != null && ss.length > 0){
                for (String s : ss){
                    if (type == StringUtil.getIntValue(s))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the result before finishing, so the caller receives it.
     */
    private void handleOkResult(String checkedPlateStrs) {
        Intent intent = new Intent();
        intent.putExtra("checkedPlateStrs", checkedPlateStrs);
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    @Override
    public void onBackKey() {
        // Set before super.onBackKey so the canceled result stays in place.
        setResult(RESULT_CANCELED);
        super.onBackKey();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // With no adapter data the method does nothing: no toast and no result.
        if (mGridAdapter != null && mGridAdapter.getDatas() != null && !mGridAdapter.getDatas().isEmpty()) {
            List<SingleGridEntity> datas = mGridAdapter.getDatas();
            StringBuffer sb = new StringBuffer();
            // Types are appended in adapter order, each followed by a comma; with both selected,
            // sb holds "1,2,".
            for (SingleGridEntity entity : datas) {
                if (entity != null && entity.isSelected()) {
                    sb.append(String.valueOf(entity.getType()));
                    sb.append(",");
                }
            }

            String s = sb.toString();
            // Strips the trailing comma, so "1,2," becomes "1,2".
            if (s.endsWith(",")) {
                s = s.substring(0, s.length() - 1);
            }
            // An empty string means nothing was selected: a toast is shown and the screen stays
            // open.
            if (s == null || s.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.business_plate_doubt_tips1));
            } else {
                handleOkResult(s);
            }
        }
    }

    @OnClick(R.id.ivDoubt)
    void showDialog() {
        String title = getResources().getString(R.string.business_plate_doubt_tips_title);
        String message = getResources().getString(R.string.business_plate_doubt_tips_message);
        String okBtnName = getResources().getString(R.string.business_plate_doubt_tips_ok);
        // The listener has no action; the button only acknowledges the message.
        DialogInterface.OnClickListener okBtnLister = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        };

        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okBtnName, okBtnLister)
                .create()
                .show();

        // The analytics event is sent only when the screen was opened with request code 52.
        if (requestCode == 52) {
            TCAgent.onEvent(mAppContext, "A05-注册第三步完善商家信息", "A0502-点击选择业务板块含义提示");
        }
    }

}
