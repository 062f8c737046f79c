/*
 * Describes one error reported with sponsored content, as a code, a message and a provider name.
 * Gson fills it from JSON, and it can be passed through a Parcel. SponsoredContentResponse holds a
 * list of these.
 */
package com.belmerix.spoco;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SponsoredContentError implements Parcelable {

    /**
     * Rebuilds an error through the Parcel constructor below.
     */
    public static final Creator<SponsoredContentError> CREATOR = new Creator<SponsoredContentError>() {
        @Override
        public SponsoredContentError createFromParcel(Parcel in) {
            return new SponsoredContentError(in);
        }

        @Override
        public SponsoredContentError[] newArray(int size) {
            return new SponsoredContentError[size];
        }
    };

    @SerializedName("code")
    @Expose
    private final int code;

    @SerializedName("message")
    @Expose
    private final String message;

    @SerializedName("provider")
    @Expose
    private final String provider;

    public SponsoredContentError(final int code, final String message, final String provider) {
        this.code = code;
        this.message = message;
        this.provider = provider;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getProvider() {
        return provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, message and provider in this order, and the Parcel constructor reads them back
     * in the same order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(provider);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A change to one method needs the
     * same change in the other.
     */
    protected SponsoredContentError(final Parcel in) {
        code = in.readInt();
        message = in.readString();
        provider = in.readString();
    }
}
