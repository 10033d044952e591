/*
 * Groups one nested type per named operation, each adding a typed result field to the BaseBean
 * status fields. StringResultBean and BooleanResultBean carry a plain string or boolean result.
 * Many types extend one of them with an empty body, so their only role is to give each operation
 * its own type name. The rest declare a result of a ResultFactory payload type, either a single
 * object or a List. VerifyOrderBean alone does not extend BaseBean and holds only a result code.
 */
package com.norsaza.mydays.data.bean;

import com.norsaza.mydays.data.bean.ResultFactory.BaseInfo;
import com.norsaza.mydays.data.bean.ResultFactory.CancelUserBean;
import com.norsaza.mydays.data.bean.ResultFactory.GetAccountInfoResult;
import com.norsaza.mydays.data.bean.ResultFactory.GetCategoryInfoResult;
import com.norsaza.mydays.data.bean.ResultFactory.LoginResult;
import com.norsaza.mydays.data.bean.ResultFactory.MomentPage;
import com.norsaza.mydays.data.bean.ResultFactory.ProductResult;
import com.norsaza.mydays.data.bean.ResultFactory.Remind;
import com.norsaza.mydays.data.bean.ResultFactory.TodayInHistory;
import com.norsaza.mydays.data.bean.ResultFactory.TodayInHistoryDetail;
import com.norsaza.mydays.data.bean.ResultFactory.VersionInfo;
import com.norsaza.mydays.data.bean.ResultFactory.queryOrderResult;
import com.norsaza.mydays.data.bean.ResultFactory.submitOrderResult;

import java.util.List;

public class BeanFactory {

    /**
     * Empty body: result is the inherited String, which stays null until set.
     */
    public static class UploadFileBean extends StringResultBean {
    }

    /**
     * Does not inherit BaseBean, so there is no success flag and there are no error fields; only
     * resultCode is carried.
     */
    public static class VerifyOrderBean {
        public String resultCode;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }
    }

    /**
     * result is null until set; the outcome code sits one level down in
     * queryOrderResult.resultCode.
     */
    public static class QueryOrder extends BaseBean {
        public queryOrderResult result;

        public queryOrderResult getResult() {
            return result;
        }

        public void setResult(queryOrderResult result) {
            this.result = result;
        }
    }

    /**
     * Same shape as CreateAlipayOrderBean; both wrap a submitOrderResult but stay separate types,
     * so neither can be passed where the other is expected.
     */
    public static class CreateWechatOrderBean extends BaseBean {
        public submitOrderResult result;

        public submitOrderResult getResult() {
            return result;
        }

        public void setResult(submitOrderResult result) {
            this.result = result;
        }
    }

    public static class CreateAlipayOrderBean extends BaseBean {
        public submitOrderResult result;

        public submitOrderResult getResult() {
            return result;
        }

        public void setResult(submitOrderResult result) {
            this.result = result;
        }
    }

    public static class CreateOrderBean extends StringResultBean {
    }

    public static class VersionInfoBean extends BaseBean {
        public VersionInfo result;

        public VersionInfo getResult() {
            return result;
        }

        public void setResult(VersionInfo result) {
            this.result = result;
        }
    }

    public static class BaseInfoBean extends BaseBean {
        public BaseInfo result;

        public BaseInfo getResult() {
            return result;
        }

        public void setResult(BaseInfo result) {
            this.result = result;
        }
    }

    /**
     * CancelUserBean is a non-static inner class of ResultFactory, so building one directly needs
     * an enclosing ResultFactory instance.
     */
    public static class GetCancelAccount extends BaseBean {
        public CancelUserBean result;

        public CancelUserBean getResult() {
            return result;
        }

        public void setResult(CancelUserBean result) {
            this.result = result;
        }
    }

    /**
     * The inherited result is a primitive boolean, so an unset result reads as false rather than
     * null.
     */
    public static class AddFeedbackBean extends BooleanResultBean {

    }


    public static class GetTodayInHistoryDetailBean extends BaseBean {

        public TodayInHistoryDetail result;

        public TodayInHistoryDetail getResult() {
            return result;
        }

        public void setResult(TodayInHistoryDetail result) {
            this.result = result;
        }
    }

    /**
     * The list is null, not empty, until set; iterating it unset throws NullPointerException.
     */
    public static class ProductListBean extends BaseBean {

        public List<ProductResult> result;

        public List<ProductResult> getResult() {
            return result;
        }

        public void setResult(List<ProductResult> result) {
            this.result = result;
        }
    }

    public static class GetTodayInHistoryListBean extends BaseBean {

        public List<TodayInHistory> result;

        public List<TodayInHistory> getResult() {
            return result;
        }

        public void setResult(List<TodayInHistory> result) {
            this.result = result;
        }
    }

    /**
     * Holds one page of moments; the moments themselves are in MomentPage.object, beside the
     * paging counters.
     */
    public static class GetMomentListBean extends BaseBean {

        public MomentPage result;

        public MomentPage getResult() {
            return result;
        }

        public void setResult(MomentPage result) {
            this.result = result;
        }
    }

    public static class DeleteMomentBean extends BooleanResultBean {

    }

    public static class AddMomentBean extends StringResultBean {

    }

    public static class UpdateRemindInfoBean extends BooleanResultBean {

    }

    public static class GetRemindListBean extends BaseBean {
        public List<Remind> result;

        public List<Remind> getResult() {
            return result;
        }

        public void setResult(List<Remind> result) {
            this.result = result;
        }
    }

    public static class DeleteRemindInfoBean extends BooleanResultBean {

    }

    public static class AddRemindInfoBean extends StringResultBean {

    }

    public static class UpdateNotifyTimeBean extends BooleanResultBean {

    }

    public static class DeleteCategoryInfoBean extends BooleanResultBean {

    }

    public static class UpdateCategoryInfoBean extends BooleanResultBean {

    }


    /**
     * Carries a list of categories, while AddCategoryInfoBean, for the same kind of data, carries
     * only a single string.
     */
    public static class GetCategoryInfoBean extends BaseBean {
        public List<GetCategoryInfoResult> result;

        public List<GetCategoryInfoResult> getResult() {
            return result;
        }

        public void setResult(List<GetCategoryInfoResult> result) {
            this.result = result;
        }
    }

    public static class AddCategoryInfoBean extends StringResultBean {

    }

    public static class GetAccountInfoBean extends BaseBean {
        public GetAccountInfoResult result;

        public GetAccountInfoResult getResult() {
            return result;
        }

        public void setResult(GetAccountInfoResult result) {
            this.result = result;
        }
    }

    public static class GetNewLoginInfoBean extends StringResultBean {
    }

    public static class LogoutBean extends BooleanResultBean {

    }

    /**
     * A separate type from the top-level LoginBean in this package, which does not extend
     * BaseBean; where both are visible this one is written BeanFactory.LoginBean. Its LoginResult
     * has the same two fields as LoginBean.ResultBean.
     */
    public static class LoginBean extends BaseBean {
        public LoginResult result;

        public LoginResult getResult() {
            return result;
        }

        public void setResult(LoginResult result) {
            this.result = result;
        }
    }

    public static class SendSmsCodeBean extends BooleanResultBean {
    }

    /**
     * Shared base for single-string results; its subclasses add nothing, so result stays null
     * until set.
     */
    public static class StringResultBean extends BaseBean {
        public String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Shared base for yes-or-no results; the accessor is named isResult rather than getResult, and
     * the value defaults to false.
     */
    public static class BooleanResultBean extends BaseBean {
        public boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

}
