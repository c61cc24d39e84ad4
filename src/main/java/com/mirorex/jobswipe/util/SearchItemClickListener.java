package com.mirorex.jobswipe.util;

/**
 * A row of a city or country search list was picked.
 */
public interface SearchItemClickListener {
    void itemClicked(String selStr, int position);
}
