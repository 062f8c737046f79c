/*
 * Carries one page of sponsored content results. It holds a result id, the start and end of the
 * returned range, the total count and a validFor value, along with the lists of errors and
 * articles. Gson fills it from JSON through the no-argument constructor. Parceling stores each
 * scalar with writeValue and each list with writeList, and the Parcel constructor reads them back
 * in the same order. The getters return the held lists themselves, so changes a caller makes to
 * them show up in the response.
 */
package com.belmerix.spoco;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SponsoredContentResponse implements Parcelable {

    public static final Creator<SponsoredContentResponse> CREATOR = new Creator<SponsoredContentResponse>() {
        @Override
        public SponsoredContentResponse createFromParcel(Parcel in) {
            return new SponsoredContentResponse(in);
        }

        @Override
        public SponsoredContentResponse[] newArray(int size) {
            return new SponsoredContentResponse[size];
        }
    };

    @SerializedName("resultId")
    @Expose
    private final String resultId;

    @SerializedName("startResult")
    @Expose
    private final int startResult;

    @SerializedName("endResult")
    @Expose
    private final int endResult;

    @SerializedName("totalResults")
    @Expose
    private final int totalResults;

    @SerializedName("validFor")
    @Expose
    private final int validFor;

    @SerializedName("errors")
    @Expose
    private final List<SponsoredContentError> errors;

    @SerializedName("articles")
    @Expose
    private final List<SponsoredContentArticle> articles;

    /**
     * Gson uses this constructor, so a JSON body that omits errors or articles leaves empty lists
     * rather than null.
     */
    public SponsoredContentResponse() {
        this.resultId = null;
        this.startResult = 0;
        this.endResult = 0;
        this.totalResults = 0;
        this.validFor = 0;
        this.errors = new ArrayList<>();
        this.articles = new ArrayList<>();
    }

    /**
     * Stores the given lists by reference without copying, so later changes the caller makes to
     * them are visible through the getters.
     */
    public SponsoredContentResponse(final String resultId,
                                    final int startResult,
                                    final int endResult,
                                    final int totalResults,
                                    final int validFor,
                                    final List<SponsoredContentError> errors,
                                    final List<SponsoredContentArticle> articles) {
        this.resultId = resultId;
        this.startResult = startResult;
        this.endResult = endResult;
        this.totalResults = totalResults;
        this.validFor = validFor;
        this.errors = errors;
        this.articles = articles;
    }

    public List<SponsoredContentArticle> getArticles() {
        return articles;
    }

    public int getEndResult() {
        return endResult;
    }

    public List<SponsoredContentError> getErrors() {
        return errors;
    }

    public String getResultId() {
        return resultId;
    }

    public int getStartResult() {
        return startResult;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public int getValidFor() {
        return validFor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultId);
        dest.writeValue(startResult);
        dest.writeValue(endResult);
        dest.writeValue(totalResults);
        dest.writeValue(validFor);
        // writeList writes each element as a value. The elements are Parcelable, so each is
        // written through its own writeToParcel.
        dest.writeList(this.errors);
        dest.writeList(this.articles);
    }

    /**
     * Reads resultId and the four counts back in the order they were written.
     */
    protected SponsoredContentResponse(Parcel in) {
        this.resultId = (String) in.readValue(String.class.getClassLoader());
        this.startResult = (int) in.readValue(int.class.getClassLoader());
        this.endResult = (int) in.readValue(int.class.getClassLoader());
        this.totalResults = (int) in.readValue(int.class.getClassLoader());
        this.validFor = (int) in.readValue(int.class.getClassLoader());
        // Each list is a new ArrayList filled by readList. The element class loader lets the
        // Parcel rebuild errors and articles through their CREATOR fields.
        this.errors = new ArrayList<>();
        in.readList(this.errors, SponsoredContentError.class.getClassLoader());
        this.articles = new ArrayList<>();
        in.readList(this.articles, SponsoredContentArticle.class.getClassLoader());
    }
}
