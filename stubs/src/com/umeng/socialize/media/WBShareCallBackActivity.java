/*
 * Stand-in for the umeng share SDK's WBShareCallBackActivity (com.umeng.socialize, not served
 * by any registry): the screen the Weibo app returns to after a share. No Weibo share can start
 * here, so it has nothing to deliver and closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
