/* Stand-in for MSDK's login record: the account and its tokens by type (1 QQ access, 2 QQ pay, 3 WeChat access). */
package com.tencent.msdk.api;

import java.util.HashMap;
import java.util.Map;

public class LoginRet extends CallbackRet {
	public String open_id = "";
	public String pf = "";
	public String pf_key = "";
	public final Map<Integer, String> tokens = new HashMap<Integer, String>();

	public String getTokenByType(int type) {
		String token = tokens.get(type);
		return token == null ? "" : token;
	}
}
