/*
 * Empty class with no fields or methods; instances differ only by type.
 */
package com.selmetix.event;

public class LoginBean {
}
