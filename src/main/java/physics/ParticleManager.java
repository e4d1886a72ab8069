/*
 * Steps a list of ParticleObject instances under a constant downward acceleration and a horizontal
 * wind, drawing each one as it goes. update takes the graphics to paint on, measures the
 * wall-clock time since the previous call and runs at most one fixed step. In that step each
 * particle is moved, drawn and then checks its own constraints, which may call remove and add
 * during the loop.
 */
package physics;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import states.GameState;

public class ParticleManager {
    long previousTime;
    long currentTime;

    int fixedDeltaTime = 10;
    float fixedDeltaTimeSeconds = fixedDeltaTime / 1000.0f;
    int leftOverDeltaTime = 0;
    GameState state;
    int wind = 0;
    private List<ParticleObject> objects;

    public ParticleManager(GameState state) {
        this.state = state;
        objects = new CopyOnWriteArrayList<>();
    }

    public void add(ParticleObject obj) {
        objects.add(obj);
    }

    public void remove(ParticleObject obj) {
        objects.remove(obj);
    }

    public void update(Graphics2D g2) {
        currentTime = System.currentTimeMillis();
        long deltaTimeMS = currentTime - previousTime;

        previousTime = currentTime;

        // For example, 25 ms elapsed with nothing left over gives 25/10 = 2 steps, capped to 1,
        // which leaves 15 ms.
        int timeStepAmt = (int) ((float) (deltaTimeMS + leftOverDeltaTime)
                / fixedDeltaTime);
        timeStepAmt = Math.min(timeStepAmt, 1);

        leftOverDeltaTime = (int) deltaTimeMS - (timeStepAmt * fixedDeltaTime);
        for (int iteration = 1; iteration <= timeStepAmt; iteration++) {
            // Size is re-read on each pass, and the copy-on-write list lets checkConstraints
            // remove and add particles during this loop; a removed particle's successor moves
            // into its index, so that index is run again.
            for (int i = 0; i < objects.size(); i++) {
                ParticleObject obj = objects.get(i);

                float velX = obj.getVX();
                float velY = obj.getVY();

                // Gravity of 10 units per second squared adds 0.1 to the vertical speed per 10 ms
                // step, and the new speed is stored back.
                velY += 10.0f * fixedDeltaTimeSeconds;
                // The wind term changes only this step's move, since ParticleObject has no setVX.
                velX += wind * fixedDeltaTimeSeconds;
                obj.setVY(velY);

                obj.setX((obj.getX() + (velX) * fixedDeltaTimeSeconds));
                obj.setY(((obj.getY() + velY * fixedDeltaTimeSeconds)));
                obj.draw(g2);
                obj.checkConstraints();
                if (objects.get(i) != obj) i--;

            }
        }
    }

    public void setFixedDeltaTime(int fixedDeltaTime) {
        this.fixedDeltaTime = fixedDeltaTime;
        fixedDeltaTimeSeconds = fixedDeltaTime / 1000.0f;
    }

    public int getWind() {
        return wind;
    }

    public GameState getState() {
        return state;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

}
