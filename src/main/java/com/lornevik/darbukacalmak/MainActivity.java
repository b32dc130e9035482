/*
 * Drum-pad screen: eight tappable text views each play a short clip with a 40 ms vibration, while
 * a daily java.util.Timer posts a reminder notification and an interstitial ad is shown once
 * loaded. Each tap stores a new MediaPlayer in the shared ses field and playSound starts it;
 * players release themselves on completion. Reminders continue only while this activity exists,
 * since the timer is created in onCreate and cancelled in onDestroy.
 */
package com.lornevik.darbukacalmak;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {


	MediaPlayer ses;
	NotificationManager notificationManager;
	Timer timer;
	 
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	   // The interstitial ad.
	   private InterstitialAd interstitialAd;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The first run comes after 1 ms, then every DateUtils.DAY_IN_MILLIS (24 h). The task runs
		// on the Timer's background thread, and onDestroy cancels the timer.
		timer = new Timer();
		TimerTask dailyTask = new TimerTask () {
			@Override
			public void run () {
				notifyUser();
			}
		};
		// schedule the task to run starting now and then every day
		timer.schedule (dailyTask, 1l, DateUtils.DAY_IN_MILLIS);


		// After a 1 s sleep, this removes notification 10. That is the one notifyUser posts on the
		// Timer's first run. notificationManager is assigned here too, so the cancel never meets null.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Runnable cancelReminderTask = new Runnable() {
			public void run() {
				waitOneSecond();
				notificationManager.cancel(10);

			}
		};
		new Thread(cancelReminderTask).start();

		 // Create the interstitial.
	       interstitialAd = new InterstitialAd(this);
	       interstitialAd.setAdUnitId(AD_UNIT_ID);

	       // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();

	       // Begin loading your interstitial.
	    interstitialAd.loadAd(adRequest);

	       // Shows the interstitial as soon as loading completes; if it is not ready, only a debug
	       // line is logged.
	       interstitialAd.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	               Log.d("", "onAdLoaded");
	               if(interstitialAd.isLoaded())
	               interstitialAd.show();
	               else Log.d("burdayım", "Interstitial ad was not ready to be shown.");
	           }

	       });
		
		TextView t1=findViewById(R.id.textView2);

		t1.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				// A new player per tap lets taps overlap: an earlier clip is not stopped and
				// finishes on its own, and ses then refers only to the newest player.
				ses = MediaPlayer.create(MainActivity.this, R.raw.sol);
				playSound();
				// The vibrator service is looked up on every tap; the 40 ms pulse pairs a short
				// buzz with each hit.
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});

		TextView t01=findViewById(R.id.TextView01);
		t01.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.grab);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});
		
		TextView t7=findViewById(R.id.TextView07);
		t7.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.doum);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});

		TextView t02=findViewById(R.id.TextView02);
		t02.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.orta);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});

		TextView t03=findViewById(R.id.TextView03);
		t03.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.tak);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});

		// Same clip as TextView03, so both pads sound the tak stroke.
		TextView t06=findViewById(R.id.TextView06);
		t06.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.tak);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});

		TextView t05=findViewById(R.id.TextView05);
		t05.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.slap);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});

		TextView t04=findViewById(R.id.TextView04);
		t04.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) { 
				ses = MediaPlayer.create(MainActivity.this, R.raw.darbukaslap);
				playSound();
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(40);

			}});
	}

	@Override
	protected void onDestroy() {
		// Cancelling drops the pending daily runs, so no reminder is posted after the activity is
		// gone; a run already executing still finishes.
		timer.cancel();
		super.onDestroy();
	}

	public void playSound() { 
		// Uses whatever ses holds, so each caller assigns its new player just before calling; the
		// listener releases each player on its own completion.
		ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});     
		ses.start();

	}
	
	/**
	 * Runs on the Timer's background thread, not the UI thread, and reassigns notificationManager
	 * to the same system service before posting. Tapping the notification opens MainActivity
	 * through the PendingIntent, and FLAG_AUTO_CANCEL removes it on that tap. Posting under id 10
	 * every day replaces the previous reminder instead of adding another.
	 */
	public void notifyUser() { 
	       notificationManager =
	            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	       Intent intent = new Intent (this, MainActivity.class);
	       // Request code 0 with FLAG_UPDATE_CURRENT makes every daily post reuse one
	       // PendingIntent, updated in place rather than duplicated.
	       PendingIntent contentIntent = PendingIntent.getActivity (this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	       Notification notification = new Notification(R.drawable.iconmine, "Leisure Time", System.currentTimeMillis());
	       notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
	       notification.defaults = Notification.DEFAULT_LIGHTS;
	       notification.setLatestEventInfo(this, "Play Time ", "Let's Play Drum", contentIntent);
	       notificationManager.notify(10, notification);

	}

	/**
	 * Sleeps the calling thread 1000 ms; if interrupted it prints the trace and returns early, so
	 * the cancel that follows can come sooner.
	 */
	private void waitOneSecond() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
