/*
 * String constants shared across the app: two application ids, key names for an action and its
 * result code and message, an invite action value, and key names nested under ShowMsgActivity.
 */
package com.alsalin.xiaolong;

public class AppConstants {
    /**
     * Not final, so unlike the other constants it can be reassigned at runtime.
     */
    public static String APP_ID = "YOUR_APP_ID";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	
	public static final String WX_ACTION = "action";
	public static final String WX_RESULT = "result";
	public static final String WX_RESULT_CODE = "ret";
	public static final String WX_RESULT_MSG = "msg";
	
	public static final String WX_ACTION_INVITE = "invite";
	
	
	public static class ShowMsgActivity {
		public static final String STitle = "showmsg_title";
		public static final String SMessage = "showmsg_message";
		public static final String BAThumbData = "showmsg_thumb_data";
	}
}
