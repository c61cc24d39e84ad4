package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnotro.jobswipe.network.model.IPLookupResponse;

/**
 * The country of the device's IP address (v1/locations/ipcountry); the result is the current
 * version's IPLookupResponse.
 */
public class LocationInformation extends ServerModel {
    @Expose
    @SerializedName("result")
    public IPLookupResponse result;

    public IPLookupResponse getResult() {
        return result;
    }
}
