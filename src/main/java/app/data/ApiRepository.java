/*
 * Wraps each server endpoint in one method that posts the caller's JSON string as the request
 * body, decodes the reply into a BeanFactory bean through JsonCallback, and publishes part of that
 * bean into a MutableLiveData the caller owns. The class keeps no request state. The only shared
 * value is the eagerly built instance, so each result reaches the caller only through the LiveData
 * it passed in. In most methods a null response or body just returns, so observers get no callback
 * for that request. A few methods instead publish "" or null so that a waiting screen can stop.
 * uploadFile is the one two-stage path: Luban first compresses the image into
 * AppConfig.uploadPath, then UploadCallback sends the result as a multipart upload.
 */
package app.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.common.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.norsaza.mydays.data.bean.BeanFactory;
import com.norsaza.mydays.data.bean.ResultFactory;

import net.melsatia.JsonCallback;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ApiRepository {

    /**
     * Built when the class loads. getInstance returns whatever object this field holds, so every
     * caller shares it.
     */
    public static ApiRepository instance = new ApiRepository();

    public static ApiRepository getInstance() {
        return instance;
    }

    /**
     * Publishes the result string of the created category. A null response or body publishes
     * nothing, so an observer waiting on this LiveData stays on its previous value.
     */
    public void addCategory(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.AddCategoryInfoBean>post("https://apps.example/mydays/category/add")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.AddCategoryInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.AddCategoryInfoBean> response) {
                        // The base callback runs before the null guard, so its handling happens
                        // even when nothing is published.
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // setValue dispatches to active observers at once and must be called on
                        // the main thread, unlike postValue.
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes the boolean from isResult. The request JSON is written to the error log under tag
     * "asd" before sending.
     */
    public void addFeedback(MutableLiveData<Boolean> liveData, String json) {
        Log.e("asd", "addFeedback: " + json);
        OkGo.<BeanFactory.AddFeedbackBean>post("https://apps.example/mydays/common/addFeedback")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.AddFeedbackBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.AddFeedbackBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * Publishes the result string of the created moment; a failed request publishes "", so the
     * moment page closes its wait dialog.
     */
    public void addMoment(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.AddMomentBean>post("https://apps.example/mydays/moment/add")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.AddMomentBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.AddMomentBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }

                    // This error path is what ends the wait. A reply that reaches handleSuccess
                    // with a null body still publishes nothing.
                    @Override
                    public void handleError(Response<BeanFactory.AddMomentBean> response) {
                        super.handleError(response);
                        liveData.setValue("");
                    }
                });
    }

    /**
     * Publishes the result string of the created reminder. A null response or body leaves the
     * LiveData unchanged.
     */
    public void addRemind(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.AddRemindInfoBean>post("https://apps.example/mydays/remind/add")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.AddRemindInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.AddRemindInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Unlike most methods here, a null response or body publishes null instead of returning.
     * Observers must therefore accept a null CancelUserBean. Request errors have no override and
     * publish nothing.
     */
    public void cancelAccount(MutableLiveData<ResultFactory.CancelUserBean> liveData, String json) {
        Log.e("asd", "cancelAccount: " + json);
        OkGo.<BeanFactory.GetCancelAccount>post("https://apps.example/mydays/account/cancel")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetCancelAccount>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetCancelAccount> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            liveData.setValue(null);
                        } else {
                            liveData.setValue(response.body().getResult());
                        }
                    }
                });
    }

    /**
     * Publishes true on every call to handleSuccess without reading the response, so observers
     * cannot tell success from failure.
     */
    public void changeRemindSort(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.DeleteRemindInfoBean>post("https://apps.example/mydays/remind/changeSort")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.DeleteRemindInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.DeleteRemindInfoBean> response) {
                        super.handleSuccess(response);
                        liveData.setValue(true);
                    }
                });
    }

    /**
     * Publishes the result string of the created order. A null response or body leaves the
     * LiveData unchanged.
     */
    public void createOrder(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.CreateOrderBean>post("https://apps.example/mydays/order/create")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.CreateOrderBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.CreateOrderBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes the boolean from isResult. A null response or body publishes nothing, so a caller
     * that blocks its UI until a value arrives also waits on failure.
     */
    public void deleteCategory(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.DeleteCategoryInfoBean>post("https://apps.example/mydays/category/delete")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.DeleteCategoryInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.DeleteCategoryInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * Same pattern as deleteCategory against the moment endpoint: publishes isResult of the reply,
     * and nothing on a null response or body.
     */
    public void deleteMoment(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.DeleteMomentBean>post("https://apps.example/mydays/moment/delete")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.DeleteMomentBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.DeleteMomentBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * Same pattern against the reminder delete endpoint. This bean type is also the one
     * changeRemindSort decodes its replies into.
     */
    public void deleteRemind(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.DeleteRemindInfoBean>post("https://apps.example/mydays/remind/delete")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.DeleteRemindInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.DeleteRemindInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * The JSON is logged under the label "requestGetAccountBaseInfo" before sending. The decoded
     * account result object is published, and nothing when the response or body is null.
     */
    public void getAccountInfo(MutableLiveData<ResultFactory.GetAccountInfoResult> liveData, String json) {
        Log.e("asd", "requestGetAccountBaseInfo: " + json);
        OkGo.<BeanFactory.GetAccountInfoBean>post("https://apps.example/mydays/account/getInfo")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetAccountInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetAccountInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null
                        ) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes the category list object from the bean as decoded. An empty list reaches observers
     * like any other value, while a null body publishes nothing.
     */
    public void getCategoryList(MutableLiveData<List<ResultFactory.GetCategoryInfoResult>> liveData, String json) {
        OkGo.<BeanFactory.GetCategoryInfoBean>post("https://apps.example/mydays/category/getList")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetCategoryInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetCategoryInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes one decoded page object for the page the JSON asks for. Nothing is appended here,
     * so merging pages is left to the observer.
     */
    public void getMomentPage(MutableLiveData<ResultFactory.MomentPage> liveData, String json) {
        OkGo.<BeanFactory.GetMomentListBean>post("https://apps.example/mydays/moment/getPageList")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetMomentListBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetMomentListBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null
                        ) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes the result string of the account/getNewLoginInfo reply. A null response or body
     * leaves the LiveData unchanged.
     */
    public void getNewLoginInfo(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.GetNewLoginInfoBean>post("https://apps.example/mydays/account/getNewLoginInfo")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetNewLoginInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetNewLoginInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null
                        ) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Posts to remind/getNewList and publishes the decoded reminder list.
     */
    public void getRemindList(MutableLiveData<List<ResultFactory.Remind>> liveData, String json) {
        OkGo.<BeanFactory.GetRemindListBean>post("https://apps.example/mydays/remind/getNewList")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetRemindListBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetRemindListBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes the events of the asked day ("date" MM-dd, today when absent).
     */
    public void getTodayInHistory(MutableLiveData<List<ResultFactory.TodayInHistory>> liveData, String json) {
        OkGo.<BeanFactory.GetTodayInHistoryListBean>post("https://apps.example/mydays/common/getTodayInHistory")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetTodayInHistoryListBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetTodayInHistoryListBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Publishes the single detail object from the reply. A null response or body leaves the
     * LiveData unchanged.
     */
    public void getTodayInHistoryDetail(MutableLiveData<ResultFactory.TodayInHistoryDetail> liveData, String json) {
        OkGo.<BeanFactory.GetTodayInHistoryDetailBean>post("https://apps.example/mydays/common/getTodayInHistoryDetail")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.GetTodayInHistoryDetailBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.GetTodayInHistoryDetailBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Two outcomes differ here. A request error publishes null, but a successful reply with a null
     * body publishes nothing, so observers see null only on the error path.
     */
    public void getVersionInfo(MutableLiveData<ResultFactory.VersionInfo> liveData, String json) {
        OkGo.<BeanFactory.VersionInfoBean>post("https://apps.example/mydays/common/version")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.VersionInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.VersionInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());

                    }

                    @Override
                    public void handleError(Response<BeanFactory.VersionInfoBean> response) {
                        super.handleError(response);
                        // Publishing null lets an observer stop waiting and treat the version
                        // check as finished without update data.
                        liveData.setValue(null);
                    }
                });
    }


    /**
     * Publishes the login result object; a failed login request publishes null, so the login page
     * closes its wait dialog.
     */
    public void loginByMobile(MutableLiveData<ResultFactory.LoginResult> liveData, String json) {
        OkGo.<BeanFactory.LoginBean>post("https://apps.example/mydays/account/loginByMobile")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.LoginBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.LoginBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }

                    @Override
                    public void handleError(Response<BeanFactory.LoginBean> response) {
                        super.handleError(response);
                        liveData.setValue(null);
                    }
                });
    }

    /**
     * Publishes the boolean from isResult of the logout reply. A null response or body leaves the
     * LiveData unchanged.
     */
    public void logout(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.LogoutBean>post("https://apps.example/mydays/account/logout")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.LogoutBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.LogoutBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());

                    }
                });
    }

    /**
     * Unlike the other methods, this one posts to an app/product path rather than a mydays one,
     * and publishes the decoded product list.
     */
    public void getProductList(MutableLiveData<List<ResultFactory.ProductResult>> liveData, String json) {
        OkGo.<BeanFactory.ProductListBean>post("https://apps.example/app/product/productList")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.ProductListBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.ProductListBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult());
                    }
                });
    }

    /**
     * Reads the result code from the nested result object of the reply and publishes that string.
     */
    public void queryPayOrder(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.QueryOrder>post("https://apps.example/mydays/order/queryPayOrder")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.QueryOrder>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.QueryOrder> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult().getResultCode());
                    }
                });
    }

    /**
     * Posts to the same queryPayOrder endpoint and publishes the same result code as
     * queryPayOrder. Which LiveData receives it is the only thing that differs.
     */
    public void queryPayOrderResult(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.QueryOrder>post("https://apps.example/mydays/order/queryPayOrder")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.QueryOrder>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.QueryOrder> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult().getResultCode());
                    }
                });
    }

    /**
     * Publishes the boolean from isResult of the reply. A null response or body leaves the
     * LiveData unchanged.
     */
    public void sendVerifyCode(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.SendSmsCodeBean>post("https://apps.example/mydays/account/sendVerifyCode")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.SendSmsCodeBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.SendSmsCodeBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * Posts to the same submitOrder endpoint as submitWechatOrder. The reply is decoded as
     * CreateAlipayOrderBean, and the payInfo string of its result is published.
     */
    public void submitAlipayOrder(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.CreateAlipayOrderBean>post("https://apps.example/mydays/order/submitOrder")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.CreateAlipayOrderBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.CreateAlipayOrderBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult().getPayInfo());
                    }
                });
    }

    /**
     * Same endpoint as submitAlipayOrder, but the reply is decoded as CreateWechatOrderBean before
     * its payInfo string is published.
     */
    public void submitWechatOrder(MutableLiveData<String> liveData, String json) {
        OkGo.<BeanFactory.CreateWechatOrderBean>post("https://apps.example/mydays/order/submitOrder")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.CreateWechatOrderBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.CreateWechatOrderBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().getResult().getPayInfo());
                    }
                });
    }

    /**
     * Posts to account/updateConfig and publishes the boolean from isResult.
     */
    public void updateNotifyTime(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.UpdateNotifyTimeBean>post("https://apps.example/mydays/account/updateConfig")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.UpdateNotifyTimeBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.UpdateNotifyTimeBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * Publishes the boolean from isResult of the reminder update reply. A null response or body
     * leaves the LiveData unchanged.
     */
    public void updateRemind(MutableLiveData<Boolean> liveData, String json) {
        OkGo.<BeanFactory.UpdateRemindInfoBean>post("https://apps.example/mydays/remind/update")
                .upJson(json)
                .execute(new JsonCallback<BeanFactory.UpdateRemindInfoBean>() {
                    @Override
                    public void handleSuccess(Response<BeanFactory.UpdateRemindInfoBean> response) {
                        super.handleSuccess(response);
                        if (response == null || response.body() == null) {
                            return;
                        }
                        liveData.setValue(response.body().isResult());
                    }
                });
    }

    /**
     * Second stage of uploadFile. Luban calls this listener with the compressed file, and
     * onSuccess starts the upload. Both failure paths (compression and upload) publish "", so
     * callers read "" as a failed upload.
     */
    private static class UploadCallback implements OnCompressListener {
        /**
         * The name sent to the server. It is kept separately because the file Luban writes into
         * the target directory carries a name of its own.
         */
        private final String fileName;
        private final MutableLiveData liveData;

        public UploadCallback(ApiRepository repository, String filename, MutableLiveData<String> liveData) {
            this.fileName = filename;
            this.liveData = liveData;
        }

        // Uploads the compressed file
        @Override
        public void onSuccess(File file) {
            // Because a File is among the params, OkGo sends this as a multipart form. folderType
            // and appName are fixed, and only the file and its name come from the caller.
            OkGo.<BeanFactory.UploadFileBean>post("https://apps.example/mydays/common/uploadFile")
                    .params("folderType", "other")
                    .params("multipartFile", file)
                    .params("fileName", fileName)
                    .params("appName", "MYDAYS")
                    .execute(new JsonCallback<BeanFactory.UploadFileBean>() {
                        @Override
                        public void handleSuccess(Response<BeanFactory.UploadFileBean> response) {
                            super.handleSuccess(response);
                            // An answer without a body publishes an empty result: a failed upload.
                            liveData.setValue(response.body() != null ? response.body().getResult() : "");
                        }

                        @Override
                        public void handleError(Response<BeanFactory.UploadFileBean> response) {
                            liveData.setValue("");
                        }
                    });
        }

        /**
         * A file that cannot be compressed publishes an empty result: a failed upload.
         */
        @Override
        public void onError(Throwable e) {
            liveData.setValue("");
        }

        /**
         * Nothing is published when compression starts. Callers see only the final result string
         * or "".
         */
        @Override
        public void onStart() {

        }
    }

    /**
     * Compresses the image at path into AppConfig.uploadPath, then UploadCallback uploads the
     * output under filename. AppConfig.init creates that directory, so init must have run before
     * this. Luban compresses off the main thread and calls the listener back on it, which is where
     * setValue is allowed.
     */
    public void uploadFile(MutableLiveData<String> liveData, String path, String filename) {
        Luban.Builder builder = Luban.with(Utils.getApp().getApplicationContext());
        // Only one file is loaded, so the listener's onSuccess or onError fires once for this
        // call.
        builder.load(new File(path));
        // Files of at most 100 KB are not compressed. Luban passes the original file straight to
        // onSuccess, so it is uploaded as is.
        builder.ignoreBy(100);
        builder.setTargetDir(AppConfig.uploadPath);
        // Skip empty paths and GIF images
        builder.filter(path1 -> {
            // A path that fails this check is passed on uncompressed, not dropped. The lowercase
            // comparison makes ".GIF" and ".gif" both skip compression.
            return !TextUtils.isEmpty(path1) && !path1.toLowerCase().endsWith(".gif");
        });
        // The listener holds the caller's LiveData and filename. This is how the upload result
        // finds its way back to the caller.
        builder.setCompressListener(new UploadCallback(this, filename, liveData));
        builder.launch();
    }
}
