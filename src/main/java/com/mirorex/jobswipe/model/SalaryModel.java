/*
 * Pairs a salary text for display with its code. It has no JSON annotations and is filled only
 * through its constructor.
 */
package com.mirorex.jobswipe.model;

public class SalaryModel {
  public String salaryToDisplay;
  public String salaryCode;

  public SalaryModel(String salaryToDisplay, String salaryCode) {
    this.salaryToDisplay = salaryToDisplay;
    this.salaryCode = salaryCode;
  }
}
