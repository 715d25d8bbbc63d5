/*
 * Holds five values, three string ids and a start and end time as longs, behind plain getters and
 * setters with no checks. Strings start empty and times at 0, so a fresh instance returns no null
 * until a setter passes one.
 */
package com.selmetix.activity.home.interaction.cci;

public class CciGetInfoBean {

  /**
   * 指数分类
   */
  private String cci_class_id = "";
  /**
   * 关联指数
   */
  private String cci_correlation_index_id = "";
  /**
   * 煤矿名称
   */
  private String cci_coal_id = "";
  /**
   * 交货起始时间
   */
  private long input_time_start = 0L;
  /**
   * 交货截止时间
   */
  private long input_time_end = 0L;

  /**
   * No check ties the start to the end, so a start later than the end is stored as given.
   */
  public long getInput_time_start() {
    return input_time_start;
  }

  public void setInput_time_start(long input_time_start) {
    this.input_time_start = input_time_start;
  }

  public long getInput_time_end() {
    return input_time_end;
  }

  public void setInput_time_end(long input_time_end) {
    this.input_time_end = input_time_end;
  }

  public String getCci_class_id() {
    return cci_class_id;
  }

  public void setCci_class_id(String cci_class_id) {
    this.cci_class_id = cci_class_id;
  }

  public String getCci_correlation_index_id() {
    return cci_correlation_index_id;
  }

  public void setCci_correlation_index_id(String cci_correlation_index_id) {
    this.cci_correlation_index_id = cci_correlation_index_id;
  }

  public String getCci_coal_id() {
    return cci_coal_id;
  }

  public void setCci_coal_id(String cci_coal_id) {
    this.cci_coal_id = cci_coal_id;
  }
}
