/*
 * Serializable entry for one industry or region choice, passed between screens in Intent extras.
 * It holds a numeric code, a display name, a string icode, a click flag, and the sort letter the
 * region screen fills in for ordering.
 */
package com.selmetix.activity.login.entinfo.industry;

import java.io.Serializable;

public class TypeBean implements Serializable{
  /**
   * Defaults to false, but the constructor overwrites it with whatever value it is given.
   */
  private Boolean isClick = false;

  private int code;
  private String name;
  /**
   * Set by the region screen to one letter from A to Z, or "#". That screen's comparator also puts
   * "@" first.
   */
  private String sortLetters;// 显示数据拼音的首字母
  private String icode;

  public String getIcode() {
    return icode;
  }

  public void setIcode(String icode) {
    this.icode = icode;
  }

  public String getSortLetters() {
    return sortLetters;
  }

  public void setSortLetters(String sortLetters) {
    this.sortLetters = sortLetters;
  }

  public Boolean getClick() {
    return isClick;
  }

  public void setClick(Boolean click) {
    isClick = click;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public TypeBean(int code, String name, Boolean isClick) {
    this.code = code;
    this.name = name;
    this.isClick = isClick;
  }

  /**
   * Only code and name appear in the output.
   */
  @Override
  public String toString() {
    return "TypeBean{" +
            "code=" + code +
            ", name='" + name + '\'' +
            '}';
  }
}
