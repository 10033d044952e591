// Stand-in for the one-key sign-in SDK's sign-in result listener (vendor SDK, not served).
package lib.login.sdk.listener;

public interface OneKeyLoginCallback {
    void onResult(int status, String result);
}
