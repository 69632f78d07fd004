package jalvivo;

/**
 * Clase que representa la imagen de una moneda
 */
public class Moneda extends Entidad {

	/**
	 * Constructor de la clase
	 * 
	 * PARAMETROS: - _posX: Posicion X en el mapa
	 * - _posY: Posicion Y en el mapa
	 * - _z: Prioridad
	 * - _ancho: ancho del sprite
	 * - _alto: alto del sprite
	 * - _visible: Si se muestra o no
	 * - _colisionable: Capacidad de colisionar
	 * - _refNivel: Nivel de pertenencia del objeto
	 */
	public Moneda(int _posX, int _posY, int _z, int _ancho, int _alto,
			boolean _visible, boolean _colisionable, Nivel _refNivel) {
		this.setRefNivel(_refNivel);
		this.setPosX(_posX);
		this.setPosY(_posY);
		this.setZ(_z);
		this.setAlto(_alto);
		this.setAncho(_ancho);
		this.setVisible(_visible);
		this.setColisionable(_colisionable);
	}

	/**
	 * Metodo que obtiene el nombre de la clase
	 */
	public String toString() {
		return "Moneda";
	}

	/**
	 * Metodo de colision para las monedas en el nivel
	 */
	public void meColisiono(Interactivos e, int tipo) {
		// Only a player collects the coin. It is counted once and removed at once, so it cannot be
		// collected twice.
		if (e instanceof Jugador) {
			this.getRefNivel().incMonedas(1);
			this.getRefNivel().remove(this);
		}
	}

}
