/*
 * Named deeplink origins, each with an optional label; OTHER has none.
 */
package com.welnotro.jobswipe

enum class DeeplinkSource(val value: String?) {
    PUSH("Push"),
    EMAIL("Email"),
    OTHER(null);
}
