/*
 * Turns nine tappable text views into sound pads that each start a clip and animate a dancer
 * image, and shows an interstitial ad once one loads. Every pad handler clears kontrol, cancels
 * both timers, creates and starts a new MediaPlayer through playSound, sets kontrol back to 1 and
 * restarts both timers. FrameTimer then advances the shared counter sayac on each tick while
 * kontrol is 1, and StopTimer closes that window by cancelling FrameTimer and clearing kontrol.
 */
package com.lornevik.darbukacalmak;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Dansoz extends Activity {

	
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
   // The interstitial ad.
   private InterstitialAd interstitialAd;
   Animation davulanim;
	TextView btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9;
	MediaPlayer sestokmak1;
	ImageView imgdancer,imgdrum1,imgdrum2;
    ImageView skk,skk1,skk2,skk4;

	/**
	 * frameTimer runs a 1000 ms window that ticks every 200 ms and restarts itself. stopTimer runs
	 * for 500 ms and then stops frameTimer. Together they give each press only about half a second
	 * of frame changes.
	 */
	FrameTimer frameTimer=new FrameTimer(1000,200);
	StopTimer stopTimer=new StopTimer(500,200);
	
	
	/**
	 * Position in the nine-step frame cycle that FrameTimer walks; no press resets it, so each
	 * press continues the dance from where the last one stopped.
	 */
	private int sayac=0;
	/**
	 * Gate for frame changes: 1 only from a press restarting the timers until StopTimer finishes
	 * or the next press clears it; ticks that see 0 leave the image unchanged.
	 */
	private int kontrol=0;
	protected Object getErrorReason(int errorCode) {
		return null;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call and
		// the fullscreen flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dansoz);
		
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

	       // The listener shows the interstitial as soon as loading completes after the screen
	       // opens; if isLoaded is false, only a debug line is logged.
	       interstitialAd.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	               Log.d("", "onAdLoaded");
	               if(interstitialAd.isLoaded())
	               interstitialAd.show();
	               else Log.d("burdayım", "Interstitial ad was not ready to be shown.");
	           }

	       });   
		
		btn1=findViewById(R.id.textView1);
		btn2=findViewById(R.id.textView2);
		btn3=findViewById(R.id.textView3);
		btn4=findViewById(R.id.textView4);
		btn5=findViewById(R.id.textView5);
		btn6=findViewById(R.id.textView6);
		btn7=findViewById(R.id.textView7);
		btn8=findViewById(R.id.textView8);
		btn9=findViewById(R.id.textView9);
		

		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Clearing kontrol and cancelling both timers drops any window still open from an
				// earlier press, so the new 500 ms window and 1000 ms loop start from zero instead
				// of overlapping. The earlier MediaPlayer is not stopped, so its clip keeps
				// playing over the new one until it ends.
				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();

				// playSound reads the field, not an argument, so the new player must be stored
				// here first.
				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a1);
				playSound();
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});

		// Pads two to nine repeat the first pad's sequence; only the raw clip differs (a2 to a9),
		// so a change to the press logic must be made in all nine listeners.
		btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a2);
				playSound();
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		
		btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {


				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a3);
				playSound();
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		
		btn4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {




				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a4);
				playSound();				
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		
		btn5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {




				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a5);
				playSound();				
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		btn6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {





				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a6);
				playSound();
				
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		
		btn7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				
				
				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a7);
				playSound();
				
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		
		btn8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {


				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a8);
				playSound();
				
				kontrol=1;
				frameTimer.start();
				stopTimer.start();

			}
		});
		btn9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {


				kontrol=0;

				frameTimer.cancel();
				stopTimer.cancel();
				
				

				sestokmak1 = MediaPlayer.create(Dansoz.this, R.raw.a9);
				playSound();
				
				kontrol=1;
				frameTimer.start();				
				stopTimer.start();

			}
		});
		
		
		// imgdancer is used only by FrameTimer ticks, which start from a pad press; presses come
		// after onCreate returns, so assigning it last still precedes any use.
		imgdancer=findViewById(R.id.imganim);
    }
    
    public void playSound(){ 
    	
        // Each player releases itself when its own clip ends, so rapid presses leave several
        // players alive until their clips finish.
        sestokmak1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
       		
			public void onCompletion(MediaPlayer arg0) {
				arg0.release();						
			}
		});     
        sestokmak1.start();
		
    } 
    
    /**
     * When this 500 ms timer ends, it cancels frameTimer and closes the animation window. Its ticks
     * do nothing.
     */
    public class StopTimer extends CountDownTimer {        
        public StopTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }          
        /**
         * Both timers start together and this one ends at 500 ms, inside FrameTimer's first 1000
         * ms run, so FrameTimer's own restart in onFinish is normally not reached during a press.
         */
        public void onFinish() {
        	frameTimer.cancel();
        	kontrol=0;
        }
        public void onTick(long millisUntilFinished) {
        	   	
        }
    }
    
    public class FrameTimer extends CountDownTimer
   	{
   		public FrameTimer(long millisInFuture, long countDownInterval)
   		{
   			super(millisInFuture, countDownInterval);
   		}
   		
   		public void onFinish()
   		{
   			// Restarting on finish makes this timer loop until stopTimer or a new press cancels it.
   			frameTimer.start();
   		}

   		@Override
   		public void onTick(long millisUntilFinished) {

   			// The chain walks sayac 0 to 8, showing d1 to d6, then d1, d2, d3 before wrapping to
   			// 0. For example, a press starting at sayac 5 shows d6, d1, d2 on ticks near 0, 200
   			// and 400 ms, leaving sayac at 8.
   			if(kontrol==1){

   				if(sayac==0){imgdancer.setImageResource(R.drawable.d1);sayac=1;
   				}else if(sayac==1){imgdancer.setImageResource(R.drawable.d2);sayac=2;
   				}else if(sayac==2){imgdancer.setImageResource(R.drawable.d3);sayac=3;
   				}else if(sayac==3){imgdancer.setImageResource(R.drawable.d4);sayac=4;
   				}else if(sayac==4){imgdancer.setImageResource(R.drawable.d5);sayac=5;
   				}else if(sayac==5){imgdancer.setImageResource(R.drawable.d6);sayac=6;
   				}else if(sayac==6){imgdancer.setImageResource(R.drawable.d1);sayac=7;
   				}else if(sayac==7){imgdancer.setImageResource(R.drawable.d2);sayac=8;
   				}else if(sayac==8){imgdancer.setImageResource(R.drawable.d3);sayac=0;
   				}

   			}
   		}


   	}
}
