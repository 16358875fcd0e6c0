/*
 * Shows a fullscreen menu whose buttons set the wallpaper, rate, contact, share or exit. onCreate
 * picks the store links from the market field and registers this activity as the click listener
 * for all five buttons. onClick compares the clicked view's id with each button's id and launches
 * the matching intent. The market field is "Google", so the first branch's links and ACTION_VIEW
 * intent are the ones used.
 */
package vn.velreno.juice_livewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MenuActivity extends Activity implements OnClickListener{
	String market = "Google";
	Intent intent;
	Button rateButton;
	Button setButton;
	Button contactButton;
	Button shareButton;
	Button exitButton;
	LinearLayout layout;
	String thesunPage, marketLink, siteLink, myAdAppName, myAppName;

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window w =  getWindow(); 
		  // A window feature must be requested before setContentView; the platform rejects the
		  // request after the content is set.
		  requestWindowFeature(Window.FEATURE_NO_TITLE); 
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		  w.setFormat(PixelFormat.RGBA_8888);

		if(market=="Google") {
			setContentView(R.layout.menu);
			layout = (LinearLayout) findViewById(R.layout.menu);
			thesunPage = "market://search?q=pub:ExamplePublisher";
			marketLink = "market://details?id=";
			siteLink = "http://play.google.com/store/apps/details?id=";
			myAdAppName = "com.thesun.bubbles";
			myAppName = "vn.velreno.juice_livewallpaper";
			intent = new Intent(Intent.ACTION_VIEW);
		}else 	if(market=="SlideMe") {
			setContentView(R.layout.menu);
			layout = (LinearLayout) findViewById(R.layout.menu);
			thesunPage = "http://slideme.org/user/exampleuser";
			marketLink = "http://slideme.org/application/";
			myAdAppName = "bubbles-wallpaper";
			myAppName = "flowers-wallpaper";
			intent = new Intent(Intent.ACTION_VIEW);
		}
		// Each button is looked up after setContentView, because findViewById only finds views
		// once the layout is inflated.
		rateButton=(Button) findViewById(R.id.rateButton);
		rateButton.setClickable(true);
		rateButton.setOnClickListener(this);
		setButton=(Button) findViewById(R.id.setButton);
		setButton.setClickable(true);
		setButton.setOnClickListener(this);
		contactButton=(Button) findViewById(R.id.contactButton);
		contactButton.setClickable(true);
		contactButton.setOnClickListener(this);
		shareButton=(Button) findViewById(R.id.shareButton);
		shareButton.setClickable(true);
		shareButton.setOnClickListener(this);
		exitButton=(Button) findViewById(R.id.exitButton);
		exitButton.setClickable(true);
		exitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Button b = (Button)v;
		if (b.getId() == setButton.getId()){
	    	// From Jelly Bean on, the preview for this app's WallpaperLive service can be opened
	    	// directly. If no activity handles that intent, the catch ends the click with nothing
	    	// started and the menu stays open.
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)  {   
	    		try{  
	    			Intent i = new Intent();  		  
	    			ComponentName wl = new ComponentName (this, WallpaperLive.class);                      
	    			String WALLPAPER_SERV = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER";             
	    			String EXTRA_WALLPAPER = "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT";                         
	    			i.setAction(WALLPAPER_SERV);  
	    			i.putExtra(EXTRA_WALLPAPER, wl);       
	    			startActivity(i);  
	    			// The menu closes once the wallpaper preview has started.
	    			finish(); 
	    		}  catch  (ActivityNotFoundException anfe)  {  
	    		}
	    	} else {
	    		// Older systems only offer the general live wallpaper chooser, so the toast tells
	    		// the user which entry to pick.
	    		Toast toast = Toast.makeText(this, "Choose Juice Live Wallpaper", Toast.LENGTH_SHORT);
	    		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
	    		toast.show();
	    		Intent i = new  Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"); 
	    		startActivity(i);
	    	}
		} else
		if (b.getId() == rateButton.getId()){
			intent.setData(Uri.parse("market://details?id=vn.velreno.juice_livewallpaper"));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				// With no app store the same page opens on the store's web site.
				intent.setData(Uri.parse(siteLink + myAppName));
				startActivity(intent);
			}
		} else
		if (b.getId() == contactButton.getId()){
			// Builds a plain-text message addressed to the support address, with the wallpaper
			// name as its subject and an empty body. The user picks the sending app from the
			// chooser.
			final Intent shareGmailIntent = new Intent(Intent.ACTION_SEND);
			shareGmailIntent.setType("text/plain");
			String shareMessage = "";

			shareGmailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
			shareGmailIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			shareGmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
			startActivity(Intent.createChooser(shareGmailIntent, "Share via"));
		} else
		if (b.getId() == shareButton.getId()){
			final Intent shareGmailIntent = new Intent(Intent.ACTION_SEND);
			shareGmailIntent.setType("text/plain");
			String shareMessage = getResources().getString(R.string.share_message) 
					+ marketLink+myAppName;

			shareGmailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
			shareGmailIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(shareGmailIntent, "Share via"));
		} else
		if (b.getId() == exitButton.getId()){
			finish();
		}
	}

	/**
	 * Neither lifecycle override adds behaviour; both only call through to Activity.
	 */
	@Override
	public void onDestroy() {
	    super.onDestroy();
	}
	@Override
	public void onResume() {
	  super.onResume();
	}

}
