package jalvivo;

/**
 *Esta clase extiende a Proyectil y esta especializada en una bola de fuego.<br>
 *Al tocar al Jugador le resta energia segun su poder.
 */
public class BolaDeFuego extends Proyectil {
	private int poder;

	/** El metodo devuelve el poder o daño que ocasiona el proyectil
	 * @return int poder
	 */
	public int getPoder() {
		return poder;
	}
	/** El metodo setea el poder o daño que ocasiona el proyectil
	 * @param _poder
	 * @return void
	 */
	public void setPoder(int _poder) {
		this.poder = _poder;
	}
	/**
	 * Constructor de la clase.
	 * @param _posX - int. Posicion en el eje X inicial.
	 * @param _posY - int. Posicion en el eje Y inicial.
	 * @param _z - int. Prioridad de pintado. Cuanto mayor es, mas adelante en la perspectiva "ve".
	 * @param _ancho - int. Dimension horizontal de la Entidad.
	 * @param _alto - int. Dimension vertical de la Entidad.
	 * @param _refNivel - Nivel. Referencia al nivel en el que esta contenido.
	 * @param _poder - int. El daño que produce el proyectil.
	 * @param _velX - float. La velocidad horizontal con la que se desplaza el proyectil.
	 */	
	public BolaDeFuego(int _posX, int _posY, int _z, int _ancho, int _alto,
			Nivel _refNivel, int _poder, float _velX) {
		super();
		setRefNivel (_refNivel);
		setPosX(_posX);
		setPosY(_posY);
		setZ(_z);
		setAncho(_ancho);
		setAlto(_alto);
		setPoder(_poder);
		setVisible(true);
		setColisionable(true);
		setVelX(_velX);
		setVelY(0);
		setAcelX(0);
		setAcelY(0);
	}
	/** Devuelve el nombre del objeto
	 * @return Nombre de la clase
	 */
	public String toString() {
		return "BolaDeFuego";
	}
	/**
	 * La bola de fuego no calcula un movimiento propio; avanza con su velocidad horizontal.
	 */
	public void proximoMovimiento() {}
	/**
	 * Si la BolaDeFuego colisiono con el Jugador, le resta energia
	 * y se remueve del nivel.
	 * @param e - Interactivos. El objeto con el que colisiono la BolaDeFuego
	 * @param tipo - int. El tipo de colision
	 * @return void
	 */
	public void meColisiono(Interactivos e, int tipo) {
 		// Only the Jugador is damaged; any other object passes through without effect.
 		if ( e instanceof Jugador ){
			// decrementarEnergia returns true when energy reaches zero or below, e.g. 2 energy hit
			// by poder 3 leaves -1 and the player dies.
			if (e.decrementarEnergia(this.getPoder()))
				e.meMuero();
			// The fireball is consumed on hitting the player, whether or not the player died.
			this.getRefNivel().remove(this);
		}
	}
	/**
	 * La BolaDeFuego se remueve del nivel.
	 * @return void
	 */

	public void meMuero() {
		this.getRefNivel().remove(this);
		
	}

}
