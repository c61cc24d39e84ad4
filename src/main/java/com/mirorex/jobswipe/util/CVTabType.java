/*
 * Two CV tab kinds: uploaded and generated.
 */
package com.mirorex.jobswipe.util;

public enum CVTabType {
    UPLOADED,
    GENERATED,
}
