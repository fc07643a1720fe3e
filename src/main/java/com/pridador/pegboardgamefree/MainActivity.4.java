package com.pridador.pegboardgamefree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Game screen for the 15-hole triangle peg board. It also serves as the touch, long-click, drag
 * and shake listener for its own views.
 */
public class MainActivity extends BaseGameActivity implements View.OnTouchListener, View.OnLongClickListener, View.OnDragListener, ShakeEventManager.ShakeListener {
    /**
     * Kept so the anonymous listeners below can pass the activity as a Context for dialogs and
     * intents.
     */
    final Context ctx = this;
    /**
     * The static counters are shared by every instance of this activity in the process, so a
     * recreated activity still sees the previous values.
     */
    private static int pegs = 0;
    private static long millis = 0;
    private static long bestTime = 0;
    private TextView timer, bestTimeTV, pegsTV;
    private Drawable pegInHole, pegHole;
    private ImageView r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15;
    private Toast toast;
    private int id = 0, adCount = 0;
    private long gamesPlayed = 0, totalTime, pegsJumped;
    private boolean soundOn = true, validMove = true;
    private PlaySound sound;
    /**
     * Five rows with no columns yet. checkValidMove builds its own local board of the same shape
     * and does not read this field.
     */
    private ImageView[][] arrayR = new ImageView[5][];
    /**
     * The tier sets below cover holes 1 to 15 between them. Any other value matches no tier, so no
     * score, best time or tier colouring is applied.
     */
    private int startHole = 4; // Empty hole at the start; picks the difficulty tier
    Handler timerHandler;
    Runnable timerRunnable;
    private Intent intent = new Intent();

