/*
 * One constant per section of the CV builder, eight in all.
 */
package com.mirorex.jobswipe.ui.cvbuilder.model;

public enum CVBuilderSection {
    Profile,
    View_CV,
    AboutMe,
    WorkExperience,
    Education,
    Skills,
    HomeAddress,
    Languages,

}
