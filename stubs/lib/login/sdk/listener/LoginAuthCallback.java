// Stand-in for the one-key sign-in SDK's page-open listener (vendor SDK, not served).
package lib.login.sdk.listener;

public interface LoginAuthCallback {
    void onResult(int status, String result);
}
