/*
 * Runs a round: snowballs spawn at the top of a 1600 by 900 world about once a second and fall,
 * and the player taps the ones still in the air to score. render draws the ground, sky, balls and
 * HUD, then calls update, which handles taps, spawning and the loss check. Balls are never
 * removed: a tapped ball is resized and sent back to the top, while landed balls stay and are
 * counted. Once more than GAME_OVER balls are grounded, the high score is saved to preferences,
 * the score is handed to the game object, and GameOverScreen is shown.
 */
package com.ixnolix.snowcollect.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixnolix.snowcollect.Snow;
import com.ixnolix.snowcollect.scenes.Hud;
import com.ixnolix.snowcollect.sprites.Ground;
import com.ixnolix.snowcollect.sprites.Sky;
import com.ixnolix.snowcollect.sprites.Snowball;

import java.util.Random;

public class PlayScreen implements Screen {
    private Vector3 touchPos;
    private Snow  snowGame;

    private OrthographicCamera gameCam;
    private Viewport gamePort;
    private Sky background;
    private Array<Snowball> balls;
    private Hud hud;

    /**
     * Spawn interval in seconds. A ball is added once elapsedTime exceeds it, and the timer then
     * restarts from zero.
     */
    private static final int SNOWBALLADDTIME = 1;
    /**
     * Used as the bound for nextInt plus one, so snowball sizes range from 1 to 4.
     */
    private static final int SNOWSIZEFLUCTUATION = 4;
    /**
     * The round ends when more than 10 balls lie on the ground, that is, when the 11th one lands.
     */
    private static final int GAME_OVER = 10;

    private Ground ground;
    private Random snowballSize;
    private float elapsedTime;


    private Preferences pref;
    private Sound burst;
    public PlayScreen(Snow snowGame) {
        this.snowGame = snowGame;
        gameCam = new OrthographicCamera();
        gamePort = new FitViewport(1600 , 900 , gameCam);
        gameCam.setToOrtho(false,  gamePort.getWorldWidth(),  gamePort.getWorldHeight());
        this.background = new Sky();
        this.balls = new Array<Snowball>();
        this.hud = new Hud(snowGame.batch);
        this.ground = new Ground();
        this.snowballSize = new Random();
        // Starting the timer at the interval means the first update call already pushes it past
        // SNOWBALLADDTIME, so a ball spawns immediately.
        this.elapsedTime = SNOWBALLADDTIME;
        pref = Gdx.app.getPreferences("My Pref");
        // getInteger yields 0 when no high score has been saved yet.
        hud.setHighScorevar(pref.getInteger("High Score"));
        // Restores the score from snowGame, which restart zeroes beforehand and a respawn leaves
        // as it was when the last round ended.
        hud.setScore(snowGame.score);
        snowGame.adHandler.showAds(false);
        snowGame.adHandler.loadVad();
        this. burst = Gdx.audio.newSound(Gdx.files.internal("burst.ogg"));


    }

    @Override
    public void show() {

    }

    /**
     * Returns true only on frames where a new touch began. touchPos is then set for update to
     * read; otherwise it keeps its old value.
     */
    public boolean handleInput() {
        boolean moveStatus = false;
        if (Gdx.input.justTouched()) {
            touchPos = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
            // unproject maps window pixels to world units with y pointing up. A tap at the
            // window's top-left, when the window matches the 16:9 world, lands near (0, 900).
            gamePort.unproject(touchPos);
            moveStatus = true;
        }
        return moveStatus;

    }

    public void update(float dt) {
        elapsedTime += dt;

        if(handleInput()) {

            // burst the first touched ball that is still in the air
            for (Snowball ball : balls) {
                // The height test works because Snowball.update clamps a landed ball to exactly
                // G_HEIGHT, so such balls fail the > check.
                if (ball.getBound().contains(touchPos.x , touchPos.y) && ball.getSnowballPos().y > Ground.G_HEIGHT) {
                    // Instead of being removed, the ball gets a new random size from 1 to 4 and is
                    // sent back to the top, so the array never shrinks.
                    ball.resize(snowballSize.nextInt(SNOWSIZEFLUCTUATION) + 1);
                    ball.reposition();
                    hud.scoreUpdate();
                    burst.play(0.8f);
                    break;
                }
            }
        }
        if(elapsedTime > SNOWBALLADDTIME) {
            balls.add(new Snowball(snowballSize.nextInt(SNOWSIZEFLUCTUATION) + 1));
            elapsedTime = 0;
        }


       // Recounted from zero every frame, because landed balls stay in the array.
       int count = 0;
        for(Snowball ball : balls){
            if(ball.getSnowballPos().y <= Ground.G_HEIGHT){
             count++;
            }
        }
        hud.wastedScore(count);
        if(count > GAME_OVER){
            pref.putInteger("High Score" , hud.getHighScorevar());
            pref.flush();
            // Copies the score to the shared game object so that GameOverScreen's respawn path can
            // resume with it.
            snowGame.score = hud.getScore();

            // setScreen hides this screen and so disposes it. Nothing else runs afterwards because
            // update is the last call in render.
            snowGame.setScreen(new GameOverScreen(snowGame));

        }
   }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        snowGame.batch.setProjectionMatrix(gameCam.combined);
        snowGame.batch.begin();
        ground.getGround().draw(snowGame.batch);
        snowGame.batch.draw( background.getSky(), 0, Ground.G_HEIGHT ,
		gameCam.viewportWidth , gameCam.viewportHeight );
        for (Snowball ball : balls){
            ball.update(delta);
            ball.getSnowball().draw(snowGame.batch);

        }
        snowGame.batch.end();

        hud.stage.draw();
        // Runs after drawing, using the graphics delta rather than the delta passed in. Because it
        // may switch screens, it has to stay the last step.
        update(Gdx.graphics.getDeltaTime());

    }
    @Override
    public void resize(int width, int height) {
        gamePort.update(width , height);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        // Each Snowball loads its own texture, so every ball must be disposed individually.
        for(Snowball ball : balls) ball.dispose();
        ground.dispose();
        background.dispose();
        hud.stage.dispose();
        burst.dispose();


    }

}
