package com.selmetix.activity.classify.menu;

import java.io.Serializable;

/**
 * Reply of news/new-menu (ApiServer.NewMenu). MenuFragment and MyMenuFragment only hold a
 * reference to it and read none of its values, so it declares none.
 */
public class NewsMenu implements Serializable {
}
