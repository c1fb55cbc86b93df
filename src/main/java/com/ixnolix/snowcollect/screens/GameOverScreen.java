/*
 * Shows the game-over menu: a respawn button and a restart button over a full-screen background,
 * on a 1600 by 900 stage that shares the game's sprite batch. Respawn turns ads off with
 * showAds(false) and asks the ad handler for a rewarded ad. While that runs, render polls the
 * handler each frame, and once it reports the ad is over it returns to a new PlayScreen with the
 * saved score kept. Restart zeroes the score first and then opens a new PlayScreen directly.
 * Leaving the screen disposes its textures and stage.
 */
package com.ixnolix.snowcollect.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixnolix.snowcollect.Snow;

public class GameOverScreen implements Screen {
    private Snow snowGame;
    private Preferences pref;
    private OrthographicCamera cam;
    private Viewport viewport;
    private Stage stage;
    private Texture background;
    private Texture respawnTexture;
    private Texture restartTexture;
    private Drawable respawnDrawable;
    private Drawable restartDrawable;
    private ImageButton respawnButton;
    private ImageButton restartButton;

    /**
     * Camera and viewport are built before the stage, which needs the viewport. The buttons are
     * then laid out in a table that is added to that stage.
     */
    public GameOverScreen(final Snow snowGame) {
        this.snowGame = snowGame;

        cam = new OrthographicCamera();
        viewport = new FitViewport(1600, 900, cam);
        stage = new Stage(viewport , snowGame.batch);

        // setToOrtho centres the camera at (800, 450), so the background drawn in render starts at
        // (0, 0) and covers the whole 1600 by 900 world.
        cam.setToOrtho(false, viewport.getWorldWidth(), viewport.getWorldHeight());
        background = new Texture("MenuBackground.png");

        respawnTexture = new Texture("RespawnButton.png");
        restartTexture = new Texture("Restart.png");
        respawnDrawable = new TextureRegionDrawable(new TextureRegion(respawnTexture));
        restartDrawable = new TextureRegionDrawable(new TextureRegion(restartTexture));
        respawnButton = new ImageButton(respawnDrawable);
        restartButton = new ImageButton(restartDrawable);

        Table table = new Table();
        table.right();
        table.setFillParent(true);

        // Each button is laid out at its texture size divided by 1.2, so a 240-pixel-wide image
        // becomes 200 wide. expandX gives the two cells equal shares of the spare width.
        table.add(respawnButton).expandX().width(respawnButton.getWidth() / 1.2f).height(respawnButton.getHeight()/ 1.2f);
        table.add(restartButton).expandX().width(restartButton.getWidth() / 1.2f).height(restartButton.getHeight()/ 1.2f);

        stage.addActor(table);
        // Routing input to the stage is what lets the click listeners below receive taps on the
        // buttons.
        Gdx.input.setInputProcessor(stage);
        respawnButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
               super.clicked(event, x, y);
               respawnButtonClicked();
            }
        });
        restartButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                restartButtonClicked();
            }
        });
        snowGame.adHandler.showAds(true);
    }
    /**
     * Changes neither the score nor the screen. The switch happens in render once isadOver reports
     * true, so the snowGame.score stored by PlayScreen carries into the next round.
     */
    public void respawnButtonClicked(){
        snowGame.adHandler.showAds(false);
        snowGame.adHandler.showRewardedAds(snowGame);

    }
    /**
     * The score must be zeroed before PlayScreen is constructed, because its constructor copies
     * snowGame.score into the HUD.
     */
    public void restartButtonClicked(){
        snowGame.score = 0;
        snowGame.setScreen(new PlayScreen(snowGame));
    }


    @Override
    public void show() {

    }


    @Override
    public void render(float delta) {
        // Checked before any drawing, so nothing below touches the stage or the textures once the
        // screen has been switched away.
        if(snowGame.adHandler.isadOver()){
            snowGame.setScreen(new PlayScreen(snowGame));
            // this screen has been disposed by hide()
            return;
        }
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        snowGame.batch.setProjectionMatrix(cam.combined);
        snowGame.batch.begin();
        // Draws the background across the camera's visible area, which after setToOrtho is the
        // whole world.
        snowGame.batch.draw(background, cam.position.x - cam.viewportWidth / 2, cam.position.y - cam.viewportHeight / 2, cam.viewportWidth, cam.viewportHeight);
        snowGame.batch.end();
        stage.act(delta);
        stage.draw();
    }


    @Override
    public void resize(int width, int height) {
        viewport.update(width , height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
      // Disposing on hide ties the resources to a single showing. PlayScreen builds a new
      // GameOverScreen each time a round ends.
      dispose();
    }

    @Override
    public void dispose() {
        // The drawables and buttons only wrap these textures, so releasing the textures and the
        // stage frees what this screen created. The shared batch is left alone.
        respawnTexture.dispose();
        stage.dispose();
        restartTexture.dispose();
        background.dispose();
    }
}
