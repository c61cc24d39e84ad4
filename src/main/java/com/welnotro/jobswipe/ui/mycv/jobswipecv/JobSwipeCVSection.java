/*
 * Enumerates the sections of a JobSwipe CV, from Profile to Languages.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv;

public enum JobSwipeCVSection {
  Profile,

  View_CV,

  AboutMe,

  WorkExperience,

  Education,

  Skills,

  HomeAddress,

  Languages;
}
