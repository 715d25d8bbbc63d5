package com.selmetix.activity.consult.detail;

/**
 * Reply of news/information-detail. The app never makes that request, so no field is read.
 */
public class ConsultDetailBean {
}
