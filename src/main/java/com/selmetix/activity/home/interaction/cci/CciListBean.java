/*
 * Holds one page of CCI list results as plain getters and setters: the outer class keeps the
 * paging counters and the page's entries, and the nested DataBean holds one entry. Field names
 * match the snake_case keys listed in the class comment. Nothing is computed here; every value is
 * stored and returned exactly as set.
 */
package com.selmetix.activity.home.interaction.cci;

import java.util.List;

public class CciListBean {

  /**
   * total : 总数 per_page : 每页条数 current_page : 当前是第几页 last_page : 最后一页第几页 data : 数据 id : 文章id cci_class_id : 指数id cci_type_id : 类型id input_time : 时间 cci_class_name : 指数名称 lang_en_cci_class_name : 指数英文名称 cci_type_name : 类型名称 lang_en_cci_type_name : 类型英文名称 del : 0为正常，-1为删除 cci_title : 标题 count_praise : 点赞数量 count_comment : 留言数量 hit : 点击量 lang : 语言类型 price : 价格 price_class : 价格信息 update_time : 更新时间
   */

  private int total;
  /**
   * total, per_page, current_page and last_page are stored separately; nothing here checks that
   * they agree, and each reads 0 until set.
   */
  private int per_page;
  private int current_page;
  private int last_page;
  /**
   * Stays null until setData is called, unlike the int counters, so callers must handle a null
   * list as well as an empty one.
   */
  private List<DataBean> data;

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public int getPer_page() {
    return per_page;
  }

  public void setPer_page(int per_page) {
    this.per_page = per_page;
  }

  public int getCurrent_page() {
    return current_page;
  }

  public void setCurrent_page(int current_page) {
    this.current_page = current_page;
  }

  public int getLast_page() {
    return last_page;
  }

  public void setLast_page(int last_page) {
    this.last_page = last_page;
  }

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * One list entry. Its ids are mixed: id, cci_class_id and cci_type_id are ints while
   * cci_correlation_index_id and cci_coal_id are strings, and cci_class_id is an int here but a
   * String in CciGetInfoBean, so comparing the two needs a conversion.
   */
  public static class DataBean {

    private int id;
    private int cci_class_id;
    private int cci_type_id;
    /**
     * input_time and update_time are kept as strings, so any ordering or arithmetic on them needs
     * parsing first; CciGetInfoBean carries its times as longs instead.
     */
    private String input_time;
    private String cci_class_name;
    /**
     * Names come in pairs, a plain field and a lang_en_ field that the class comment describes as
     * the English name; choosing between them is left to the caller.
     */
    private String lang_en_cci_class_name;
    private String cci_type_name;
    private String lang_en_cci_type_name;
    /**
     * Per the class comment, 0 means normal and -1 means deleted; as an int it reads 0 until set.
     */
    private int del;
    /**
     * status and ordid are given no meaning in the class comment and are only stored here.
     */
    private int status;
    private String cci_title;
    private int ordid;
    /**
     * count_praise, count_comment and hit are the like, comment and click counts named in the
     * class comment.
     */
    private int count_praise;
    private int count_comment;
    private int hit;
    private String lang;
    /**
     * price is a string, not a number, so any sum or comparison needs parsing; price_class holds
     * the related price information as text.
     */
    private String price;
    private String price_class;
    private String update_time;
    /**
     * These fields are not described in the class comment; the related index and the coal each
     * come as an id, a name and an English name, all strings.
     */
    private String cci_correlation_index_id;
    private String cci_correlation_index_name;
    private String lang_en_cci_correlation_index_name;
    private String cci_coal_id;
    private String cci_coal_name;
    private String lang_en_cci_coal_name;
    private String delivery_place;

    public String getDelivery_place() {
      return delivery_place;
    }

