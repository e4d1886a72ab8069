/*
 * Runs the wave cycle: once no enemies remain, it shows a fading wave title for the delay and then
 * spawns the next wave. It checks the manager's enemy list on each draw, so a new wave begins only
 * after every enemy has been removed.
 */
package fenvafen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class WaveManager {

	private GOManager gom;

	private int waveNumber = 0;
	private int enemyCount;
	private long startTime;
	private int delay = 5000;
	private boolean shouldDraw;
	/**
	 * countdownsStarted makes the countdown start only once each time the field empties;
	 * populateEnemies resets it.
	 */
	private int countdownsStarted = 0;

	public WaveManager(GOManager gom) {
		this.gom = gom;
	}

	public void draw(Graphics2D g2, Font font) {

		if (gom.getEnemies().isEmpty() && countdownsStarted == 0) {
			startTime = System.nanoTime();
			shouldDraw = true;
			countdownsStarted++;
		}

		if (shouldDraw) {
			long elapsed = (System.nanoTime() - startTime) / 1000000;
			if (elapsed > delay) {
				shouldDraw = false;
				// populateEnemies runs once per countdown, but the title is still drawn this
				// frame.
				populateEnemies();
			}

			g2.setFont(new Font(font.getFontName(), font.getStyle(), 85));
			try {
				// Alpha follows a sine over the countdown, fading in and then out and peaking at
				// 255 at 2500 ms. The clamp keeps it within 0 to 255 when elapsed runs slightly
				// past the delay and the sine turns negative.
				g2.setColor(new Color(255, 60, 75, (int) Math.max(Math.min((Math.sin(Math.PI * elapsed / delay)) * 255.0, 255.0), 0.0)));
			} catch (Exception e) {
				System.out.println("invalid alpha for wm.");
			}

			String text = "Wave " + (waveNumber + 1);
			g2.drawString(text, 625 - (g2.getFontMetrics().stringWidth(text) / 2), (365 + (g2.getFontMetrics().getHeight() / 2)));
		}

	}

	public void populateEnemies() {
		countdownsStarted = 0;
		waveNumber++;
		// The count is waveNumber raised to e, divided by four and truncated, plus one: wave 1
		// gives 1, wave 2 gives 2 and wave 3 gives 5.
		enemyCount = (int) (Math.pow(waveNumber, Math.E) * 0.25) + 1;
		for (int i = 0; i < enemyCount; i++) gom.add(new Enemy(gom, Enemy.TYPE_BAYONET_CHARGER));
	}

	public int getWaveNumber() {
		return waveNumber;
	}

}
