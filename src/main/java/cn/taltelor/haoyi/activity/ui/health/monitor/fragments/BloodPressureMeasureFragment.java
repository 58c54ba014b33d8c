/*
 * Runs a Bluetooth blood-pressure measurement through the iknet BluetoothManager library and shows
 * its progress. Pressing the start button flips its activated flag. That press either begins a
 * scan (first asking to turn Bluetooth on when it is off) or stops the SDK. The library then
 * reports back through OnBTMeasureListener: search finished, connection, battery report, live
 * readings, errors, disconnection and the final result. The button's activated flag is the shared
 * start-or-stop state. It is set back to false on stop, on an empty search, on error and on
 * disconnect. A final result opens BloodPressureResultActivity and closes the host screen.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor.fragments;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.ui.health.monitor.BloodPressureResultActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.ManualInputBloodPressureActivity;
import cn.taltelor.haoyi.views.BaseFragment;

import com.iknet.iknetbluetoothlibrary.BluetoothManager;
import com.iknet.iknetbluetoothlibrary.MeasurementResult;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BloodPressureMeasureFragment extends BaseFragment implements View.OnClickListener, BluetoothManager.OnBTMeasureListener {
    /**
     * The arguments are an empty Bundle, and nothing in this fragment reads them.
     */
    public static BloodPressureMeasureFragment newInstance() {
        BloodPressureMeasureFragment fragment = new BloodPressureMeasureFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    private static final String TAG = "血压测量";

    /**
     * Request code for the app settings screen that opens after a denied permission.
     */
    private static final int REQUEST_CODE_PERMISSION_SETTING = 102;

    private BluetoothManager bluetoothManager;

    public BloodPressureMeasureFragment() {
        super(R.layout.fragment_blood_pressure_measure);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout given to the constructor; a null view is passed
        // through unchanged.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        view.findViewById(R.id.startMeasure).setOnClickListener(this);
        view.findViewById(R.id.manualInputButton).setOnClickListener(this);
        // The manual entry button keeps its listener but starts hidden.
        view.findViewById(R.id.manualInputButton).setVisibility(View.GONE);

        // This instance is kept for the fragment's lifetime, and every start and stop goes through
        // it.
        this.bluetoothManager = BluetoothManager.getInstance(view.getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the Bluetooth session along with the fragment; stopScanBluetooth copes with the
        // view already being gone.
        stopScanBluetooth();
    }

    private void setConnectState(String text) {
        // Looks the label up through the host activity, so the fragment must still be attached, or
        // requireActivity throws IllegalStateException.
        TextView view = requireActivity().findViewById(R.id.connectState);
        view.setText(text);
    }



    private void onStartMeasure() {
        setConnectState("正在扫描设备...");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth hardware.
        if (adapter == null) {
            prompt("本机没有找到蓝牙硬件或驱动！");
        } else {
            if(!adapter.isEnabled()){
                setConnectState("蓝牙开启后请点击“开始测量”");
                // Not scanning, so the next press starts as the text asks.
                requireActivity().findViewById(R.id.startMeasure).setActivated(false);
                Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(btIntent, 1);
            } else {
                startScanBluetooth();
            }
        }
    }

    private void startScanBluetooth() {
        // Shows the progress bar at a fixed half value, and the button now offers to stop.
        ProgressBar progressBar = requireActivity().findViewById(R.id.progressBar);
        progressBar.setProgress(50);
        progressBar.setVisibility(View.VISIBLE);
        Button button = requireActivity().findViewById(R.id.startMeasure);
        button.setText("停止");
        // The SDK is initialised before starting, and this fragment is passed as the listener so
        // the callbacks below receive the session's events.
        bluetoothManager.initSDK();
        bluetoothManager.startBTAffair(this);
    }



    private void stopScanBluetooth() {
        // The SDK is stopped before any view check, so it still stops when called from onDestroy
        // with no view left.
        bluetoothManager.stopBTAffair();
        onProgressDone();
        // With no view, the button and battery label are left untouched.
        if (getView() == null) {
            return;
        }
        Button button = requireActivity().findViewById(R.id.startMeasure);
        button.setText("开始测量");
        button.setActivated(false);
        TextView view = requireActivity().findViewById(R.id.powerView);
        view.setText("--");
    }

    private void onProgressDone() {
        // Uses getView instead of requireActivity, so callbacks arriving after the view is gone do
        // nothing here.
        if (getView() != null) {
            ProgressBar progressBar = getView().findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            setConnectState("未连接");
            TextView view = getView().findViewById(R.id.powerView);
            view.setText("--");
        }
    }

    private void onManualInputButtonClick() {
        Intent intent = new Intent(requireActivity(), ManualInputBloodPressureActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    /**
     * 权限获取失败后提示-打开app设置页
     */
    private void setPermissionApplyDialog() {
        // Back presses and outside taps cannot dismiss the dialog. Refusing closes the host
        // activity, and Settings opens this app's details page.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("蓝牙扫描需要定位权限。\n请点击“设置”-“权限管理”-“定位”打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("拒绝", (DialogInterface dialog1, int which) -> {
                    dialog1.dismiss();
                    requireActivity().finish();
                })
                .setPositiveButton("设置",
                        (DialogInterface dialog12, int which) -> {
                            dialog12.dismiss();
                            startAppSettings();
                        }).show();
    }

    /**
     * 启动APP设置应用程序信息界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own entry in the system settings.
        intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, String.format("权限申请结果：%s => %s", Arrays.toString(permissions),Arrays.toString(grantResults)));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result for request code 101 is handled. If the first permission is granted,
        // searchBluetooth starts; anything else, including an empty result, shows the settings
        // dialog.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bluetoothManager.searchBluetooth();
            } else {
                prompt("权限获取失败", Toast.LENGTH_SHORT);
                setPermissionApplyDialog();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.manualInputButton: {
                onManualInputButtonClick();
                break;
            }
            case R.id.startMeasure: {
                Button button = (Button) view;
                // The activated flag tells whether a session is running: true means this press
                // stops it, and false means it starts one. The flag is flipped before the work, so
                // it already matches the new state.
                if (button.isActivated()) {
                    button.setActivated(false);
                    stopScanBluetooth();
                } else
                {
                    button.setActivated(true);
                    onStartMeasure();
                }
                break;
            }
        }
    }

    /////////////////////////////////////蓝牙事件//////////////////////////////////////////////
    @Override
    public void onFoundFinish(List<BluetoothDevice> devices) {
        Log.d(TAG, "查找设备完成");
        // Finding nothing ends the session: the progress is hidden and the button is reset to
        // start.
        if (devices.size() == 0){
            prompt("未搜索到设备", Toast.LENGTH_SHORT);
            onProgressDone();
            Button button = requireActivity().findViewById(R.id.startMeasure);
            button.setText("开始测量");
            button.setActivated(false);
        } else {
            if (devices.size() > 1) {
                // Only a warning is shown here; the connection itself is reported later through
                // onConnected.
                prompt("找到多个设备，只连接第一个设备", Toast.LENGTH_SHORT);
            }
            setConnectState("正在连接设备...");
        }
    }

    @Override
    public void onConnected(boolean iSsuccess, BluetoothDevice device) {
        Log.d(TAG, "设备连接，状态: " + iSsuccess);
        // The progress bar is hidden on success and failure alike. onProgressDone also sets the
        // status to 未连接, which the lines below then overwrite.
        onProgressDone();
        if (iSsuccess) {
            setConnectState(device.getName() + getResources().getString(R.string.was_connected));
            prompt(device.getName() + getResources().getString(R.string.was_connected), Toast.LENGTH_LONG);
        } else {
            setConnectState(getResources().getString(R.string.unable_to_connect_device));
            prompt(getResources().getString(R.string.unable_to_connect_device) + device.getName(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Battery thresholds for the parsed power report: above MIDDLE_POWER counts as high, MIN_POWER
     * up to MIDDLE_POWER as medium, and below MIN_POWER as low.
     */
    public static final int MIN_POWER = 3600;
    public static final int MIDDLE_POWER = 3700;

    @Override
    public void onPower(String str) {
        Log.d(TAG, "收到电量报告");
        TextView view = requireActivity().findViewById(R.id.powerView);
        // The report must be a plain integer string, or parseInt throws NumberFormatException. For
        // example, "3650" falls between the thresholds and shows the medium warning. "3700" also
        // counts as medium, since high needs more than 3700.
        int power = Integer.parseInt(str);
        if (power > MIDDLE_POWER) { // 高电量
            view.setText("电量充足，请放心使用");
        } else if (power >= MIN_POWER) { // 中电量
            view.setText("电量即将耗尽，请及时充电");
        } else
        { // 低电量
            view.setText("电量不足，请充电后再测量");
        }
    }

    @Override
    public void onRunning(String str) {
        Log.d(TAG, "测量发生变化: " + str);
        TextView view = requireActivity().findViewById(R.id.realTimeValue);
        // Shows the live reading text exactly as the library sends it.
        view.setText(String.valueOf(str));

        Button button = requireActivity().findViewById(R.id.startMeasure);
        // Any live reading forces the button into stop mode, so the next press ends the session.
        button.setText("停止");
        button.setActivated(true);
    }

    @Override
    public void onMeasureError() {
        Log.d(TAG, "测量错误");
        onProgressDone();
        Button button = requireActivity().findViewById(R.id.startMeasure);
        button.setText("开始测量");
        button.setActivated(false);
        prompt("测量失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onMeasureResult(MeasurementResult result) {
        Log.d(TAG, "收到测量结果");
        // Shrink maps to the high reading and diastole to the low one. The timestamp is the moment
        // the result arrives.
        int high = result.getCheckShrink();
        int low = result.getCheckDiastole();
        int pulse = result.getCheckHeartRate();
        String equip = result.getEquipPid();
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setType(BloodPressure.Type.BY_DEVICE);
        bloodPressure.setDeviceId(equip);
        bloodPressure.setHigh(high);
        bloodPressure.setLow(low);
        bloodPressure.setPulse(pulse);
        bloodPressure.setTime(new Date());

        // The reading is passed to BloodPressureResultActivity as an extra and this screen closes,
        // so back does not return to the measuring view.
        Intent intent = new Intent(requireActivity(), BloodPressureResultActivity.class);
        intent.putExtra(BloodPressure.INTENT_KEY, bloodPressure);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
        Log.d(TAG, "设备断开");
        // A disconnect resets the progress, battery label, status text and button to their idle
        // state.
        onProgressDone();
        setConnectState("设备已经断开");
        Button button = requireActivity().findViewById(R.id.startMeasure);
        button.setText("开始测量");
        button.setActivated(false);
    }
}
