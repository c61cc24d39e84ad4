/*
 * Callback receiving a position and an applied flag; implementations must be Serializable.
 */
package com.mirorex.jobswipe.model;

import java.io.Serializable;

public interface IShortlistInterface extends Serializable {

    void handleClick(int position, boolean appliedStatus);

}
