package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.libsdk.networking.retrofit.PSCloudApiCallback;
import com.libsdk.networking.retrofit.PSCloudApiRepository;
import com.libsdk.networking.retrofit.PSCloudError;
import com.libsdk.networking.retrofit.UserLoginRequestModel;
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices signed in to the cloud account: loads them, adds one by its key, removes one. Each
 * answer is posted as the parsed result or as a PSCloudError.
 */
public class DeviceAuthViewModel extends ViewModel {
    public final MutableLiveData<Object> devicesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> removeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> addLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> addFailureLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> getDevicesLiveData() {
        return devicesLiveData;
    }

    public MutableLiveData<Object> getRemoveLiveData() {
        return removeLiveData;
    }

    public MutableLiveData<Object> getAddLiveData() {
        return addLiveData;
    }

    public MutableLiveData<Object> getAddFailureLiveData() {
        return addFailureLiveData;
    }

    public void loadDevices(String userId) {
        PSCloudApiRepository.getInstance().callGetDevices(new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object response) {
                String body = String.valueOf(response);
                try {
                    new JSONObject(body);
                } catch (Exception e) {
                    devicesLiveData.setValue(new PSCloudError(e));
                    return;
                }
                devicesLiveData.setValue(parseDevices(body));
            }

            @Override
            public void onSdkError(Throwable throwable) {
                devicesLiveData.setValue(new PSCloudError(throwable));
            }
        });
    }

    public void registerDeviceWithPassword(UserLoginRequestModel request) {
        addDevice(request);
    }

    public void registerDeviceWithoutPassword(UserLoginRequestModel request) {
        addDevice(request);
    }

    private void addDevice(UserLoginRequestModel request) {
        PSCloudApiRepository.getInstance().callAddDevice(request, new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object response) {
                addLiveData.setValue(response);
            }

            @Override
            public void onSdkError(Throwable throwable) {
                addFailureLiveData.setValue(new PSCloudError(throwable));
            }
        });
    }

    public void removeDevice(String deviceKey, String userId) {
        PSCloudApiRepository.getInstance().callRemoveDevice(deviceKey, new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object response) {
                removeLiveData.setValue(response);
            }

            @Override
            public void onSdkError(Throwable throwable) {
                removeLiveData.setValue(new PSCloudError(throwable));
            }
        });
    }

    // data: [{device_id, device_name, device_type, created_at, pkg}]
    public static List<LoginDeviceModel> parseDevices(String body) {
        List<LoginDeviceModel> devices = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(body).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject deviceJson = data.getJSONObject(i);
                LoginDeviceModel device = new LoginDeviceModel();
                device.setDeviceKey(deviceJson.optString("device_id"));
                device.setDeviceName(deviceJson.optString("device_name"));
                device.setDeviceType(deviceJson.optInt("device_type", 2));
                device.setLastLogin(deviceJson.optString("created_at"));
                device.setPackageName(deviceJson.optString("pkg", "com.loottvpurple.main.purple"));
                devices.add(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devices;
    }
}
