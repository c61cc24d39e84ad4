/*
 * Gson mapping for a paged list of companies: a success flag and message, plus a result holding
 * the paging counters and a list whose entries carry only a company name.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompaniesModel {

    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public class Result {

        /**
         * totalCount, pageNumber and pageSize are boxed and kept as sent; nothing here checks them
         * against the list length.
         */
        @SerializedName("totalCount")
        @Expose
        public Integer totalCount;
        @SerializedName("pageNumber")
        @Expose
        public Integer pageNumber;
        @SerializedName("pageSize")
        @Expose
        public Integer pageSize;
        @SerializedName("companies")
        @Expose
        public List<Companies> companies = null;

        public class Companies {

            @SerializedName("name")
            @Expose
            public String name;

        }

    }

}
