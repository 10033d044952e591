// Stand-in for the carrier one-key sign-in SDK (lib.login.sdk.AuthSdk, obfuscated elsewhere as
// h.e.a; a vendor SDK, not served). No carrier service is reachable here, so opening the sign-in
// page always reports a status other than 1000 and the app falls back to SMS login.
package lib.login.sdk;

import android.os.Handler;
import android.os.Looper;

import lib.login.sdk.listener.LoginAuthCallback;
import lib.login.sdk.listener.OneKeyLoginCallback;

public class AuthSdk {

    /** Status of a sign-in page that could not be opened (no carrier sign-in available). */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final AuthSdk INSTANCE = new AuthSdk();

    public static AuthSdk getInstance() {
        return INSTANCE;
    }

    /** The one-key callback runs only after a successful sign-in page, which never opens here. */
    public void login(boolean finishOnClick, LoginAuthCallback authCallback, OneKeyLoginCallback oneKeyCallback) {
        new Handler(Looper.getMainLooper()).post(() ->
                authCallback.onResult(CODE_UNAVAILABLE, "{\"message\":\"one-key sign-in is not available\"}"));
    }
}
