package jalvivo;

import java.io.Serializable;
import java.util.Observable;

	/**
	 *Esta clase es la mas basica de todas, de la que se derivan todos los demas objetos del juego.<br>
	 * Extiende a Observable para notificar cualquier cambio en sus atributos.
	 */
public abstract class Entidad extends Observable implements Serializable
{
	private int posX;

	private int posY;

	private int z;

	private int ancho;

	private int alto;

	private boolean visible;

	private boolean colisionable;

	private Nivel refNivel;

	public String toString() {
		return "Entidad";
	}

	/** El metodo devuelve la referencia al nivel
	 * @return refNivel (Tipo Nivel{@link Nivel})
	 */
	public Nivel getRefNivel() {
		return refNivel;
	}
	/** El metodo setea la referencia del Nivel
	 * @param _refNivel
	 * @return void
	 */
	public void setRefNivel(Nivel _refNivel) {
		// Observers are notified only when the value actually changes.
		if (refNivel != _refNivel) {
			this.refNivel = _refNivel;
			// Observable only notifies after setChanged, so each setter calls it first.
			this.setChanged();
			this.notifyObservers();
		}
	}
	/**
	 * El metodo devuelve el alto de la  Entidad 
	 * @return alto (int)
	 */
	public int getAlto() {
		return alto;
	}
	/**
	 * El metodo setea el alto de la Entidad
	 * @param _alto
	 * @return void
	 */
	public void setAlto(int _alto) {
		if (alto != _alto) {
			this.alto = _alto;
			setChanged();
			notifyObservers();
		}
	}
	/**
	 * El metodo devuelve el ancho de la Entidad
	 * @return ancho (int)
	 */
	public int getAncho() {
		return ancho;
	}
	/**
	 * El metodo setea el ancho de la Entidad
	 * @param _ancho
	 * @return void
	 */
	public void setAncho(int _ancho) {
		if (ancho != _ancho) {
			this.ancho = _ancho;
			setChanged();
			notifyObservers();
		}
	}
	/**
	 * El metodo informa si la entidad puede participar de las colisiones
	 * @return colisionable (boolean)
	 */
	public boolean isColisionable() {
		return colisionable;
	}
	/**
	 * El metodo setea si el objeto se podra considerar para en las colisiones
	 * @param _colisionable (boolean)
	 * @return void
	 */
	public void setColisionable(boolean _colisionable) {
		this.colisionable = _colisionable;
	}
	/**
	 * El metodo informa si la Entidad se debe pintar o no
	 * @return visible (boolean)
	 */
	public boolean isVisible() {
		return visible;
	}
	/**
	 * El metodo setea si se tiene que pintar o no la Entidad
	 * @param _visible (boolean)
	 * @return void
	 */
	public void setVisible(boolean _visible) {
		if (visible != _visible) {
			this.visible = _visible;
			setChanged();
			notifyObservers();
		}
	}
	/**
	 * El metodo devuelve la posicion en X de la Entidad
	 * @return posX (int)
	 */
	public int getPosX() {
		return posX;
	}
	/**
	 * El metodo setea la posicion en X de la Entidad, limitada a los bordes del nivel
	 * @param _posX
	 * @return void
	 */
	public void setPosX(int _posX) {
		// refNivel must be set before the first call, since the right edge is read from it;
		// constructors here set it first.
		if (posX != _posX) {
			//La entidad no puede ir para atras más allá del 0
			if (_posX < 0)
				this.posX = 0;
			else if (_posX > refNivel.getMaxMatrizX()*Const.TAMX-this.ancho  )
				this.posX= refNivel.getMaxMatrizX()*Const.TAMX-this.ancho;
			else
				this.posX = _posX;
			setChanged();
			notifyObservers();
		}
	}
	/**
	 * El metodo devuelve la posicion en Y de la Entidad
	 * @return posY (int)
	 */
	public int getPosY() {
		return posY;
	}
	/**
	 * El metodo setea la posicion en Y de la Entidad.
	 * Si cae por debajo del nivel, la Entidad muere o se remueve.
	 * @param _posY
	 * @return void
	 */
	public void setPosY(int _posY) {
		if (posY != _posY) {
			// Y is clamped at the top, but going past the bottom is never stored.
			if (_posY < 0)
				this.posY=0;
			else if (_posY > refNivel.getMaxMatrizY()*Const.TAMY-this.alto/2-1){
				
				if ( this instanceof Interactivos )
					((Interactivos) this).meMuero();
				else
					this.refNivel.remove(this);
			}
			else
				this.posY = _posY;	
			this.setChanged();
			this.notifyObservers();
		}
	}
	/**
	 * El metodo devuelve la prioridad de pintado de la Entidad
	 * @return z (int)
	 * 
	 */
	public int getZ() {
		return z;
	}
	/**
	 * El metodo setea la prioridad de pintado de la Entidad
	 * @param _z
	 * @return void
	 */
	public void setZ(int _z) {
		if (z != _z) {
			this.z = _z;
			setChanged();
			notifyObservers();
		}
	}
	/**El metodo recibe una referencia a un objeto con el cual colisiono con la Entidad.
	 * @param e
	 * @param tipo
	 * @return void
	 */
	public void meColisiono(Interactivos e, int tipo) {
		//un proyectil muere al chocar; cualquier otro objeto se reubica segun el tipo de colision
		if ( e instanceof Proyectil ) {
			// Projectiles are destroyed by any solid entity instead of being pushed back.
			e.meMuero();
		} else
			switch( tipo ) {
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
					// Places the mover just below this entity.
					e.setPosY( this.getPosY()+this.getAlto() );
					if ( e.getVelY() < 0 )
						e.setVelY(e.getVelY()*-1);
					break;
				case Const.ABAJO:
					// Landing: the mover is set on top, its downward speed is cut to zero and it
					// counts as grounded.
					e.setPosY( this.getPosY()-e.getAlto() );
					if ( e.getVelY() > 0 )
						e.setVelY(0);
					e.setEnElAire(false);
					break;		
				}
	}
}