    public void setDelivery_place(String delivery_place) {
      this.delivery_place = delivery_place;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public int getCci_class_id() {
      return cci_class_id;
    }

    public void setCci_class_id(int cci_class_id) {
      this.cci_class_id = cci_class_id;
    }

    public int getCci_type_id() {
      return cci_type_id;
    }

    public void setCci_type_id(int cci_type_id) {
      this.cci_type_id = cci_type_id;
    }

    public String getInput_time() {
      return input_time;
    }

    public void setInput_time(String input_time) {
      this.input_time = input_time;
    }

    public String getCci_class_name() {
      return cci_class_name;
    }

    public void setCci_class_name(String cci_class_name) {
      this.cci_class_name = cci_class_name;
    }

    public String getLang_en_cci_class_name() {
      return lang_en_cci_class_name;
    }

    public void setLang_en_cci_class_name(String lang_en_cci_class_name) {
      this.lang_en_cci_class_name = lang_en_cci_class_name;
    }

    public String getCci_type_name() {
      return cci_type_name;
    }

    public void setCci_type_name(String cci_type_name) {
      this.cci_type_name = cci_type_name;
    }

    public String getLang_en_cci_type_name() {
      return lang_en_cci_type_name;
    }

    public void setLang_en_cci_type_name(String lang_en_cci_type_name) {
      this.lang_en_cci_type_name = lang_en_cci_type_name;
    }

    public int getDel() {
      return del;
    }

    public void setDel(int del) {
      this.del = del;
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public String getCci_title() {
      return cci_title;
    }

    public void setCci_title(String cci_title) {
      this.cci_title = cci_title;
    }

    public int getOrdid() {
      return ordid;
    }

    public void setOrdid(int ordid) {
      this.ordid = ordid;
    }

    public int getCount_praise() {
      return count_praise;
    }

    public void setCount_praise(int count_praise) {
      this.count_praise = count_praise;
    }

    public int getCount_comment() {
      return count_comment;
    }

    public void setCount_comment(int count_comment) {
      this.count_comment = count_comment;
    }

    public int getHit() {
      return hit;
    }

    public void setHit(int hit) {
      this.hit = hit;
    }

    public String getLang() {
      return lang;
    }

    public void setLang(String lang) {
      this.lang = lang;
    }

    public String getPrice() {
      return price;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public String getPrice_class() {
      return price_class;
    }

    public void setPrice_class(String price_class) {
      this.price_class = price_class;
    }

    public String getUpdate_time() {
      return update_time;
    }

    public void setUpdate_time(String update_time) {
      this.update_time = update_time;
    }

    public String getCci_correlation_index_id() {
      return cci_correlation_index_id;
    }

    public void setCci_correlation_index_id(String cci_correlation_index_id) {
      this.cci_correlation_index_id = cci_correlation_index_id;
    }

    public String getCci_correlation_index_name() {
      return cci_correlation_index_name;
    }

    public void setCci_correlation_index_name(String cci_correlation_index_name) {
      this.cci_correlation_index_name = cci_correlation_index_name;
    }

    public String getLang_en_cci_correlation_index_name() {
      return lang_en_cci_correlation_index_name;
    }

    public void setLang_en_cci_correlation_index_name(
        String lang_en_cci_correlation_index_name) {
      this.lang_en_cci_correlation_index_name = lang_en_cci_correlation_index_name;
    }

    public String getCci_coal_id() {
      return cci_coal_id;
    }

    public void setCci_coal_id(String cci_coal_id) {
      this.cci_coal_id = cci_coal_id;
    }

    public String getCci_coal_name() {
      return cci_coal_name;
    }

    public void setCci_coal_name(String cci_coal_name) {
      this.cci_coal_name = cci_coal_name;
    }

    public String getLang_en_cci_coal_name() {
      return lang_en_cci_coal_name;
    }

    public void setLang_en_cci_coal_name(String lang_en_cci_coal_name) {
      this.lang_en_cci_coal_name = lang_en_cci_coal_name;
    }
  }
}
