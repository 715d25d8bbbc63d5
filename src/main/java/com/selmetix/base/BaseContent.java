/*
 * Holds app-wide settings: server base URLs, page URLs built from them, share link prefixes,
 * upload and input limits, paging defaults and the ranges for a date picker. The derived URLs are
 * concatenated once, when the class loads. Changing a base URL at runtime therefore leaves the
 * URLs built from it unchanged.
 */
package com.selmetix.base;

/**
 * 基本内容常量的定义
 */

public class BaseContent {

    public static String baseUrl = "http://backend.service.example:91/";//正式外网
    public static String baseUrl2 = "http://app.service.example/api/";//正式
    public static String shareBaseUrl = "http://app.service.example/home/share/";//分享

    public static Boolean DEBUG = true;
    /*公共url*/
    public static String myScoreRule = baseUrl2 + "score/score_info?set_lang=";//我的积分--规则
    public static String userXY = "http://www.service.example/home/userpro.html?lang=";//用户协议的网页
    public static String cciBP = baseUrl2 + "cci/foot?set_lang=";//计算


    /*分享url*/
    public static String shareSD = shareBaseUrl + "express?id=";//速递
    public static String shareQZ = shareBaseUrl + "help?id=";//求助
    public static String shareGX = shareBaseUrl + "info?id=";//供需
    public static String shareQY = shareBaseUrl + "company?id=";//企业
    public static String shareQYML = shareBaseUrl + "yellow_page?id=";//企业名录
    public static String shareMarket = shareBaseUrl + "market?id=";//行情
    public static String shareCCI = shareBaseUrl + "cci?id=";//最新指数
    public static String shareTopCCI = shareBaseUrl + "ccitopinfo?type=";//CCI专栏文章


    //内容
    public static final String MINE_GIVEN = "000000";//我受赠的cci


    public static final int SEARCH_MAX = 10;//搜索历史记录
    public static final int CERTIFICATE_MAX = 3;//证书上传最多3个
    public static final int ENT_MAX = 4;//企业logo上传最多4个
    public static final int GONGYING_MAX = 3;//供应上传最多3个
    public static final int LABEL_MAX = 2;//签名最多2个
    public static final int ZH_MAX = 50;//中文输入最多50个
    public static final int EN_MAX = 300;//英文输入最多300个


    /*分页信息*/
    //下拉分页信息
    public static int basePageSize = 10;//page_size
    /**
     * Page numbering starts at 1, not 0.
     */
    public static int baseIndex = 1;//page_index


    public static String Andorid = "android";

    //时间dialog所需要填充的内容
    public static int YEAR_START = 1950;
    public static int YEAR_NUMBER = 100;
    public static int MONTH_START = 1;
    public static int MONTH_NUMBER = 12;
    public static int DAY_START = 1;
    public static int DAY_NUMBER = 31;
    /**
     * Index 0 holds "Jan", so a month m counted from MONTH_START = 1 maps to MonthContent[m - 1].
     */
    public static String[] MonthContent = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

}
