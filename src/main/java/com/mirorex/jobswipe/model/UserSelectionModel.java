/*
 * Holds four strings, a selected tab and three date types, behind plain getters and setters. It is
 * Serializable and prints itself as JSON.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserSelectionModel implements Serializable{
  private String selectedTab;
  private String keyboardDateType;
  private String occupationDateType;
  private String relatedDateType;


  public String getSelectedTab() {
    return selectedTab;
  }

  public void setSelectedTab(String selectedTab) {
    this.selectedTab = selectedTab;
  }

  public String getOccupationDateType() {
    return occupationDateType;
  }

  public void setOccupationDateType(String occupationDateType) {
    this.occupationDateType = occupationDateType;
  }

  public String getKeyboardDateType() {
    return keyboardDateType;
  }

  public void setKeyboardDateType(String keyboardDateType) {
    this.keyboardDateType = keyboardDateType;
  }

  public String getRelatedDateType() {
    return relatedDateType;
  }

  public void setRelatedDateType(String relatedDateType) {
    this.relatedDateType = relatedDateType;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
