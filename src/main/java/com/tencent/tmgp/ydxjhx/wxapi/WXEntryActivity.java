/*
 * Adds nothing; BaseWXEntryActivity supplies all WeChat entry behaviour for this package.
 */
package com.tencent.tmgp.ydxjhx.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
