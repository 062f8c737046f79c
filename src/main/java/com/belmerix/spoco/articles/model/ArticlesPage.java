/*
 * Holds one page of article search results as Gson maps them, with the page envelope on the outer
 * class and each entry as an Article. The @Expose marks only matter when Gson is built to exclude
 * unmarked fields.
 */
package com.belmerix.spoco.articles.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticlesPage {

    @SerializedName("resultId")
    @Expose
    public String resultId;
    @SerializedName("totalResults")
    @Expose
    public int totalResults;
    /**
     * Numeric keys missing from the JSON stay 0.
     */
    @SerializedName("startResult")
    @Expose
    public int startResult;
    @SerializedName("endResult")
    @Expose
    public int endResult;
    @SerializedName("validFor")
    @Expose
    public int validFor;
    @SerializedName("errors")
    @Expose
    public List<Object> errors = new ArrayList<>();
    @SerializedName("articles")
    @Expose
    public List<Article> articles = new ArrayList<>();

    public static class Article {

        @SerializedName("uid")
        @Expose
        public String uid;
        @SerializedName("headline")
        @Expose
        public String headline;
        @SerializedName("tags")
        @Expose
        public List<Object> tags = new ArrayList<>();
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("link")
        @Expose
        public String link;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * The JSON key uses an underscore, hence the explicit name.
         */
        @SerializedName("image_scaled")
        @Expose
        public String imageScaled;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("slot")
        @Expose
        public int slot;
        @SerializedName("rpm")
        @Expose
        public double rpm;
        @SerializedName("target")
        @Expose
        public String target;
        @SerializedName("affiliate")
        @Expose
        public String affiliate;
        /**
         * Kept as raw text, and no date parsing happens here.
         */
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
    }
}
