package jalvivo;

/**
 * Esta clase extiende a Moviles y contiene los eventos especificos de colision
 * y movimiento de una "BarraDeMadera". La Barra de Madera se mueve de manera periodica
 * en el nivel, entre 2 posiciones X e Y maximas y minimas, tanto vertical como horizontalmente.
 * Al colisionar con un Jugador que esta sobre ella, lo lleva consigo una vez por movimiento.
 */

public class BarraDeMadera extends Moviles  {
	private boolean yaMovio;
	private int maxAltura,minAltura,minIzq,maxDer;



	/** Devuelve el nombre del objeto
	 * @return Nombre del objeto
	 */
	public String toString(){
		return "BarraDeMadera";		
	}
	/** El metodo devuelve la posicion Max. en Y de la BarraDeMadera
	 * @return int maxAltura
	 */
	public int getMaxAltura() {
		return maxAltura;
	}
	/** El metodo devuelve la posicion min. en Y de la BarraDeMadera
	 * @return int minAltura
	 */
	public int getMinAltura() {
		return minAltura;
	}
	/** El metodo setea la Max. posicion en Y de la BarraDeMadera
	 * @param _maxAltura
	 * @return void
	 */
	public void setMaxAltura(int _maxAltura) {
		maxAltura = _maxAltura;
	}
	/** El metodo setea la min. posicion en Y de la BarraDeMadera
	 * @param _minAltura
	 * @return void
	 */
	public void setMinAltura(int _minAltura) {
		minAltura = _minAltura;
	}
	/**
	 * Constructor de la clase.
	 * @param posX - int. Posicion en el eje X inicial.
	 * @param posY - int. Posicion en el eje Y inicial.
	 * @param ancho - int. Dimension horizontal de la Entidad.
	 * @param alto - int. Dimension vertical de la Entidad.
	 * @param z - int. Prioridad de pintado. Cuanto mayor es, mas adelante en la perspectiva "ve".
	 * @param velX - float. Velocidad inicial en X.
	 * @param velY - float. Velocidad inicial en Y.
	 * @param acelX - float. Aceleracion inicial en X.
	 * @param acelY - float. Aceleracion inicial en Y.
	 * @param maxAltura - int. Altura maxima (menor Y) que puede alcanzar la BarraDeMadera.
	 * @param minAltura - int. Altura minima (mayor Y) que puede alcanzar la BarraDeMadera.
	 * @param maxAncho - int. Maxima X que puede alcanzar la BarraDeMadera.
	 * @param minAncho - int. Minima X que puede alcanzar la BarraDeMadera.
	 * @param visible - boolean. Determina si se pinta o no.
	 * @param colisionable - boolean. Determina si participa o no de las colisiones.
	 * @param refNivel - Nivel. Referencia al nivel en el que esta contenido.
	 */
	public BarraDeMadera(int posX, int posY, int ancho, int alto, int z, float velX, float velY, float acelX, float acelY,
			int maxAltura, int minAltura, int maxAncho, int minAncho, boolean visible, boolean colisionable, Nivel refNivel)
	{
		
		// The superclass takes alto before ancho, the reverse of this constructor's order.
		super(posX,posY,z,alto,ancho,velX,velY,acelX,acelY,visible,colisionable,refNivel);	
		this.maxAltura=maxAltura;
		this.minAltura=minAltura;
		this.minIzq=minAncho;
		this.maxDer=maxAncho;
	}

	/** El movimiento en Y cambia su direccion invirtiendo la velocidad y aceleracion.
	 * El movimiento en X cambia su direccion invirtiendo la velocidad y aceleracion.
	 * @return void
	 */
	public void mover() {
		setVelY(getVelY()+getAcelY());
		int nuevaPosY=(int) (getPosY()+getVelY());
		// maxAltura is the smaller Y, so the bar bounces when it reaches either limit; with the
		// default 100 and 500 it travels between those Y values.
		if ( ( nuevaPosY <= maxAltura ) || ( nuevaPosY >= minAltura) ) {
			setVelY(-1*getVelY());
			setAcelY(-1*getAcelY());
			// Recomputed with the reversed velocity, so the bar steps back inside instead of
			// crossing the limit.
			nuevaPosY=(int) (getPosY()+getVelY());
		}
		setPosY(nuevaPosY);		
	
		setVelX(getVelX()+getAcelX());
		int nuevaPosX=(int) (getPosX()+getVelX());
		// Same bounce for X: minIzq and maxDer bound the horizontal travel.
		if ( ( nuevaPosX <= minIzq ) || ( nuevaPosX >= maxDer) ) {
			setVelX(-1*getVelX());
			setAcelX(-1*getAcelX());
			nuevaPosX=(int) (getPosX()+getVelX());
		}
		setPosX(nuevaPosX);
		
		
		// Re-arms the one-drag-per-move rule checked under ABAJO in meColisiono.
		yaMovio=false;	
	}

	/**
	 * @param e - Interactivos. El objeto con el que colisionó.
	 * @param tipo - int. El tipo de colision, puede ser DERECHA, IZQUIERDA, ARRIBA o ABAJO.
	 */
	public void meColisiono(Interactivos e, int tipo) {

		if ( e instanceof Proyectil ) {
			e.meMuero();
		} else
		switch(tipo) {
			case Const.DERECHA: 
				e.setPosX( this.getPosX()-e.getAncho() );
				if ( e.getVelX() > 0 )
					e.setVelX(e.getVelX()*-1);
				break;
			case Const.IZQUIERDA:
				e.setPosX( this.getPosX()+this.getAncho() );
				if ( e.getVelX() < 0 )
					e.setVelX(e.getVelX()*-1);
				break;
			case Const.ARRIBA:
				e.setPosY( this.getPosY()+this.getAlto() );
				if ( e.getVelY() < 0 )
					e.setVelY(e.getVelY()*-1);
				break;

			case Const.ABAJO:
				// Only the first object standing on the bar after each mover call is carried;
				// later ABAJO hits in the same tick are ignored.
				if (!yaMovio) {
					e.setPosY( this.getPosY()-e.getAlto() );
					if ( e.getVelY() > 0 )
						e.setVelY(0);
					// si el objeto esta quieto en X, la barra lo arrastra consigo
					if ( e.getVelX()==0 )
 						e.setPosX((int)(e.getPosX()+getVelX()+getAcelX()));
						
					// Set before any further collision this tick so the rider is not moved twice.
					yaMovio=true;
					e.setEnElAire(false);
				}
				break;
		}
	}
}
