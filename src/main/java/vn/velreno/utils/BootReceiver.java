/*
 * Declares a BroadcastReceiver whose onReceive body is empty, so any intent delivered to it does
 * no work.
 */
package vn.velreno.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

   @Override
   public void onReceive(final Context context, Intent intent) 
  {
   }
}
