/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.selmetix.event;

public class LoginOutBean {
}
