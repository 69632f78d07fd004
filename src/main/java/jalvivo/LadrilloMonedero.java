package jalvivo;

/**
 * Clase que representa los ladrillos que al ser golpeados revelan sus
 * monedas contenidas
 */
public class LadrilloMonedero extends Fijos {

	private boolean vacio;
	private int monedas;

	/**
	 * constructor de la clase
	 *
	 * @param _posX
	 * @param _posY
	 * @param _Z
	 * @param _alto
	 * @param _ancho
	 * @param _visible
	 * @param _colisionable
	 * @param monedas
	 * @param _refNivel
	 */
	public LadrilloMonedero(int _posX, int _posY, int _Z, int _alto, int _ancho,
			boolean _visible, boolean _colisionable, int monedas,
			Nivel _refNivel) {
		// Width and height are handed to the parent constructor as alto then ancho, the same order
		// the parser uses when it builds this brick.
		super(_posX, _posY, _Z, _alto, _ancho, _visible, _colisionable, _refNivel);
		this.setMonedas(monedas);
		// Set only after the coin count is stored, because a true value here would replace the
		// brick at once.
		this.setVacio(false);
	}

	/**
	 * Metodo que obtiene el nombre de la clase
	 */
	public String toString() {
		return "LadrilloMonedero";
	}

	/**
	 * Metodo para obtener el numero de monedas existentes actualmente.
	 */
	public int getMonedas() {
		return monedas;
	}

	public void setMonedas(int monedas) {
		this.monedas = monedas;
	}

	/**
	 * Metodo para obtener el estado actual
	 */
	public boolean isVacio() {
		return vacio;
	}

	/**
	 * Setting true takes this brick out of the level and puts a plain solid Fijos at the same
	 * place and size in its stead. Setting true twice adds a second replacement.
	 */
	public void setVacio(boolean vacio) {
		this.vacio = vacio;
		if (vacio) {
			this.getRefNivel().remove(this);
			this.getRefNivel().add(
					new Fijos(this.getPosX(), this.getPosY(), this.getZ(),
							this.getAlto(), this.getAncho(), true, true, this
									.getRefNivel()));
		}
	}

	/**
	 * Metodo de colision para los ladrillos
	 */
	public void meColisiono(Interactivos e, int tipo) {
		if (e instanceof Proyectil) {
			e.meMuero();
		} else if (e instanceof Jugador) {
			switch (tipo) {
			case Const.DERECHA:
				e.setPosX(this.getPosX() - e.getAncho());
				if (e.getVelX() > 0) {
					e.setVelX(e.getVelX() * -1);
				}
				break;
			case Const.IZQUIERDA:
				e.setPosX(this.getPosX() + this.getAncho());
				if (e.getVelX() < 0) {
					e.setVelX(e.getVelX() * -1);
				}
				break;
			case Const.ARRIBA:
				e.setPosY(this.getPosY() + this.getAlto());
				if (e.getVelY() < 0) {
					e.setVelY(e.getVelY() * -1);
				}
				// Only a player hitting from below takes coins. Each hit costs one coin, and the
				// coin that pops out is added even on the hit that empties the brick.
				if (!vacio) {
					monedas--;
					// A count read as zero or less empties the brick on the first hit, and that
					// hit still yields one coin.
					if (monedas <= 0) {
						this.setVacio(true);
					}
					// The coin appears one brick height above this brick, with a fixed 64 by 64
					// size.
					this.getRefNivel().add(
							new MonedaLadrillo(this.getPosX(),
									this.getPosY() - this.getAlto(), 0, 64, 64,
									true, true, this.getRefNivel()));
				}
				break;
			case Const.ABAJO:
				// Landing on top sets vertical speed to zero rather than reversing it, and marks
				// the mover as grounded.
				e.setPosY(this.getPosY() - e.getAlto());
				if (e.getVelY() > 0) {
					e.setVelY(0);
				}
				e.setEnElAire(false);
				break;
			}
		} else {
			switch (tipo) {
			case Const.DERECHA:
				e.setPosX(this.getPosX() - e.getAncho());
				if (e.getVelX() > 0) {
					e.setVelX(e.getVelX() * -1);
				}
				break;
			case Const.IZQUIERDA:
				e.setPosX(this.getPosX() + this.getAncho());
				if (e.getVelX() < 0) {
					e.setVelX(e.getVelX() * -1);
				}
				break;
			case Const.ARRIBA:
				e.setPosY(this.getPosY() + this.getAlto());
				if (e.getVelY() < 0) {
					e.setVelY(e.getVelY() * -1);
				}
				break;
			case Const.ABAJO:
				e.setPosY(this.getPosY() - e.getAlto());
				if (e.getVelY() > 0) {
					e.setVelY(0);
				}
				e.setEnElAire(false);
				break;
			}
		}
	}
}