    /**
     * Decides whether any peg on the board can still jump. If none can, it ends the game: stops
     * the timer, records stats and scores, and shows the result dialog that matches the peg count.
     */
    public void checkValidMove(){
        // Starts false. Any single legal jump found while scanning sets it back to true. The scan
        // does not stop early, so every hole is always checked.
        validMove = false;
        // Row r holds r + 1 holes, numbered left to right and top to bottom. For example, row 3,
        // column 2 is 3*4/2 + 2 + 1 = hole 9, which matches the labels on the checks below.
        ImageView[][] arrayR = {{r1},{r2,r3},{r4,r5,r6},{r7,r8,r9,r10},{r11,r12,r13,r14,r15}};

        for(int r = 0; r < arrayR.length; r++){
            for(int c = 0; c < arrayR[r].length; c++){
                // Logs one warning line per hole, which is fifteen lines on every call.
                Log.w("pegJump","row = " + r + " | " + "col = " + c);
                // This is an identity comparison. A hole counts as holding a peg only when its
                // background is this exact Drawable instance, and as empty only when it is the
                // pegHole instance. A background set from a resource id would match neither.
                if(arrayR[r][c].getBackground() == pegInHole){
                    // A jump needs an adjacent peg and an empty landing hole two steps along the
                    // same line. The landing spot is (r+2,c) down-left, (r+2,c+2) down-right,
                    // (r,c±2) sideways, or (r-2,c) and (r-2,c-2) upward. Hole 1 can only go down:
                    // over 2 to 4, or over 3 to 6.
                    if(r==0 && c==0){ // 1
                        if((arrayR[1][0].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole) || (arrayR[1][1].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole)){ // Can Jump 1 over 2 or 3
                            validMove = true;
                        }
                    }
                    // Only downward jumps are tested from the second row, because there is no row
                    // two above it.
                    if(r==1 && c==0){ // 2
                        if((arrayR[2][0].getBackground() == pegInHole && arrayR[3][0].getBackground() == pegHole) || (arrayR[2][1].getBackground() == pegInHole && arrayR[3][1].getBackground() == pegHole)){ // Can Jump 2 over 4 or 5
                            validMove = true;
                        }
                    }
                    // Hole 3 can jump over 5 to 8, or over 6 to 10.
                    if(r==1 && c==1) { // 3
                        if ((arrayR[2][1].getBackground() == pegInHole && arrayR[3][1].getBackground() == pegHole) || (arrayR[2][2].getBackground() == pegInHole && arrayR[3][3].getBackground() == pegHole)) { // Can Jump 3 over 5 or 6
                            validMove = true;
                        }
                    }
                    if(r==2 && c==0){ // 4
                        // Hole 4 is a corner of the inner triangle, so four directions are
                        // possible: up over 2 to 1, across over 5 to 6, and down over 8 to 13 or
                        // over 7 to 11.
                        if ((arrayR[1][0].getBackground() == pegInHole && arrayR[0][0].getBackground() == pegHole) || (arrayR[2][1].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole)
                                || (arrayR[3][1].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole) || (arrayR[3][0].getBackground() == pegInHole && arrayR[4][0].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==2 && c==1){ // 5
                        // The centre hole cannot jump up or sideways, since no line runs two steps
                        // that way. Only over 8 to 12 and over 9 to 14 are tested.
                        if ((arrayR[3][1].getBackground() == pegInHole && arrayR[4][1].getBackground() == pegHole) || (arrayR[3][2].getBackground() == pegInHole && arrayR[4][3].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==2 && c==2){ // 6
                        // Hole 6 mirrors hole 4: up over 3 to 1, across over 5 to 4, and down over
                        // 9 to 13 or over 10 to 15.
                        if ((arrayR[1][1].getBackground() == pegInHole && arrayR[0][0].getBackground() == pegHole) || (arrayR[2][1].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole)
                                || (arrayR[3][2].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole) || (arrayR[3][3].getBackground() == pegInHole && arrayR[4][4].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==3 && c==0){ // 7
                        // From the fourth row a downward jump would leave the board, so only
                        // upward jumps and a sideways jump with two holes free on that side are
                        // possible. Hole 7 can only go right.
                        if ((arrayR[2][0].getBackground() == pegInHole && arrayR[1][0].getBackground() == pegHole) || (arrayR[3][1].getBackground() == pegInHole && arrayR[3][2].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==3 && c==1){ // 8
                        // Hole 8 has one hole to its left, so it can only jump up over 5 to 3 or
                        // right over 9 to 10.
                        if ((arrayR[2][1].getBackground() == pegInHole && arrayR[1][1].getBackground() == pegHole) || (arrayR[3][2].getBackground() == pegInHole && arrayR[3][3].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==3 && c==2){ // 9
                        // Hole 9 mirrors hole 8: up over 5 to 2, or left over 8 to 7.
                        if ((arrayR[2][1].getBackground() == pegInHole && arrayR[1][0].getBackground() == pegHole) || (arrayR[3][1].getBackground() == pegInHole && arrayR[3][0].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==3 && c==3){ // 10
                        // Hole 10 mirrors hole 7: up over 6 to 3, or left over 9 to 8.
                        if ((arrayR[2][2].getBackground() == pegInHole && arrayR[1][1].getBackground() == pegHole) || (arrayR[3][2].getBackground() == pegInHole && arrayR[3][1].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==4 && c==0){ // 11
                        // Bottom-row holes can only jump up or sideways. Hole 11 can go up over 7
                        // to 4 or right over 12 to 13.
                        if ((arrayR[3][0].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole) || (arrayR[4][1].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==4 && c==1){ // 12
                        // Hole 12 can go up over 8 to 5 or right over 13 to 14. It has too few
                        // holes to its left for a sideways jump that way.
                        if ((arrayR[3][1].getBackground() == pegInHole && arrayR[2][1].getBackground() == pegHole) || (arrayR[4][2].getBackground() == pegInHole && arrayR[4][3].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==4 && c==2){ // 13
                        // Hole 13 is the middle of the bottom row, so it can jump both ways along
                        // the row and both ways upward: to 11, 4, 6 or 15.
                        if ((arrayR[4][1].getBackground() == pegInHole && arrayR[4][0].getBackground() == pegHole) || (arrayR[3][1].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole)
                                || (arrayR[3][2].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole) || (arrayR[4][3].getBackground() == pegInHole && arrayR[4][4].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==4 && c==3){ // 14
                        // Hole 14 mirrors hole 12: up over 9 to 5, or left over 13 to 12.
                        if ((arrayR[3][2].getBackground() == pegInHole && arrayR[2][1].getBackground() == pegHole) || (arrayR[4][2].getBackground() == pegInHole && arrayR[4][1].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    if(r==4 && c==4){ // 15
                        // Hole 15 mirrors hole 11: up over 10 to 6, or left over 14 to 13.
                        if ((arrayR[3][3].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole) || (arrayR[4][3].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                }
            }
        }
        // No peg can jump, so the game is over. Everything up to the peg-count branch runs for
        // every finished game, whatever the result.
        if(!validMove){
            sound.stop();
            // Removes any pending timer tick, so nothing queued by the timer runs after the game
            // ends and the elapsed time stays fixed for the scores below.
            timerHandler.removeCallbacks(timerRunnable);
            updateGamesPlayed("gamesPlayed");
            updatePegsJumped("pegsJumped");
            updateTotalTime("totalTime");
            updateTotalTime(getApiClient(), getString(R.string.leaderboard_totaltime));
            updatePegsJumped(getApiClient(), getString(R.string.leaderboard_pegsjumped));
            updateLeaderboards(getApiClient(), getString(R.string.leaderboard_gamesplayed));
            Log.d("str", "GamesPlayed: " + Long.toString(gamesPlayed) + " pegsJumped: " + Long.toString(pegsJumped) + " totalTime: " + Long.toString(totalTime));
            // Four or more pegs share one result. The four-pegs-left achievement is unlocked only
            // at exactly four. A count of zero or less matches no branch, so no dialog is shown.
            if(pegs >= 4){
                if (pegs == 4) {
                    // Every Games call here is guarded by the sign-in check, because the Games
                    // client must be connected before its APIs can be used.
                    if (isSignedIn()) {
                        Games.Achievements.unlock(getApiClient(), "achievement_ehh_4_pegs_left");
                    }
                }
                // Must run before the dialog is built, because the dialog copies this view's
                // current text rather than reading pegs.
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                updateGamesPlayed("fourPegsPlus");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_fourpegsplus));

                // Difficulty comes only from the starting empty hole. Rookie is 4, 6 or 13; Novice
                // is 1, 11 or 15; Pro is 2, 3, 7, 10, 12 or 14; Expert is 5, 8 or 9. The same four
                // sets are repeated in every branch below and must stay in step.
                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        // This Rookie submission uses submitScore, which attaches no result
                        // callback. The other tiers use submitScoreImmediate with a callback.
                        Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_rookie_4_pegs_left), millis);
                    }
                    // The key combines tier and peg count, so each tier and result keeps its own
                    // best time.
                    updateBestTime("bestTimeRookie4");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        // submitScoreImmediate returns a pending result, and the callback object
                        // receives the outcome when the submission finishes.
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_4_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice4");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_4_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro4");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_4_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert4");
                }
                Dialog dialog;
                dialog = new Dialog(ctx);
                // A window feature must be requested before setContentView. Requesting it
                // afterwards throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                if(startHole != 4 && startHole != 6 && startHole == 13 && pegs >= 4) {
                }
                // All four results inflate the same win_screen layout. They differ only in the
                // message, picture, tier colour, leaderboard and sound.
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText("You're Just Plain 'Ol Dum.");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                // Copies the timer's text as displayed. The timer was stopped above, so the value
                // shown is the final one.
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                // Zero means no best time is available, so the view keeps the text from its
                // layout. This runs after updateBestTime for the current tier.
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    // Puts a point three digits from the right, so 12345 becomes "12.345". This
                    // assumes at least three digits, meaning a value of 100 or more.
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                // Colour by tier: green for Rookie, yellow for Novice, purple for Pro, red for
                // Expert. The picture encodes both tier and peg count.
                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg4);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg4);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg4);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg4);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // startHole is read when the button is pressed, not when the dialog is
                        // built. A change in between would open a different tier's board.
                        if (isSignedIn()) {
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                // Request code 2 identifies the leaderboard screen to
                                // onActivityResult.
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_4_pegs_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_4_pegs_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_4_pegs_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_4_pegs_left)), 2);
                            }
                            // The dialog closes only when a leaderboard was opened. When signed
                            // out it stays open behind the toast.
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            // This local Toast hides the toast field, so the field is not changed
                            // here.
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        // Reuses the shared intent field. setClass replaces the target each time,
                        // but any extras already on that object remain.
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // Opens the store page for this package through ACTION_VIEW, so whichever
                        // app handles the link shows it.
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                // Shown before the sound starts, and the timer callbacks are cleared once more
                // after the branch.
                dialog.show();
                if(soundOn) {
                    // Each result has its own sound: glassbreak for four or more, rip for three,
                    // achievement for two, and applause for one.
                    sound.play(this, R.raw.glassbreak);
                }
            }
            else if(pegs == 3){
                // Counts only results of three pegs or fewer. The four-or-more branch leaves it
                // unchanged.
                adCount++;
                if (isSignedIn()) {
                    Games.Achievements.unlock(getApiClient(), "achievement_oooooh_3_pegs_left");
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                // Counters and leaderboards for three pegs are separate from those for four or
                // more.
                updateGamesPlayed("threePegs");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_threepegs));

                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_rookie_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    // Stores the best time under this tier's three-peg key.
                    updateBestTime("bestTimeRookie3");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice3");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro3");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert3");
                }
                Dialog dialog;
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                // Same dialog as the four-or-more result, with the three-peg message and pictures.
                text.setText("At Least You Aint Dum.");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                // Same formatting as above: a point three digits from the right, and a value of
                // 100 or more is assumed.
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg3);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg3);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg3);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg3);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            // Opens the same tier's three-peg board that the score was submitted
                            // to above.
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_3_pegs_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_3_pegs_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_3_pegs_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_3_pegs_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if(soundOn){
                    sound.play(this, R.raw.rip);
                }
            }
            else if(pegs == 2){
                // Two-peg results count toward adCount, just like three and one.
                adCount++;
                if (isSignedIn()) {
                    Games.Achievements.unlock(getApiClient(), "achievement_closer__2_pegs_left");
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                // Counters and leaderboards for two pegs.
                updateGamesPlayed("twoPegs");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_twopegs));

                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_rookie_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    // Stores the best time under this tier's two-peg key.
                    updateBestTime("bestTimeRookie2");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice2");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro2");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert2");
                }
                Dialog dialog;
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                // Two-peg message. The layout and buttons are the same as in the other results.
                text.setText("You're a Purdy Smart Feller!");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                // Same formatting as above, with a value of 100 or more assumed.
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg2);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg2);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg2);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg2);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            // Opens the same tier's two-peg board that the score was submitted to
                            // above.
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_2_pegs_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_2_pegs_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_2_pegs_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_2_pegs_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if(soundOn){
                    sound.play(this, R.raw.achievement);
                }
            }
            else if(pegs == 1){
                // A single peg left is the best result this method handles.
                adCount++;
                if (isSignedIn()) {
                    Games.Achievements.unlock(getApiClient(), "achievement_got_em__1_peg_left");
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                // Counters and leaderboards for one peg.
                updateGamesPlayed("onePeg");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_onepeg));

                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_rookie_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    // Stores the best time under this tier's one-peg key.
                    updateBestTime("bestTimeRookie1");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice1");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro1");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert1");
                }
                Dialog dialog;
                dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                // One-peg message. The layout and buttons are the same as in the other results.
                text.setText("DadGumm You are a Genius!");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                // Same formatting as above, with a value of 100 or more assumed.
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg1);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg1);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg1);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg1);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            // Opens the same tier's one-peg board that the score was submitted to
                            // above.
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_1_peg_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_1_peg_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_1_peg_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_1_peg_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if(soundOn){
                    sound.play(this, R.raw.applause);
                }
            }
            // Repeats the removal done when the game ended. With no tick pending, this call has no
            // further effect.
            timerHandler.removeCallbacks(timerRunnable);
        }
    }
}
