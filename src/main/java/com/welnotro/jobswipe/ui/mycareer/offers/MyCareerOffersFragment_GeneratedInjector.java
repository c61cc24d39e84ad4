/*
 * Declares the one method through which a MyCareerOffersFragment receives its injected members.
 */
package com.welnotro.jobswipe.ui.mycareer.offers;

public interface MyCareerOffersFragment_GeneratedInjector {
  void injectMyCareerOffersFragment(MyCareerOffersFragment myCareerOffersFragment);
}
