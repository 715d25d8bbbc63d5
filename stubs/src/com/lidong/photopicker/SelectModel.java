/*
 * Stand-in for the photo picker's SelectModel (com.lidong.photopicker, not served by any
 * registry): whether PhotoPickerActivity returns one photo at the first tap or lets the user tick
 * several.
 */
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE,
    MULTI
}
