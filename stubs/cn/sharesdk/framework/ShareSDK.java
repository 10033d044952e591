// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK, not served): hands out platforms by name
// ("Wechat", "WechatMoments").
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
