// Stand-in for the Branch deep-link SDK's content object (Branch resolves links on its own servers,
// which can't be had here): it carries the link data handed in by the host.
package io.branch.indexing;

import org.json.JSONObject;

public class BranchUniversalObject {
    private final JSONObject data;

    public BranchUniversalObject(JSONObject data) { this.data = data; }

    public JSONObject convertToJson() { return data; }
}
