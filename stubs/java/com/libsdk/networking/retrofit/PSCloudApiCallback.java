// Stand-in for the cloud SDK's result callback; the SDK calls it on the main thread.
package com.libsdk.networking.retrofit;

public interface PSCloudApiCallback {

    void onSdkResponse(Object response);

    void onSdkError(Throwable throwable);
}
