/*
 * Holds the observable title, price, description, selected flag and agreement flag for a
 * membership purchase view. It also defines VipFunction, a record of code, title, price and
 * duration that implements Parcelable, so it can travel between Android components inside a
 * Parcel.
 */
package com.norsaza.mydays.bridge.status.setting;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class VipViewModel extends ViewModel {

    public final ObservableField<String> vipTitle = new ObservableField<>();
    public final ObservableField<String> vipPrice = new ObservableField<>();
    public final ObservableBoolean vipSelected = new ObservableBoolean();

    public final ObservableField<String> vipDesc = new ObservableField<>();

    public final ObservableBoolean vipAgreed = new ObservableBoolean();

    public static class VipFunction implements Parcelable {
        public int code;
        public String title;
        public int price;
        public int duration;

        public VipFunction() {
        }

        public VipFunction(int code, String title, int price, int duration) {
            this.code = code;
            this.title = title;
            this.price = price;
            this.duration = duration;
        }

        /**
         * Sets only the title, leaving code, price and duration at 0.
         */
        public VipFunction(String title) {
            this.title = title;
        }

        public int getDuration() {
            return duration;
        }

        public int getCode() {
            return code;
        }

        public int getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.title);
            dest.writeInt(this.price);
            dest.writeInt(this.duration);
        }

        /**
         * Rebuilds an instance by reading the values back in the order writeToParcel wrote them.
         */
        public VipFunction(Parcel in) {
            this.code = in.readInt();
            this.title = in.readString();
            this.price = in.readInt();
            this.duration = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR to unmarshal VipFunction. newArray only
         * allocates, so its slots are null.
         */
        public static final Creator<VipFunction> CREATOR = new Creator<VipFunction>() {
            @Override
            public VipFunction createFromParcel(Parcel source) {
                return new VipFunction(source);
            }

            @Override
            public VipFunction[] newArray(int size) {
                return new VipFunction[size];
            }
        };
    }


}
