/*
 * Posts a status-bar notification when the broadcast arrives, unless the package named in the
 * extras already owns the foreground task. The extras carry every input as CharSequence:
 * package_name, id, icon, app_name and msg, with id and icon parsed as integers. Tapping the
 * notification opens Xiaolong in a new task.
 */
package com.alsalin.xiaolong;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class DelayNotificationReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
	  NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	  long when = System.currentTimeMillis();
	  Bundle bundle = intent.getExtras();
	  
	  // A broadcast without extras posts nothing.
	  if(bundle!=null){
		  ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);    
		  List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1); //获得当前理任务栈列表   
		  if(runningTasks.size()>0 && runningTasks.get(0).topActivity.getPackageName().equals(bundle.getCharSequence("package_name"))){
			  Log.e("testerr:","app is running!");
		  } else {
			  // Non-numeric text makes parseInt throw, so the receiver stops before anything is
			  // posted.
			  int id = Integer.parseInt(bundle.getCharSequence("id").toString());
			  int icon = Integer.parseInt(bundle.getCharSequence("icon").toString());
			  String name = bundle.getCharSequence("app_name").toString();
			  String msg = bundle.getCharSequence("msg").toString();
			  
			  Notification baseNF = new Notification(icon, name, when);
			  baseNF.icon = icon;
			  baseNF.tickerText = msg;
			  baseNF.defaults |= Notification.DEFAULT_SOUND; 
			  baseNF.defaults |= Notification.DEFAULT_LIGHTS; 
			  baseNF.flags |= Notification.FLAG_AUTO_CANCEL;
			  
			  Intent openintent = new Intent(context, Xiaolong.class);  
			  // With request code 0 and flags 0, every notification shares one PendingIntent for
			  // the same target.
			  PendingIntent pi = PendingIntent.getActivity(context, 0, openintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);  
			  baseNF.setLatestEventInfo(context, name, msg, pi);  
			  // Posting again with the same id replaces the earlier notification rather than
			  // adding another.
			  nm.notify(id, baseNF);			  
		  }
	  }  
  }
}
