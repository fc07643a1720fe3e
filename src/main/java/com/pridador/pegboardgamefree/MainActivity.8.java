package com.pridador.pegboardgamefree;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements View.OnTouchListener, View.OnLongClickListener, View.OnDragListener, ShakeEventManager.ShakeListener {
	
	/**
	 * Kept so inner classes such as the score callback can reach the activity, where this would
	 * name the callback.
	 */
	final Context ctx = this;
	/**
	 * Captured once when the activity is constructed and used to pick the background setter.
	 */
	private int api = android.os.Build.VERSION.SDK_INT;
	private boolean vibrateOn = true, soundOn = true, timerOn = true, boardOn, landscape, firstGame = true;
	private LinearLayout newGame, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15;
	private RelativeLayout pegFrame;	
	private ShakeEventManager sd;
	private InterstitialAd interstitial;
	private boolean shakeReady = false;

	private ImageView r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, 
	r14, r15;
	private Drawable pegHole, pegInHole, peg; 
	private Button button; 	
	
	private TextView timer,pegsTV, startHoleTV, bestTimeTV, avgTimeTV;
	private ToggleButton toggleVibrate, toggleSound, toggleBoard;

	private Animation animShake;
	private PlaySound sound;
	private ImageView[][] arrayR = new ImageView[5][];
	private String hand = "right";
	
	@TargetApi(16)
	private void initPegs() {
		landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		SharedPreferences pref = getSharedPreferences("googleGames", 0);
		
		// Layout matrix: landscape right uses peg and left uses peg_left; portrait right uses
		// peg_half and left uses peg. So peg serves both landscape-right and portrait-left.
		if (landscape) {			
			// hand is compared by reference here and in onBoardClick, so every value assigned to
			// it must be the literal "right" or "left"; a string built at runtime would match
			// neither branch and no layout would be set.
			if (hand == "right")
				setContentView(R.layout.peg);
			else if (hand == "left")
				setContentView(R.layout.peg_left);
		}
		else {			
			if (hand == "right") setContentView(R.layout.peg_half); 
			else if (hand == "left") setContentView(R.layout.peg);
		}
		
		// Read after setContentView so the toggles bound below can reflect the stored values. Both
		// default to on when nothing is stored.
		soundOn = pref.getBoolean("soundOn", true	);
		vibrateOn = pref.getBoolean("vibrateOn", true);

		// With no signed-in session, automatic sign-in attempts are turned off, so each rebuild
		// does not retry sign-in.
		if (!isSignedIn())
			getGameHelper().setMaxAutoSignInAttempts(0);
		
		// A new manager is created on every initPegs() call, including each board flip.
		sd = new ShakeEventManager();
		sd.setListener(this);
		sd.init(this);        

		r1 = (ImageView) findViewById(R.id.r1);	
		r2 = (ImageView) findViewById(R.id.r2);	
		r3 = (ImageView) findViewById(R.id.r3);	
		r4 = (ImageView) findViewById(R.id.r4);	
		r5 = (ImageView) findViewById(R.id.r5);	
		r6 = (ImageView) findViewById(R.id.r6);	
		r7 = (ImageView) findViewById(R.id.r7);	
		r8 = (ImageView) findViewById(R.id.r8);	
		r9 = (ImageView) findViewById(R.id.r9);	
		r10 = (ImageView) findViewById(R.id.r10);	
		r11 = (ImageView) findViewById(R.id.r11);	
		r12 = (ImageView) findViewById(R.id.r12);	
		r13 = (ImageView) findViewById(R.id.r13);	
		r14 = (ImageView) findViewById(R.id.r14);	
		r15 = (ImageView) findViewById(R.id.r15);	
		
		t1 = (LinearLayout) findViewById(R.id.t1);
		t2 = (LinearLayout) findViewById(R.id.t2);
		t3 = (LinearLayout) findViewById(R.id.t3);
		t4 = (LinearLayout) findViewById(R.id.t4);
		t5 = (LinearLayout) findViewById(R.id.t5);
		t6 = (LinearLayout) findViewById(R.id.t6);
		t7 = (LinearLayout) findViewById(R.id.t7);
		t8 = (LinearLayout) findViewById(R.id.t8);
		t9 = (LinearLayout) findViewById(R.id.t9);
		t10 = (LinearLayout) findViewById(R.id.t10);
		t11 = (LinearLayout) findViewById(R.id.t11);
		t12 = (LinearLayout) findViewById(R.id.t12);
		t13 = (LinearLayout) findViewById(R.id.t13);
		t14 = (LinearLayout) findViewById(R.id.t14);
		t15 = (LinearLayout) findViewById(R.id.t15);	
		pegFrame  = (RelativeLayout) findViewById(R.id.pegFrame);	    
		
		timer = (TextView) findViewById(R.id.timer);		
		pegsTV = (TextView) findViewById(R.id.pegsTV);	
		startHoleTV = (TextView) findViewById(R.id.startHoleTV);	 
		bestTimeTV = (TextView) findViewById(R.id.bestTimeTV);	 
		avgTimeTV = (TextView) findViewById(R.id.avgTimeTV);
		
		r1.setOnTouchListener(this);
		r2.setOnTouchListener(this);
		r3.setOnTouchListener(this);
		r4.setOnTouchListener(this);
		r5.setOnTouchListener(this);
		r6.setOnTouchListener(this);
		r7.setOnTouchListener(this);
		r8.setOnTouchListener(this);
		r9.setOnTouchListener(this);
		r10.setOnTouchListener(this);
		r11.setOnTouchListener(this);
		r12.setOnTouchListener(this);
		r13.setOnTouchListener(this);
		r14.setOnTouchListener(this);
		r15.setOnTouchListener(this);		

		t1.setOnLongClickListener(this);
		t2.setOnLongClickListener(this);
		t3.setOnLongClickListener(this);
		t4.setOnLongClickListener(this);
		t5.setOnLongClickListener(this);
		t6.setOnLongClickListener(this);
		t7.setOnLongClickListener(this);
		t8.setOnLongClickListener(this);
		t9.setOnLongClickListener(this);
		t10.setOnLongClickListener(this);
		t11.setOnLongClickListener(this);
		t12.setOnLongClickListener(this);
		t13.setOnLongClickListener(this);
		t14.setOnLongClickListener(this);
		t15.setOnLongClickListener(this);
		
		t1.setOnDragListener(this);
		t2.setOnDragListener(this);
		t3.setOnDragListener(this);
		t4.setOnDragListener(this);
		t5.setOnDragListener(this);
		t6.setOnDragListener(this);
		t7.setOnDragListener(this);
		t8.setOnDragListener(this);
		t9.setOnDragListener(this);
		t10.setOnDragListener(this);
		t11.setOnDragListener(this);
		t12.setOnDragListener(this);
		t13.setOnDragListener(this);
		t14.setOnDragListener(this);
		t15.setOnDragListener(this);	
		
		button = (Button) findViewById(R.id.newGameB);	
		toggleVibrate = (ToggleButton) findViewById(R.id.vibrateS); 	
		toggleSound = (ToggleButton) findViewById(R.id.soundS); 
		toggleBoard = (ToggleButton) findViewById(R.id.boardToggle); 
		
		if (vibrateOn)  {toggleVibrate.setChecked(true); }
		else  toggleVibrate.setChecked(false);
		if (soundOn)  toggleSound.setChecked(true);
		else  toggleSound.setChecked(false);  
		if (hand == "right")  toggleBoard.setChecked(true);
		else  toggleBoard.setChecked(false);
		
		//load image resource for pegs and peg hole
		Resources res = getResources();
		pegHole = res.getDrawable(R.drawable.hole);
		pegInHole = res.getDrawable(R.drawable.peg_in_hole);
		peg = res.getDrawable(R.drawable.peg);
		 
		animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		sound = new PlaySound();
		
		// Triangular board where row i holds i + 1 holes: 1 + 2 + 3 + 4 + 5 = 15. This must match
		// the r1 to r15 order in the layouts.
		arrayR[0] = new ImageView[]{r1};
		arrayR[1] = new ImageView[]{r2, r3};
		arrayR[2] = new ImageView[]{r4, r5, r6};
		arrayR[3] = new ImageView[]{r7, r8, r9, r10};
		arrayR[4] = new ImageView[]{r11, r12, r13, r14, r15};
		
		newGame();		 
		// Cleared after newGame() so a shake cannot start another game right after the board is
		// built; onShake needs it true.
		shakeReady = false;
		// setBackground exists from API 16, and @TargetApi(16) lets it compile; devices at or
		// below JELLY_BEAN take the older setter. All fifteen holes share the single pegHole
		// Drawable instance.
		if (api <= android.os.Build.VERSION_CODES.JELLY_BEAN) {				
			r1.setBackgroundDrawable(pegHole);
			r2.setBackgroundDrawable(pegHole);				
			r3.setBackgroundDrawable(pegHole);				
			r4.setBackgroundDrawable(pegHole);				
			r5.setBackgroundDrawable(pegHole);				
			r6.setBackgroundDrawable(pegHole);				
			r7.setBackgroundDrawable(pegHole);				
			r8.setBackgroundDrawable(pegHole);				
			r9.setBackgroundDrawable(pegHole);				
			r10.setBackgroundDrawable(pegHole);				
			r11.setBackgroundDrawable(pegHole);				
			r12.setBackgroundDrawable(pegHole);				
			r13.setBackgroundDrawable(pegHole);				
			r14.setBackgroundDrawable(pegHole);				
			r15.setBackgroundDrawable(pegHole);
		}
		else {				
			r1.setBackground(pegHole);
			r2.setBackground(pegHole);				
			r3.setBackground(pegHole);				
			r4.setBackground(pegHole);				
			r5.setBackground(pegHole);				
			r6.setBackground(pegHole);				
			r7.setBackground(pegHole);				
			r8.setBackground(pegHole);				
			r9.setBackground(pegHole);				
			r10.setBackground(pegHole);				
			r11.setBackground(pegHole);				
			r12.setBackground(pegHole);				
			r13.setBackground(pegHole);				
			r14.setBackground(pegHole);				
			r15.setBackground(pegHole);		
		}
		firstGame = true;
	}		
	
    public void onBoardClick(View v) {
    	       // Is the toggle on?
    	       boolean on = ((ToggleButton) v).isChecked();
    	       if (on) 
    	    	   boardOn = true;
    	       else	boardOn = false;
 	 		
	 		// initPegs() inflates this same layout again for the new hand and rebinds every view
	 		// field. The old references point into the replaced hierarchy, so the call cannot be
	 		// skipped. The flip follows hand, not the toggle state in boardOn.
	 		if (landscape) {			
	 			if (hand == "right") {
	 				hand = "left";
	 				setContentView(R.layout.peg_left);
	 				firstGame = true;
	 				initPegs();
	 			}
	 			else if (hand == "left") {
	 				hand = "right";
	 				setContentView(R.layout.peg);
	 				firstGame = true;
	 				initPegs();
	 			}
	 		}
	 		else {			
	 			if (hand == "right")  { 
	 				hand = "left";
	 				setContentView(R.layout.peg); 
	 				firstGame = true;
	 				initPegs();
	 			}
	 			else if (hand == "left") {	
	 				hand = "right";
	 				setContentView(R.layout.peg_half); 
	 				firstGame = true;
	 				initPegs();
	 			}
	 		}
   	}
	
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
	
	@Override
	public void onBackPressed() {		
	    // super already finishes by default; finish() makes sure the activity closes even if a
	    // parent class overrides the back handling.
	    super.onBackPressed();
	    finish();
	}
	
	/**
	 * Reacts only when the submitted score is a new all-time best for its leaderboard. Only the
	 * rookie 1-peg board shows a message.
	 */
	class myLeaderBoardSubmitScoreCallback implements ResultCallback<Leaderboards.SubmitScoreResult>{
		 
	@Override
	public void onResult(Leaderboards.SubmitScoreResult res) {
	    if (res.getScoreData()
	            .getScoreResult(LeaderboardVariant.TIME_SPAN_ALL_TIME)
	            .newBest){
	    	if (getString(R.string.leaderboard_rookie_1_peg_left).equals(res.getScoreData().getLeaderboardId()))
	    	{
	    		// Duration 0 is Toast.LENGTH_SHORT.
	    		Toast.makeText(ctx, "rookie 1 peg high score!", 0).show();
	    	}	    	
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_rookie_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_rookie_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_rookie_4_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_1_peg_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_4_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_1_peg_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_4_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_1_peg_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_4_pegs_left)) 
	    	{
	    	}
	    }
	 }
	}
	
	
	@Override
	public void onShake() {
		  Log.d("str", "onShake()");
		  // Shaking restarts only when shakes are armed and the timer is off, so a running game is
		  // never reset by a shake.
		  if (shakeReady && timerOn == false) {
		  newGame();
		  }
	}

	public void displayInterstitial() {
		// Shows the ad only after it has finished loading; otherwise the call does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
		    
	
}
