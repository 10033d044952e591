/*
 * Holds the payload types that most result fields in BeanFactory point to. Most are plain field
 * holders with matching getters and setters. Moment and Remind also implement Android's
 * Parcelable, so they can be flattened into a Parcel and rebuilt through their CREATOR. In each of
 * them, writeToParcel and the Parcel constructor must handle the same fields in the same order and
 * with the same types, or the rebuilt object gets shifted values. MomentPage pairs a list of
 * Moment with paging counters.
 */
package com.norsaza.mydays.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultFactory {

    /**
     * payInfo is kept as one opaque string; nothing here parses it.
     */
    public static class submitOrderResult {
        public String payInfo;

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }
    }

    /**
     * Same single-field shape as BeanFactory.VerifyOrderBean.
     */
    public static class queryOrderResult {
        public String resultCode;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }
    }

    public static class CreateOrderResult {
        public String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Declared without static, so each instance is tied to, and keeps a reference to, an enclosing
     * ResultFactory instance; the other nested types here have no such link.
     */
    public class CancelUserBean {
        public String applyTime;
        public String mobile;

        public String getApplyTime() {
            return applyTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class ProductResult {
        /**
         * Every field, prices and day count included, is a String, so any arithmetic or comparison
         * needs parsing first; an unset field is null.
         */
        public String autoType;
        // 天数
        public String days;
        // 折后价
        public String discountPrice;
        // 原价
        public String price;
        // 产品ID
        public String productId;
        // 产品名称
        public String productName;
        public String tag;
        // 产品类型
        public String type;

        public String getAutoType() {
            return autoType;
        }

        public String getDays() {
            return days;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public void setAutoType(String autoType) {
            this.autoType = autoType;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * forceUp is a primitive boolean and reads false when never set; the four string fields stay
     * null.
     */
    public static class VersionInfo {

        public String title;

        public String version;

        public String content;

        public String linkUrl;

        public boolean forceUp;

        public String getContent() {
            return content;
        }

        public boolean getForceUp() {
            return forceUp;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return version;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setForceUp(boolean forceUp) {
            this.forceUp = forceUp;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Prints all five fields, quoting the strings and leaving forceUp bare.
         */
        @Override
        public String toString() {
            return "VersionInfo{" +
                    "title='" + title + '\'' +
                    ", version='" + version + '\'' +
                    ", content='" + content + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", forceUp=" + forceUp +
                    '}';
        }
    }

    /**
     * Three link strings, each null until set; nothing here checks their format.
     */
    public static class BaseInfo {

        public String registerUrl;

        public String privacyUrl;

        public String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getRegisterUrl() {
            return registerUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
        }
    }


    /**
     * Shares title, content, recordDate and lunarCalendar with TodayInHistory, adds picture and
     * des, and has no historyId.
     */
    public static class TodayInHistoryDetail {

        /**
         * picture is a single string, unlike Moment, which keeps a list of image URLs plus
         * firstImgSize.
         */
        public String picture;
        public String content;
        public String title;
        public String recordDate;
        public String des;
        public String lunarCalendar;

        public String getContent() {
            return content;
        }

        public String getDes() {
            return des;
        }

        public String getLunarCalendar() {
            return lunarCalendar;
        }

        public String getPicture() {
            return picture;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setLunarCalendar(String lunarCalendar) {
            this.lunarCalendar = lunarCalendar;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * All five fields are strings, recordDate included, so no date handling happens in this class.
     */
    public static class TodayInHistory {

        public String historyId;
        public String recordDate;
        public String lunarCalendar;
        public String title;
        public String content;

        public String getContent() {
            return content;
        }

        public String getHistoryId() {
            return historyId;
        }

        public String getLunarCalendar() {
            return lunarCalendar;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHistoryId(String historyId) {
            this.historyId = historyId;
        }

        public void setLunarCalendar(String lunarCalendar) {
            this.lunarCalendar = lunarCalendar;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The page counters are independent ints, each 0 until set; nothing here keeps curPage,
     * nextPage, prePage and totalPage consistent with each other or with the size of object.
     */
    public static class MomentPage {

        public int curPage;
        public int nextPage;
        public int prePage;
        public int requestPage;
        public int perPageRecordNum;
        public int totalPage;
        public int totalRecords;
        /**
         * The moments on this page; null until set, not an empty list.
         */
        public List<Moment> object;

        public int getCurPage() {
            return curPage;
        }

        public int getNextPage() {
            return nextPage;
        }

        /**
         * Returns the field itself, so changes made through the returned list show up in this
         * page.
         */
        public List<Moment> getObject() {
            return object;
        }

        public int getPerPageRecordNum() {
            return perPageRecordNum;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getRequestPage() {
            return requestPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setObject(List<Moment> object) {
            this.object = object;
        }

        public void setPerPageRecordNum(int perPageRecordNum) {
            this.perPageRecordNum = perPageRecordNum;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setRequestPage(int requestPage) {
            this.requestPage = requestPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }
    }

    public static class Moment implements Parcelable {

        public String momentId;
        public String content;
        /**
         * imgUrls may hold any number of URLs; firstImgSize is a separate string, and nothing here
         * keeps it in step with the first entry.
         */
        public List<String> imgUrls;
        public String momentTime;
        public String location;
        public String firstImgSize;

        /**
         * Leaves every field null, whereas the Parcel constructor fills all six.
         */
        public Moment() {}

        /**
         * Reads fields in the exact order writeToParcel writes them, with momentTime ahead of
         * content, unlike the declaration order; a new field must go at the same position in both
         * methods.
         */
        public Moment(Parcel in) {
            momentId = in.readString();
            momentTime = in.readString();
            content = in.readString();
            // createStringArrayList returns null when a null list was written, so imgUrls can come
            // back null.
            imgUrls = in.createStringArrayList();
            location = in.readString();
            firstImgSize = in.readString();
        }

        /**
         * Parcelable needs a public static field named CREATOR; newArray lets the platform build
         * typed Moment arrays.
         */
        public static final Creator<Moment> CREATOR = new Creator<Moment>() {
            @Override
            public Moment createFromParcel(Parcel in) {
                return new Moment(in);
            }

            @Override
            public Moment[] newArray(int size) {
                return new Moment[size];
            }
        };

        public String getContent() {
            return content;
        }

        public String getFirstImgSize() {
            return firstImgSize;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getLocation() {
            return location;
        }

        public String getMomentId() {
            return momentId;
        }

        public String getMomentTime() {
            return momentTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFirstImgSize(String firstImgSize) {
            this.firstImgSize = firstImgSize;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMomentId(String momentId) {
            this.momentId = momentId;
        }

        public void setMomentTime(String momentTime) {
            this.momentTime = momentTime;
        }


        /**
         * 0 means the flattened form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each string may be null, and writeStringList also accepts a null list, which the reader
         * turns back into null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(momentId);
            dest.writeString(momentTime);
            dest.writeString(content);
            // writeStringList writes the count and then each string, which createStringArrayList
            // reads back as a new ArrayList.
            dest.writeStringList(imgUrls);
            dest.writeString(location);
            dest.writeString(firstImgSize);
        }
    }

    public static class Remind implements Parcelable {

        public String remindId;
        /**
         * title, category, remindType, notifyType and calendarType start with defaults that only
         * the no-arg constructor keeps; the Parcel constructor overwrites them, so a null written
         * there comes back null, not as the default.
         */
        public String title = "";
        public String category = "全部";
        public long remindDate;
        public String isRemind;
        /**
         * 提醒类型
         */
        public String remindType = "NONE";
        /**
         * Starts at -1 rather than 0, so a fresh Remind differs from one given any non-negative
         * notifyType.
         */
        public int notifyType = -1;
        /**
         * 历法类型
         */
        public String calendarType = "SOLAR";
        /**
         * timestamp is declared before lunarCalendar but goes after it in the Parcel; both Parcel
         * methods agree on that order.
         */
        public long timestamp;
        /**
         * 农历日期
         */
        public String lunarCalendar;
        public String week;
        public String sortDate;
        /**
         * Defaults to 0 and is stored as given; nothing here derives it from remindDate.
         */
        public int surplusDay;

        /**
         * Keeps the defaults above: an empty title, category 全部, remindType NONE, notifyType -1
         * and calendarType SOLAR.
         */
        public Remind() {}

        /**
         * Reads thirteen values in the order and types writeToParcel uses: strings, longs for
         * remindDate and timestamp, ints for notifyType and surplusDay; one wrong read type
         * misaligns every field after it.
         */
        public Remind(Parcel in) {
            remindId = in.readString();
            title = in.readString();
            category = in.readString();
            remindDate = in.readLong();
            isRemind = in.readString();
            remindType = in.readString();
            notifyType = in.readInt();
            calendarType = in.readString();
            lunarCalendar = in.readString();
            timestamp = in.readLong();
            week = in.readString();
            sortDate = in.readString();
            // surplusDay is the last value, so the Parcel must come from this class's
            // writeToParcel for all reads to line up.
            surplusDay = in.readInt();
        }

        /**
         * The Parcelable entry point; createFromParcel hands off to the Parcel constructor.
         */
        public static final Creator<Remind> CREATOR = new Creator<Remind>() {
            @Override
            public Remind createFromParcel(Parcel in) {
                return new Remind(in);
            }

            @Override
            public Remind[] newArray(int size) {
                return new Remind[size];
            }
        };

        public String getCalendarType() {
            return calendarType;
        }

        public String getCategory() {
            return category;
        }

        public String getIsRemind() {
            return isRemind;
        }

        public String getLunarCalendar() {
            return lunarCalendar;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public long getRemindDate() {
            return remindDate;
        }

        public String getRemindId() {
            return remindId;
        }

        public String getRemindType() {
            return remindType;
        }

        public String getSortDate() {
            return sortDate;
        }

        public int getSurplusDay() {
            return surplusDay;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getWeek() {
            return week;
        }

        public void setCalendarType(String calendarType) {
            this.calendarType = calendarType;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setIsRemind(String isRemind) {
            this.isRemind = isRemind;
        }

        public void setLunarCalendar(String lunarCalendar) {
            this.lunarCalendar = lunarCalendar;
        }

        public void setNotifyType(int notifyType) {
            this.notifyType = notifyType;
        }

        public void setRemindDate(long remindDate) {
            this.remindDate = remindDate;
        }

        public void setRemindId(String remindId) {
            this.remindId = remindId;
        }

        public void setRemindType(String remindType) {
            this.remindType = remindType;
        }

        public void setSortDate(String sortDate) {
            this.sortDate = sortDate;
        }

        public void setSurplusDay(int surplusDay) {
            this.surplusDay = surplusDay;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same thirteen values in the order the Parcel constructor reads them, with
         * lunarCalendar ahead of timestamp.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(remindId);
            parcel.writeString(title);
            parcel.writeString(category);
            parcel.writeLong(remindDate);
            parcel.writeString(isRemind);
            parcel.writeString(remindType);
            parcel.writeInt(notifyType);
            parcel.writeString(calendarType);
            parcel.writeString(lunarCalendar);
            parcel.writeLong(timestamp);
            parcel.writeString(week);
            parcel.writeString(sortDate);
            parcel.writeInt(surplusDay);
        }
    }

    /**
     * The no-arg constructor leaves both fields null; the two-argument one sets them together.
     */
    public static class GetCategoryInfoResult {

        public String categoryId;
        public String title;

        public GetCategoryInfoResult() {
        }

        public GetCategoryInfoResult(String categoryId, String title) {
            this.categoryId = categoryId;
            this.title = title;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getTitle() {
            return title;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * All five fields are kept as raw strings, notifyTime and status included; nothing here parses
     * or checks them.
     */
    public static class GetAccountInfoResult {

        public String mobile;
        public String type;
        public String dataId;
        public String notifyTime;
        public String status;

        public String getDataId() {
            return dataId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNotifyTime() {
            return notifyTime;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNotifyTime(String notifyTime) {
            this.notifyTime = notifyTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Has the same two fields as LoginBean.ResultBean, but the two are separate types and one
     * cannot be used where the other is expected.
     */
    public static class LoginResult {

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
    }
}
