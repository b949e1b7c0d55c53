/*
 * Shows the devices logged into the current user's account, adds a device from a scanned QR code
 * and removes devices after a confirmation dialog. onCreateView binds the views, subscribes to the
 * view model's four LiveData streams and then calls loadUser. loadUser fetches the user off the
 * main thread and asks the view model for that user's devices, and the reply flows through
 * onDevicesResponse into updateDeviceList and refreshUi. Adding goes from button to camera
 * permission, scanner, onQrScanResult, the view model and then onAddDeviceResponse, which reloads
 * everything. Removal pairs confirmDelete with onRemoveDeviceResponse through pendingDevice, the
 * same way addInProgress pairs an add request with its single response.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.libsdk.networking.retrofit.PSCloudError;
import com.libsdk.networking.retrofit.UserLoginRequestModel;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackgroundTask;
import unnamed.CloudErrorUtils;
import androidx.core.content.ContextCompat;
import unnamed.DeviceAuthAdapter;
import unnamed.DeviceAuthViewModel;
import unnamed.DeviceIdentity;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.PreferenceStore;

public class SettingsDeviceAuthFragment extends BaseSettingFragment {

    public static final String REQUEST_TAG_ARG = "req_tag";
    /**
     * Used only as the limit shown in the logged-devices count text; nothing in this class stops
     * an add beyond it.
     */
    public static final int MAX_DEVICES = 5;

    public SettingsFragmentActivity hostActivity;
    public DeviceAuthViewModel viewModel;

    public RecyclerView deviceList;
    public TextView emptyText;
    public ProgressBar progressBar;
    public TextView addDeviceButton;
    public TextView loggedDevicesCountText;

    /**
     * This instance is handed to the adapter in bindViews and, being final, is only cleared and
     * refilled afterwards, never reassigned.
     */
    public final List<LoginDeviceModel> devices = new ArrayList<>();
    public DeviceAuthAdapter deviceAdapter;

    public PUserModel user;
    /**
     * Set when a removal is confirmed and cleared by the first removal response, so a null value
     * means no removal is awaited and any stray response is dropped.
     */
    public LoginDeviceModel pendingDevice;
    /**
     * True only between sending an add request and handling its first response.
     */
    private boolean addInProgress;
    /**
     * Counts unique non-empty device keys, including the current device, so it can be larger than
     * devices.size().
     */
    public int loggedDeviceCount;

    /**
     * Both launchers are field initializers because AndroidX requires registerForActivityResult to
     * be called during fragment initialization, before the fragment is created.
     */
    public final ActivityResultLauncher<ScanOptions> qrScanLauncher =
            registerForActivityResult(new ScanContract(), this::onQrScanResult);

    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onCameraPermissionResult);

    public static SettingsDeviceAuthFragment newInstance(String requestTag) {
        SettingsDeviceAuthFragment fragment = new SettingsDeviceAuthFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_ARG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        hostActivity = (SettingsFragmentActivity) getActivity();
        // Scoped to the fragment rather than its view, so the view model and its last LiveData
        // values outlive a recreated view.
        viewModel = new ViewModelProvider(this).get(DeviceAuthViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_settings_device_auth,
                container,
                false);

        // bindViews must run first, because loadUser and the observers' callbacks use the views it
        // assigns.
        bindViews(view);
        observeViewModel();
        loadUser();

        return view;
    }

    private void bindViews(View view) {
        deviceList = view.findViewById(R.id.recycler_device_auth);
        emptyText = view.findViewById(R.id.text_no_devices);
        progressBar = view.findViewById(R.id.progress_device_auth);
        addDeviceButton = view.findViewById(R.id.tv_btn_add_device);
        loggedDevicesCountText = view.findViewById(R.id.text_logged_devices_count);

        deviceList.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The adapter receives the current device key and uses confirmDelete as its delete
        // callback.
        deviceAdapter = new DeviceAuthAdapter(
                hostActivity,
                devices,
                DeviceIdentity.INSTANCE.getDeviceKey(),
                this::confirmDelete
        );
        deviceList.setAdapter(deviceAdapter);

        addDeviceButton.setOnClickListener(this::onAddDeviceClick);
    }

    /**
     * Checks camera permission first, so the scanner opens either at once or from
     * onCameraPermissionResult after a grant.
     */
    public final void requestQrScan() {
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            launchQrScanner();
        } else {

            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    public final void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            launchQrScanner();
        } else {
            Toast.makeText(
                    hostActivity,
                    R.string.camera_permission_required_for_qr_scan,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    public final void loadUser() {

        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        // The user lookup runs in doInBackground and its result is applied in onPostExecute. On a
        // non-null user the progress bar stays visible until onDevicesResponse hides it.
        new BackgroundTask<Void, PUserModel>() {

            @Override
            public PUserModel doInBackground(Void... voids) {
                return ContentRepository.init(hostActivity).getCurrentUser();
            }

            @Override
            public void onPostExecute(PUserModel result) {
                super.onPostExecute(result);

                user = result;

                // With no user, the list is emptied and the count drops to 0 without contacting
                // the view model.
                if (result == null) {
                    progressBar.setVisibility(View.GONE);
                    updateDeviceList(new ArrayList<>());
                    return;
                }

                viewModel.loadDevices(result.getUserId());
            }

        }.execute();
    }

    // Current device goes first; the rest are unique by device key.
    public final void updateDeviceList(List<LoginDeviceModel> newDevices) {

        String currentKey = DeviceIdentity.INSTANCE.getDeviceKey();
        String packageName = "com.loottvpurple.main.purple";

        LoginDeviceModel currentDevice = null;

        Map<String, LoginDeviceModel> unique = new LinkedHashMap<>();

        // Example: keys [A from another package, B, A from this package, empty, B] with A current
        // give unique {A: first A, B} and currentDevice set to the third entry; after removing A
        // the list becomes [third A, B] with a count of 2.
        for (LoginDeviceModel d : newDevices) {

            String key = d.getDeviceKey();

            if (TextUtils.isEmpty(key))
                continue;

            // The first entry for a key wins; later duplicates are skipped but still checked as
            // the current-device candidate.
            if (!unique.containsKey(key)) {
                unique.put(key, d);
            }

            if (currentDevice == null
                    && key.equals(currentKey)
                    && packageName.equals(d.getPackageName())) {
                currentDevice = d;
            }
        }

        // Taken before the current key is removed, so the current device stays in the count even
        // when no entry matched this package name and it is left out of the list.
        loggedDeviceCount = unique.size();

        unique.remove(currentKey);

        devices.clear();

        if (currentDevice != null)
            devices.add(currentDevice);

        devices.addAll(unique.values());

        // A full refresh is needed because the list was replaced wholesale.
        deviceAdapter.notifyDataSetChanged();

        refreshUi();
    }

    public final void onQrScanResult(ScanIntentResult result) {

        String contents = result.getContents();
        // Contents are null when the scan was cancelled.
        if (contents == null)
            return;

        // Comma-separated payload: device key, device name and an optional third field.
        String[] parts = contents.split(",\\s*");

        // Example: "K1, Living room" gives key "K1", name "Living room" and a null third field; a
        // bare "K1" leaves the name empty and is rejected below.
        String key = parts.length > 0 ? parts[0].trim() : "";
        String name = parts.length > 1 ? parts[1].trim() : "";
        String country = parts.length > 2 ? parts[2].trim() : null;

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(name)) {
            Toast.makeText(hostActivity,
                    R.string.qr_code_not_recognized,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The duplicate check covers only the devices currently listed.
        for (LoginDeviceModel d : devices) {
            if (key.equals(d.getDeviceKey())) {
                Toast.makeText(hostActivity,
                        R.string.device_already_exists,
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        PreferenceStore prefs = MyApplication.getInstance().getPrefManager();

        // The stored login email wins, and the loaded user's email is used only when it is empty.
        String email = prefs.getLoginUserEmail();
        if (TextUtils.isEmpty(email) && user != null)
            email = user.getEmail();

        if (TextUtils.isEmpty(email)) {
            Toast.makeText(hostActivity,
                    R.string.something_went_wrong_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String password = prefs.getLoginUserPassword();
        // An empty stored password selects the path without a password, and the request carries
        // null for it.
        boolean guest = TextUtils.isEmpty(password);

        UserLoginRequestModel request =
                new UserLoginRequestModel(
                        email,
                        guest ? null : password,
                        key,
                        name,
                        "2",
                        null,
                        country);

        DialogUtils.showProgress(hostActivity,
                getString(R.string.please_wait));

        // The flag is set before the request so that onAddDeviceResponse accepts its reply.
        addInProgress = true;
        if (guest)
            viewModel.registerDeviceWithoutPassword(request);
        else
            viewModel.registerDeviceWithPassword(request);
    }

    public final void onAddDeviceClick(View view) {

        // Scanning requires a loaded user with an email, which also blocks it while loadUser is
        // still pending.
        if (user == null || TextUtils.isEmpty(user.getEmail())) {
            Toast.makeText(hostActivity,
                    R.string.something_went_wrong_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        requestQrScan();
    }

    /**
     * Restricted to QR codes, with the beep off and the orientation unlocked.
     */
    public final void launchQrScanner() {

        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(ScanOptions.QR_CODE);
        options.setPrompt(getString(R.string.scan_qr));
        options.setBeepEnabled(false);
        options.setOrientationLocked(false);

        qrScanLauncher.launch(options);
    }

    /**
     * Both the add stream and the add-failure stream feed this one handler, and the flag lets only
     * one of their values through per request.
     */
    public final void onAddDeviceResponse(Object response) {

        if (response == null)
            return;

        // Responses that arrive with no add in progress, such as a value re-delivered to a new
        // view's observer, are ignored.
        if (!addInProgress)
            return;
        addInProgress = false;

        DialogUtils.hideProgress();

        // On error the progress dialog is already hidden and the list is left unchanged.
        if (response instanceof PSCloudError) {

            Throwable throwable = ((PSCloudError) response).getThrowable();

            String message = CloudErrorUtils.getMessageOrFallback(
                    throwable,
                    getString(R.string.something_went_wrong_toast)
            );
            Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();


            return;
        }

        Toast.makeText(hostActivity,
                R.string.device_added_successfully,
                Toast.LENGTH_SHORT).show();

        // On success the whole list and count are fetched again instead of being patched locally.
        loadUser();
    }

    public final void confirmDelete(int position, LoginDeviceModel device) {

        // Deleting the current device gets its own warning text.
        String message = isCurrentDevice(device)
                ? hostActivity.getString(R.string.delete_current_device_warning)
                : hostActivity.getString(R.string.delete_device_msg);

        DialogUtils.showConfirmDialog(hostActivity, message,
                new DialogCallbacks.DialogActionListener() {
                    @Override public void onConfirm(Dialog dialog) {
                        DialogUtils.showProgress(
                                hostActivity,
                                SettingsDeviceAuthFragment.this.getString(R.string.please_wait));

                        // Recorded before the request so that the response can be matched to this
                        // device.
                        pendingDevice = device;
                        viewModel.removeDevice(
                                device.getDeviceKey(),
                                null
                        );
                    }

                    @Override public void onCancel(Dialog dialog) {}
                });
    }

    public final void onRemoveDeviceResponse(Object response) {

        if (pendingDevice == null)
            return;

        LoginDeviceModel target = pendingDevice;
        pendingDevice = null;

        // Only a String response yields a message, and a non-null message is what counts as
        // success further down.
        String message = null;
        if (response instanceof String) {
            message = CloudErrorUtils.extractMessage((String) response);
        }

        if (response instanceof PSCloudError) {
            showError((PSCloudError) response);
        } else {

            Toast.makeText(
                    hostActivity,
                    message != null ? message : getString(R.string.something_went_wrong_toast),
                    Toast.LENGTH_SHORT
            ).show();
        }

        // Removing the current device skips the local list update and the progress-hide below and
        // hands off to checkConnectionsAndFinish.
        if (isCurrentDevice(target)) {
            checkConnectionsAndFinish(hostActivity, false);
            return;
        }

        DialogUtils.hideProgress();

        // The list and count change only on a message response; errors and other types leave them
        // as they were.
        if (message != null) {
            int index = devices.indexOf(target);

            if (index >= 0) {
                deviceAdapter.removeItem(index);
            }

            // Clamped so the count never goes below 0.
            loggedDeviceCount = Math.max(0, loggedDeviceCount - 1);
            refreshUi();
        }
    }

    public final void onDevicesResponse(Object response) {

        // Hides both the inline spinner from loadUser and any progress dialog.
        progressBar.setVisibility(View.GONE);
        DialogUtils.hideProgress();

        if (response instanceof PSCloudError) {
            showError((PSCloudError) response);
            // An error clears the list and sets the count to 0.
            updateDeviceList(new ArrayList<>());
            return;
        }

        // Any other response type is ignored, which leaves the list as it was.
        if (response instanceof List<?>) {
            updateDeviceList((List<LoginDeviceModel>) response);
        }
    }

    public final void refreshUi() {

        boolean empty = devices.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        deviceList.setVisibility(empty ? View.GONE : View.VISIBLE);

        // The format receives the count and the limit, for example 3 and 5.
        loggedDevicesCountText.setText(
                getString(R.string.logged_devices_dynamic,
                        loggedDeviceCount, MAX_DEVICES));
    }

    public final boolean isCurrentDevice(LoginDeviceModel device) {
        // Compares only the key, unlike updateDeviceList, which also requires a matching package
        // name.
        return DeviceIdentity.INSTANCE.getDeviceKey()
                .equals(device.getDeviceKey());
    }

    public final void showError(PSCloudError error) {
        Throwable throwable = error.getThrowable();
        String message = CloudErrorUtils.getMessageOrFallback(
                throwable,
                getString(R.string.something_went_wrong_toast)
        );
        Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The observers are tied to the view's lifecycle, so they are removed with the view and added
     * again on each onCreateView.
     */
    public final void observeViewModel() {

        viewModel.getDevicesLiveData()
                .observe(getViewLifecycleOwner(),
                        this::onDevicesResponse);

        viewModel.getRemoveLiveData()
                .observe(getViewLifecycleOwner(),
                        this::onRemoveDeviceResponse);

        viewModel.getAddLiveData()
                .observe(getViewLifecycleOwner(),
                        this::onAddDeviceResponse);

        viewModel.getAddFailureLiveData()
                .observe(getViewLifecycleOwner(),
                        this::onAddDeviceResponse);
    }
}
