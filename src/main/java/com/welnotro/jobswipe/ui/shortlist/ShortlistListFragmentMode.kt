/*
 * Lists the two modes that ShortlistListFragmentArgs can carry.
 */
package com.welnotro.jobswipe.ui.shortlist

enum class ShortlistListFragmentMode {
  SHORTLIST,
  APPLIED
}
