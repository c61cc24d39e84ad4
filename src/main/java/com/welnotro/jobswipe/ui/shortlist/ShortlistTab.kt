/*
 * The two tabs of the shortlist screen; ShortlistViewModel maps each one to a list mode.
 */
package com.welnotro.jobswipe.ui.shortlist

enum class ShortlistTab {
  SHORTLIST,
  APPLIED
}
