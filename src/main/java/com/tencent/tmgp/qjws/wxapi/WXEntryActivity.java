/*
 * Empty subclass that inherits all WeChat callback handling from BaseWXEntryActivity.
 */
package com.tencent.tmgp.qjws.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
