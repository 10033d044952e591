// Stand-in for com.umeng.message.UTrack (Umeng push SDK, not served): only its alias callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
