package com.mirorex.jobswipe.util;

import com.mirorex.jobswipe.model.ConfigModel;

/**
 * A row of the occupation search list was picked.
 */
public interface SearchOccupationItemClickListener {
    void itemClicked(ConfigModel.Result.Occupation occupation, int position);
}
