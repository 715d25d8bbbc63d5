/*
 * Empty class with no fields or methods; only its type distinguishes it.
 */
package com.selmetix.event;

public class SaveUserBean {
}
