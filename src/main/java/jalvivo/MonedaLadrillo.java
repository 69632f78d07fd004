/*
 * A coin that pops out of a brick, rises, falls back and removes itself from the level. The
 * constructor calls incMonedas on the level and starts a Timer that runs SubeBaja right away and
 * then every 25 ms on the timer's own thread. That task moves the coin with growing steps, then
 * cancels the timer and removes the coin once it drops below its starting height.
 */
package jalvivo;

import java.util.Timer;
import java.util.TimerTask;

public class MonedaLadrillo extends Entidad {

	private boolean sube = true;
	private int orgY = 0;
	private int acel = 0;
	private Timer timer;
	private Entidad yo;

	public MonedaLadrillo(int _posX, int _posY, int _z, int _ancho, int _alto,
			boolean _visible, boolean _colisionable, Nivel _refNivel) {
		this.setRefNivel(_refNivel);
		this.setPosX(_posX);
		this.setPosY(_posY);
		orgY = _posY;
		this.setZ(_z);
		this.setAlto(_alto);
		this.setAncho(_ancho);
		this.setVisible(_visible);
		this.setColisionable(_colisionable);
		_refNivel.incMonedas();
		this.timer = new Timer();
		this.timer.schedule(new SubeBaja(this), 0, 25);
		yo = this;
	}

	public String toString() {
		return "MonedaLadrillo";
	}
	
	// Anima la moneda: sube hasta 64 pixeles, luego baja y se quita del nivel
	private static class SubeBaja
	extends TimerTask {

		final MonedaLadrillo monedaLadrillo;

		SubeBaja(MonedaLadrillo monedaLadrillo) {
			this.monedaLadrillo = monedaLadrillo;
		}

		public void run() {
			// Example with orgY 100: the coin moves to 92, 81, 67, 50 and 30, so it rises 70 px
			// because the check runs before each move. It then falls to 53, 79 and 108, at which
			// point it is removed after eight ticks.
			if (monedaLadrillo.getPosY() < monedaLadrillo.orgY - 64) {
				monedaLadrillo.sube = false;
			}
			if (monedaLadrillo.sube) {
				monedaLadrillo.setPosY((monedaLadrillo.getPosY() - 8) - monedaLadrillo.acel);
			} else {
				monedaLadrillo.setPosY((monedaLadrillo.getPosY() + 8) + monedaLadrillo.acel);
			}
			if (monedaLadrillo.getPosY() > monedaLadrillo.orgY) {
				monedaLadrillo.timer.cancel();
				monedaLadrillo.getRefNivel().remove(monedaLadrillo.yo);
			}
			monedaLadrillo.acel += 3;
		}
	}

	public void meColisiono(Interactivos e, int tipo) {}
}
