package jalvivo;

/**
 * La clase HongoEnergia contiene lo necesario para la creacion y movimiento del objeto,
 * y controla el efecto que tiene al ser recogido.
 * Cuando el jugador lo toma, gana una unidad de energia.
 */
public class HongoEnergia extends Interactivos implements Movimiento
{
	public HongoEnergia( int _posX,int _posY,int _z, int _ancho, int _alto, float _velx, float _vely, float _acelx, float _acely,
						 boolean _visible, boolean _colisionable,Nivel _refNivel )
	{
		// The level must be set before the position setters, which read its bounds.
		this.setRefNivel(_refNivel);
		this.setPosX(_posX);
		this.setPosY(_posY);
		this.setAlto(_alto);
		this.setAncho(_ancho);
		this.setVelX(_velx);
		this.setVelY(_vely);
		this.setAcelX(_acelx);
		this.setAcelY(_acely);
		this.setZ(_z);
		this.setColisionable(_colisionable);
		this.setVisible(_visible);
	}
	/**
	 * El método toString
	 * @return El nombre de la clase
	 */
	public String toString(){
		return "HongoEnergia";
	}
	 /**
	  * Actualiza la velocidad con la aceleracion y la posicion con la velocidad.
	  */
	public void mover() {
		this.setVelX(this.getVelX()+this.getAcelX());
		this.setVelY(this.getVelY()+this.getAcelY());
		this.setPosX( (int) (this.getPosX()+this.getVelX()) );
		this.setPosY( (int) (this.getPosY()+this.getVelY()) );
	}

	/**
	 * Si colisiono con el Jugador, le suma energia
	 * y se remueve del nivel.
	 * @param e - Interactivos. El objeto con el que colisiono el Hongo
	 * @param tipo - int. El tipo de colision
	 * @return void
	 */
	public void meColisiono(Interactivos e, int tipo) 
	{
		if ( e instanceof Jugador )
		{	
			// Collecting the mushroom adds one energy with no upper limit, even though Const has a
			// MAXPODER.
			e.setEnergia(e.getEnergia()+1);
			this.getRefNivel().remove(this);
		}
	}
	
	/** El Hongo se remueve del nivel.
	 * @return void
	 * 
	 */
	public void meMuero() {
		this.getRefNivel().remove(this);	
	}

}
