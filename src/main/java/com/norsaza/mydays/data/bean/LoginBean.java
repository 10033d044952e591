/*
 * Holds a success flag and a nested ResultBean with account id and token; unlike the BeanFactory
 * types it does not extend BaseBean, so it has no error or timeout fields.
 */
package com.norsaza.mydays.data.bean;

public class LoginBean {

    public ResultBean result;

    public boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Builds on ResultBean.toString for the result, so a null result prints as result=null.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "result=" + result +
                ", success=" + success +
                '}';
    }

    public static class ResultBean {
        public String accountId;
        public String token;

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Prints accountId and token verbatim, each in single quotes; a null field appears as
         * 'null'.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "accountId='" + accountId + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

}
