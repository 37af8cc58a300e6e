/*
 * Shows a list of users and, in EDIT mode, lets the user add and delete entries. startFromByEdit
 * opens the screen and asks for a result with request code 79; startFromByReadOnly opens it
 * without asking for a result. onCreate reads the mode and the list from the extras, and initView
 * then creates the adapter. Every change to personInfoList goes through updateUI, which pushes the
 * list to the adapter and resets the add button. A user returned with request code 83 is appended
 * if its id is new, deletes need confirmation, and on back an edit session returns the list.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordPersonActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;

    @BindView(com.draradex.configlib.R.id.lyMore)
    LinearLayout lyMore;

    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * Created in initView, and given the same list instance each time updateUI runs.
     */
    private Adapter mAdapter;

    /**
     * Falls back to READ_ONLY when the extras carry no mode; only EDIT shows the add and delete
     * controls.
     */
    private ActionType actionType;

    /**
     * The working list; edits change it in place, and in an edit session it is what onBackKey
     * returns.
     */
    private List<UserInfoBean> personInfoList;

    /**
     * Stays 0 unless the caller passed a value. Only 79 makes onBackKey return the list, and the
     * same value is passed on to GroupMemberMainActivity.
     */
    private int requestCode;

    public static void startFromByEdit(Activity activity, List<UserInfoBean> userInfoList) {
        Bundle b = new Bundle();
        b.putSerializable("actionType", ActionType.EDIT);
        b.putInt("requestCode", 79);
        // The list must really be an ArrayList, or this cast throws ClassCastException.
        b.putParcelableArrayList("personInfoList", (ArrayList<? extends Parcelable>) userInfoList);
        AppUtil.startActivityForResult_(activity, MaintainRecordPersonActivity.class, b, 79);
    }

    public static void startFromByReadOnly(Activity activity, List<UserInfoBean> userInfoList) {
        Bundle b = new Bundle();
        b.putSerializable("actionType", ActionType.READ_ONLY);
        b.putParcelableArrayList("personInfoList", (ArrayList<? extends Parcelable>) userInfoList);
        // No requestCode extra is stored, so onBackKey sets no result for this screen.
        AppUtil.startActivity_(activity, MaintainRecordPersonActivity.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_person_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // When the actionType entry is missing this gives null, which is handled just below.
            actionType = (ActionType) b.getSerializable("actionType");
            requestCode = b.getInt("requestCode", 0);
            personInfoList = b.getParcelableArrayList("personInfoList");
        }
        if (actionType == null) {
            actionType = ActionType.READ_ONLY;
        }

        initView();
    }

    private void initView() {
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Guarantees that updateUI and the adapter never receive a null list.
        if (personInfoList == null) {
            personInfoList = new ArrayList<>();
        }

        updateUI();
    }

    private void checkIsCanAdd() {
        // The button starts hidden and is shown only in EDIT mode while the list has fewer than
        // five entries: four users shows it, five hides it. INVISIBLE keeps the button's space in
        // the layout.
        btnAdd.setVisibility(View.INVISIBLE);
        if (ActionType.EDIT == actionType) {
            if (personInfoList == null || personInfoList.size() < 5) {
                btnAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkIsCanAddPerson(UserInfoBean userInfoBean) {
        // Null users and users without an id are ignored. A user whose id is already in the list
        // is skipped, so duplicates are never added. The UI is refreshed in every case.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            boolean flag = true;
            if (personInfoList != null && !personInfoList.isEmpty()) {
                for (UserInfoBean infoBean : personInfoList) {
                    if ((infoBean != null) && (userInfoBean.getId().equals(infoBean.getId()))) {
                        flag = false;
                        break;
                    }
                }
            }
            if (flag) {
                if (personInfoList == null) {
                    personInfoList = new ArrayList<>();
                }
                personInfoList.add(userInfoBean);
            }
        }
        updateUI();
    }

    private void updateUI() {
        if (personInfoList == null) {
            personInfoList = new ArrayList<>();
        }
        // mAdapter is null only until initView has created it.
        if (mAdapter != null) {
            mAdapter.setDatas(personInfoList);
        }
        checkIsCanAdd();
    }

    private boolean checkIsShowDelete() {
        // Each list row reads this to decide whether to show its delete text.
        return ActionType.EDIT == actionType;
    }

    private void toMemberDetail(UserInfoBean userInfoBean) {
        boolean hasPermission = PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A10");
        if (!hasPermission) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
        }
        if (userInfoBean != null) {
            String userId = userInfoBean.getId();
            String userName = userInfoBean.getName();
            if (!TextUtils.isEmpty(userId)) {
                GroupMemberMainActivity.startFrom(mPActivity, userId, userName, requestCode);
            }
        }
    }

    private void deletePersonPre(String userId) {
        // An empty id returns before any dialog is shown.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.maintain_record_person_delete_dialog_title))
                .setMessage(getResources().getString(R.string.maintain_record_person_delete_dialog_message))
                .setPositiveButton(getResources().getString(R.string.maintain_record_person_delete_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button removes the user; the negative button's handler
                        // does nothing.
                        deletePerson(userId);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.maintain_record_person_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    private void deletePerson(String userId) {
        if (!TextUtils.isEmpty(userId) && personInfoList != null && !personInfoList.isEmpty()) {
            // Removes the first entry whose id matches. The break ends the for-each loop right
            // after the removal, so its iterator never advances over the changed list and cannot
            // throw ConcurrentModificationException.
            for (UserInfoBean infoBean : personInfoList) {
                if ((infoBean != null) && (userId.equals(infoBean.getId()))) {
                    personInfoList.remove(infoBean);
                    break;
                }
            }
        }
        updateUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a RESULT_OK result for request code 83 whose extras carry a userInfoBean
        // entry.
        if (resultCode == Activity.RESULT_OK && requestCode == 83 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                UserInfoBean userInfoBean = bundle.getParcelable("userInfoBean");
                checkIsCanAddPerson(userInfoBean);
            }
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Only a session started with request code 79 hands back the current list, as RESULT_OK,
        // before the screen closes.
        if (this.requestCode == 79) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("personInfoList", (ArrayList<? extends Parcelable>)
                    personInfoList);
            setResult(Activity.RESULT_OK, data);
        }
        super.onBackKey();
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        GroupMemberSelectActivity.startFromMaintainPerson(mPActivity);
    }

    /**
     * Gives the base adapter LvItem as the row view class, along with the layout to inflate for
     * each row.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<UserInfoBean, MaintainRecordPersonActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.maintain_record_person_lv_item_layout);
        }
    }

    static class LvItem extends AbsLvItemView<UserInfoBean, MaintainRecordPersonActivity> {

        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        @BindView(R.id.ivPortrait)
        CircleImageView ivPortrait;

        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.tvDelete)
        SubTextView tvDelete;

        public LvItem(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void updateUi(int position, List<? extends UserInfoBean> infoBeanList) {
            // super.updateUi fills entity for this position; a null entity shows "--" and the
            // default portrait.
            super.updateUi(position, infoBeanList);

            if (entity != null) {
                tvName.setText(StringUtil.formatStr(entity.getName()));

                // Glide shows the default portrait while the photo loads and keeps it if loading
                // fails. centerCrop fills the circular view.
                Glide.with(mPActivity)
                        .load(entity.getPhoto())
                        .placeholder(R.mipmap.ic_c_user_portrait)
                        .error(R.mipmap.ic_c_user_portrait)
                        .centerCrop()
                        .into(ivPortrait);
            } else {
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_c_user_portrait);
            }
            // Delete visibility is worked out again on each update, so every row follows the
            // current mode; GONE also frees the space the text would take.
            boolean isShowDelete = ((MaintainRecordPersonActivity) mPActivity).checkIsShowDelete();
            tvDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.tvDelete})
        void onDelete() {
            // Only a row whose user has an id asks the activity to show the confirmation dialog.
            if (entity != null && !TextUtils.isEmpty(entity.getId())) {
                ((MaintainRecordPersonActivity) mPActivity).deletePersonPre(entity.getId());
            }
        }
    }

    /**
     * EDIT turns on adding, deleting and returning the list; READ_ONLY only displays the list.
     */
    public enum ActionType {
        EDIT,
        READ_ONLY
    }
}
