package jalvivo;

/**
 * Esta clase extiende Interactivos y es el personaje, Mario.<br>
 * Contiene las propiedades y metodos relacionados con 
 * las colisiones con otros objetos y su propio movimiento.
  */

public class Jugador extends Interactivos {

	public String toString() {
		return "Jugador";
	}

	
	/**
	 * These int overloads sit beside the inherited float setters, and a float argument still picks
	 * the inherited version.
	 */
	public void setAcelX(int _acelX) {
		super.setAcelX(_acelX);	
	}


	public void setAcelY(int _acelY) {
		super.setAcelY(_acelY);
	}


	public void setVelX(int _velX) {
		super.setVelX(_velX);
	}


	public void setVelY(int _velY) {
		super.setVelY(_velY);
	}

		/**
		 * Constructor de la clase.
		 * @param _posX - int. Posicion en el eje X inicial.
		 * @param _posY - int. Posicion en el eje Y inicial.
		 * @param _Z - int. Prioridad de pintado. 
		 * @param _alto - int. Dimension vertical de la Entidad.
		 * @param _ancho - int. Dimension horizontal de la Entidad.
		 * @param _velX - float. Velocidad en X.
		 * @param _velY - float. Velocidad en Y.
		 * @param _acelX - float. Aceleracion en X.
		 * @param _acelY - float. Aceleracion en Y.
		 * @param _visible - boolean. Determina si se pinta o no.
		 * @param _colisionable - boolean. Determina si participa o no de las colisiones.
		 * @param _refNivel - Nivel. Referencia al nivel en el que esta contenido.
		 * @param _energia - int. Energia inicial.
		 */
		public Jugador( int _posX, int _posY, int _Z, int _alto, int _ancho, float _velX, float _velY, float _acelX, float _acelY,
			boolean _visible, boolean _colisionable, Nivel _refNivel, int _energia ) {
		
		super();
		// The level is set first because the position setters depend on it.
		this.setRefNivel(_refNivel);
		this.setPosX(_posX);
		this.setPosY(_posY);
		this.setZ(_Z);
		this.setAlto( _alto );
		this.setAncho( _ancho );
		this.setVelX(_velX);
		this.setVelY(_velY);
		this.setAcelX(_acelX);
		this.setAcelY(_acelY);
		this.setVisible( _visible );
		this.setColisionable( _colisionable );
		this.setEnergia(_energia );
		setEnElAire(true);
	}

	/**
	 * @param e - Interactivos. El objeto con el que colisionó.
	 * @param tipo - int. El tipo de colision, puede ser DERECHA, IZQUIERDA, ARRIBA o ABAJO.
	 */
	public void meColisiono(Interactivos e, int tipo) {
		  // Only a PepeTortugon hit from above loses one energy, and it dies once its energy
		  // reaches zero.
		  if ( (e instanceof PepeTortugon) && (tipo==Const.ARRIBA) )
		 {
			if ( e.decrementarEnergia(1) )
					e.meMuero();
		 }
	}
	

	/**
	 * The player's death only removes it from the level.
	 */
	public void meMuero() {		
		this.getRefNivel().remove(this);
	}
	
}
