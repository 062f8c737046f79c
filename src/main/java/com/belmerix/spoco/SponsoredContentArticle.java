/*
 * Holds one sponsored article as read from JSON by Gson, using the serialized names on its fields.
 * The class serves three uses: it is passed between Android components as a Parcelable, diffed in
 * RecyclerView lists through DIFF_CALLBACK, and read back as a whole list through LIST_TYPE by
 * SponsoredContentCache. Value equality (equals and hashCode) uses affiliate, link and uid. List
 * identity in DIFF_CALLBACK uses affiliate and headline instead. Parcel writing and reading must
 * keep the same field order.
 */
package com.belmerix.spoco;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public class SponsoredContentArticle implements Parcelable {

    /**
     * Identity and content checks use different fields. For example, two articles with the same
     * affiliate and headline but different uid count as the same item, yet areContentsTheSame
     * returns false. DiffUtil then reports a change to that row instead of a removal plus an
     * insertion.
     */
    public static final DiffUtil.ItemCallback<SponsoredContentArticle> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SponsoredContentArticle>() {

                // Uses equals, which compares only affiliate, link and uid, and also compares
                // the shown headline, description, image and price.
                @Override
                public boolean areContentsTheSame(@NonNull final SponsoredContentArticle oldItem,
                                                  @NonNull final SponsoredContentArticle newItem) {
                    return oldItem.equals(newItem) &&
                            Objects.equals(oldItem.headline, newItem.headline) &&
                            Objects.equals(oldItem.description, newItem.description) &&
                            Objects.equals(oldItem.image, newItem.image) &&
                            Objects.equals(oldItem.price, newItem.price);
                }

                @Override
                public boolean areItemsTheSame(@NonNull final SponsoredContentArticle oldItem,
                                               @NonNull final SponsoredContentArticle newItem) {
                    // Identity is affiliate plus headline. A null headline is compared safely.
                    return oldItem.affiliate.equals(newItem.affiliate) &&
                            Objects.equals(oldItem.headline, newItem.headline);
                }
            };

    /**
     * Rebuilds an article through the protected Parcel constructor, which reads fields in the
     * order writeToParcel wrote them.
     */
    public static final Creator<SponsoredContentArticle> CREATOR
            = new Creator<SponsoredContentArticle>() {

        @Override
        public SponsoredContentArticle createFromParcel(Parcel in) {
            return new SponsoredContentArticle(in);
        }

        @Override
        public SponsoredContentArticle[] newArray(int size) {
            return new SponsoredContentArticle[size];
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the generic type List of SponsoredContentArticle at
     * runtime, so Gson can turn a JSON array into a typed list. SponsoredContentCache passes this
     * when it reads its file.
     */
    public static final Type LIST_TYPE = new TypeToken<List<SponsoredContentArticle>>() {
    }.getType();

    /**
     * equals and DIFF_CALLBACK call affiliate.equals directly, so this must be non-null on any
     * article being compared.
     */
    @SerializedName("affiliate")
    @Expose
    @NonNull
    public String affiliate;

    @SerializedName("slot")
    @Expose
    public long slot;

    @SerializedName("headline")
    @Expose
    public String headline;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("uid")
    @Expose
    public String uid;

    @SerializedName("brand")
    @Expose
    public String brand;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("contentType")
    @Expose
    public String contentType;

    @SerializedName("view")
    @Expose
    public String view;

    @SerializedName("faviconUrl")
    @Expose
    public String faviconUrl;

    /**
     * Starts as an empty list. After a Parcel round trip it can be null, because a written null is
     * restored as null.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags = new ArrayList<>();

    @SerializedName("target")
    @Expose
    public String target;

    @SerializedName("sponsored")
    @Expose
    public boolean sponsored;

    @SerializedName("sponsoredBy")
    @Expose
    public String sponsoredBy;

    @SerializedName("idPartner")
    @Expose
    public long idPartner;

    @SerializedName("cpc")
    @Expose
    public double cpc;

    @SerializedName("category")
    @Expose
    public String category;

    @SerializedName("directLink")
    @Expose
    public String directLink;

    @SerializedName("price")
    @Expose
    public String price;

    /**
     * Gson creates instances through this no-argument constructor, so field initializers such as
     * the empty tags list run before JSON values are applied.
     */
    public SponsoredContentArticle() {
        // required empty constructor
    }

    /**
     * The exact class comparison makes a subclass instance never equal to a plain article, even
     * when the three key fields match.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final SponsoredContentArticle article = (SponsoredContentArticle) o;

        return affiliate.equals(article.affiliate) &&
                Objects.equals(link, article.link) &&
                Objects.equals(uid, article.uid);
    }

    /**
     * Hashes the same three fields equals compares, so equal articles land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(affiliate, link, uid);
    }

    @NonNull
    @Override
    public String toString() {
        return "SponsoredContentArticle{" +
                "affiliate='" + affiliate + '\'' +
                ", slot=" + slot +
                ", headline='" + headline + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", link='" + link + '\'' +
                ", uid='" + uid + '\'' +
                ", brand='" + brand + '\'' +
                ", type='" + type + '\'' +
                ", contentType='" + contentType + '\'' +
                ", view='" + view + '\'' +
                ", faviconUrl='" + faviconUrl + '\'' +
                ", tags='" + tags + '\'' +
                ", target='" + target + '\'' +
                ", sponsored=" + sponsored +
                ", sponsoredBy='" + sponsoredBy + '\'' +
                ", idPartner=" + idPartner +
                ", cpc=" + cpc +
                ", category='" + category + '\'' +
                ", directLink='" + directLink + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    /**
     * The order of writes here is the wire format: the Parcel constructor reads fields back in
     * exactly this order. Adding or reordering a field means changing both places.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(affiliate);
        dest.writeLong(slot);
        dest.writeString(headline);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(link);
        dest.writeString(uid);
        dest.writeString(brand);
        dest.writeString(type);
        dest.writeString(contentType);
        dest.writeString(view);
        dest.writeString(faviconUrl);
        // A presence byte comes before the list, 0 for null and 1 for a list, so the reader can
        // tell a null list from an empty one.
        if (tags == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeList(tags);
        }
        dest.writeString(target);
        // Parcel has no boolean writer used here, so the flag is stored as byte 1 or 0.
        dest.writeByte((byte) (sponsored ? 1 : 0));
        dest.writeString(sponsoredBy);
        dest.writeLong(idPartner);
        dest.writeDouble(cpc);
        dest.writeString(category);
        dest.writeString(directLink);
        dest.writeString(price);
    }

    protected SponsoredContentArticle(final Parcel in) {
        affiliate = in.readString();
        slot = in.readLong();
        headline = in.readString();
        description = in.readString();
        image = in.readString();
        link = in.readString();
        uid = in.readString();
        brand = in.readString();
        type = in.readString();
        contentType = in.readString();
        view = in.readString();
        faviconUrl = in.readString();
        // A flag of 0 restores tags as null instead of an empty list, matching what was written.
        if (in.readByte() == 1) {
            tags = new ArrayList<>();
            in.readList(tags, String.class.getClassLoader());
        } else {
            tags = null;
        }
        target = in.readString();
        // Any nonzero byte reads as true, which mirrors the 1 or 0 written for sponsored.
        sponsored = in.readByte() != 0;
        sponsoredBy = in.readString();
        idPartner = in.readLong();
        cpc = in.readDouble();
        category = in.readString();
        directLink = in.readString();
        price = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
