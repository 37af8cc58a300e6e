/*
 * Shows an editable name for one plant device and, on save, sends the trimmed name to the plant
 * service, then posts the change over EventBus and closes. startFrom packs the plant, system and
 * device ids, the name and the device type into a Bundle. onCreate reads them back before initView
 * fills the name field. A save goes from onSave through editDevicePre, which sends nothing unless
 * plantId and deviceId are both non-empty, to editDevice.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.event.EditDeviceEvent;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.EditPlantDeviceReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import org.greenrobot.eventbus.EventBus;

public class DeviceEditMainActivity extends AbstractActivity {

    /**
     * These keys must match the keys read back in onCreate; deviceType travels as a Serializable.
     */
    public static void startFrom(Activity activity, String plantId, String systemId, String deviceId, String deviceName, DeviceType deviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("systemId", systemId);
        bundle.putString("deviceId", deviceId);
        bundle.putSerializable("deviceType", deviceType);
        bundle.putString("deviceName", deviceName);
        AppUtil.startActivity_(activity, DeviceEditMainActivity.class, bundle);
    }

    @BindView(R.id.tvBack)
    SubTextView tvBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    private String plantId;
    private String systemId;
    private String deviceId;
    private DeviceType deviceType;
    private String deviceName;
    private PlantServiceImpl plantService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_edit_main_activity);
        ActivityManager.getStackManager().pushActivity(this);
        // Binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras every field stays null, and editDevicePre then refuses to save because
        // plantId is null.
        if (bundle != null) {
            // A missing string extra becomes an empty string, which editDevicePre also treats as
            // absent.
            plantId = bundle.getString("plantId", "");
            systemId = bundle.getString("systemId", "");
            deviceId = bundle.getString("deviceId", "");
            deviceName = bundle.getString("deviceName", "");
            // This is null if no type was supplied, and it is passed on unchanged to DeviceHelper.
            deviceType = (DeviceType) bundle.getSerializable("deviceType");
        }
        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        // Passes the stored name and the display name of the device type to StringUtil.formatStr,
        // whose result fills the edit box.
        etName.setText(StringUtil.formatStr(deviceName, DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType)));
    }

    private void editDevicePre() {
        // A save with an empty plant or device id is dropped with no request and no message to the
        // user.
        if (plantId == null || plantId.equals("") || deviceId == null || deviceId.equals("")) {
            return;
        }
        editDevice();
    }

    private void editDevice() {
        // Recreates the service if it is still null at save time.
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // The name is trimmed, so "  Inverter 1 " is sent as "Inverter 1"; systemId is sent as
        // stored and may be empty.
        EditPlantDeviceReqBean editPlantDeviceReqBean = new EditPlantDeviceReqBean(etName.getText().toString().trim(), systemId);

        plantService.editPlantDevice(plantId, deviceId, editPlantDeviceReqBean, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean baseRetBean) {
                        // Reads the trimmed name from the field again when the response arrives
                        // and sends it with the ids used in the request, so listeners can update
                        // their copy of the device.
                        EventBus.getDefault().post(new EditDeviceEvent(deviceId, etName.getText().toString().trim(), plantId, systemId));
                        AppUtil.finish_(mPActivity);
                    }

                    @Override
                    protected void onErrorReturn(int flag, BaseRetBean baseRetBean) {
                        // Error handling is left entirely to CommonSubscriber.
                        super.onErrorReturn(flag, baseRetBean);
                    }

                });
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // Hides the keyboard before the request starts so it does not stay open.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        editDevicePre();
    }

    @OnClick(R.id.tvBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Delegates unchanged to AbstractActivity.
        super.onBackKey();
    }
}
