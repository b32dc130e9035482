/*
 * Home screen whose three buttons open the drum-pad screen, the dancer screen, or another app's
 * store listing.
 */
package com.lornevik.darbukacalmak;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HomeClas extends Activity {

	Button btnplay,btndansoz,btndownload;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		btnplay=findViewById(R.id.btn);
		btndansoz=findViewById(R.id.Button01dansoz);
		btndownload=findViewById(R.id.angry_btn);

		// Each press starts a new activity above this one; this screen is not finished, so Back
		// returns here.
		btnplay.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				startActivity(new Intent(HomeClas.this, MainActivity.class ));
			}});

		btndansoz.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				startActivity(new Intent(HomeClas.this, Dansoz.class ));}});

		
		btndownload.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View arg0) {
				// The store scheme is tried first; if no activity handles it,
				// ActivityNotFoundException sends the same listing to a web address that a browser
				// can open.
				try {
				 	     startActivity(new Intent(Intent.ACTION_VIEW, 
								    	    	  Uri.parse("market://details?id=com.example.anotherapp")));
							} 
							catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
								              Uri.parse("http://play.google.com/store/apps/details?id=com.example.anotherapp")));
								    	     		} }
		    
		
		});
		
	}
}
