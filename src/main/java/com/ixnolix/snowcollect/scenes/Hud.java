/*
 * Builds a scene2d HUD stage on a 1600x900 FitViewport that shares the caller's SpriteBatch. A
 * top-anchored table holds a first row with the high score and score, and below it a right-aligned
 * row showing wasted chances. Each mutator updates its Integer counter and reformats the matching
 * label at once, so the labels mirror the fields. Every score change passes through highscore, so
 * the high score follows the score upward.
 */
package com.ixnolix.snowcollect.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Hud {
    private float timeCount=0;
    private Integer score=0;
    private Integer highScorevar=0;
    private Integer wastedballs = 0;
    private Viewport viewport;
    public Stage stage;

    Label scoreValueLabel;
    Label scoreLabel;
    Label highScoreLabel;

    Label highScoreValueLabel;
    Label wastedValueLabel;
    Label wastedScoreLabel;

    public Hud(SpriteBatch sb){
        // The layout uses 1600x900 virtual units, scaled to fit the screen while keeping that
        // aspect ratio.
        viewport  = new FitViewport(1600,900,new OrthographicCamera());
        stage= new Stage(viewport,sb);

        Table table = new Table();
        table.top();
        table.setFillParent(true);

        // %08d zero-pads to eight digits, so a score of 42 displays as 00000042.
        scoreValueLabel= new Label(String.format("%08d", score), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        scoreLabel= new Label("Score", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        highScoreLabel= new Label("High Score", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        highScoreValueLabel= new Label(String.format("%08d", highScorevar), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        wastedValueLabel = new Label(String.format("%03d", wastedballs), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        wastedScoreLabel= new Label("Wasted Chance", new Label.LabelStyle(new BitmapFont(), Color.WHITE));


        scoreLabel.setFontScale(4);
        scoreValueLabel.setFontScale(4);
        highScoreLabel.setFontScale(4);
        highScoreValueLabel.setFontScale(4);
        wastedValueLabel.setFontScale(4);
        wastedScoreLabel.setFontScale(4);

        // The first row holds four cells: high score label, high score value, score label and
        // score value.
        table.row().padLeft(1);
        table.add(highScoreLabel).padRight(50).padTop(10);
        table.add(highScoreValueLabel).padRight(50).padTop(10);

        table.add(scoreLabel).padRight(50).padTop(10);
        table.add(scoreValueLabel).padRight(50).padTop(10);


        table.row();
        // The wasted-chance cells that follow are aligned to the right.
        table.row().right();
        table.add(wastedScoreLabel).padRight(50);
        table.add(wastedValueLabel).padRight(50);

        stage.addActor(table);

    }
    /**
     * Adds exactly one point per call, then lets highscore raise the best value; for example,
     * score 7 with high 7 becomes 8 and 8.
     */
    public void  scoreUpdate(){

            score++;

        scoreValueLabel.setText(String.format("%08d",score));
        highscore();



    }

    private void highscore() {

        // The comparison is strict, so a tie leaves the high score label untouched.
        if (score>highScorevar){
            highScorevar=score;
            highScoreValueLabel.setText(String.format("%08d",highScorevar));
        }
    }

    /**
     * count acts as a cap, and each call adds at most one: wastedballs 2 with count 5 becomes 3,
     * while wastedballs 5 with count 5 stays 5.
     */
    public  void wastedScore(int count) {

            if (wastedballs < count) {
                wastedballs++;
                wastedValueLabel.setText(String.format("%03d", wastedballs));
            }

    }
    public Integer getHighScorevar() {
        return highScorevar;
    }

    /**
     * Sets the high score without comparing it to the current score, so a lower value is accepted
     * as is.
     */
    public void setHighScorevar(Integer highScorevar) {
        this.highScorevar = highScorevar;
        highScoreValueLabel.setText(String.format("%08d",highScorevar));
    }
    public Integer getScore() {
        return score;
    }

    /**
     * Rechecks the high score after setting, so lowering the score never lowers the high score.
     */
    public void setScore(Integer score) {
        this.score = score;
        scoreValueLabel.setText(String.format("%08d",score));
        highscore();
    }


}
