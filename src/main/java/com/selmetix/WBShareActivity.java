/*
 * Receives Weibo share callbacks through the unchanged Umeng base activity.
 */
package com.selmetix;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
