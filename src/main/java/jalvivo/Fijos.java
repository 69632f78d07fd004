/*
 * Fixed, non-moving block. When a moving object hits it, the object is pushed back out of the
 * block on the side it struck, and its velocity on that axis is turned back or stopped. Any
 * Proyectil that hits it is destroyed instead.
 */
package jalvivo;

public class Fijos extends Entidad 
{
	public Fijos( int _posX,int _posY,int _Z,int _alto,int _ancho,boolean _visible,boolean _colisionable, Nivel _refNivel )
	{
		super();
		// The level reference is set first because setPosX and setPosY read it to clamp the
		// position to the level bounds.
		this.setRefNivel(_refNivel);
		this.setPosX(_posX);
		this.setPosY(_posY);
		this.setZ(_Z);
		this.setAlto( _alto );
		this.setAncho( _ancho );
		this.setVisible( _visible );
		this.setColisionable( _colisionable );
	}
	
	public String toString(){
		return "Fijo";
	}
	
	public void meColisiono(Interactivos e, int tipo) {
		 if ( e instanceof Proyectil ) {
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
				e.setPosY( this.getPosY()+this.getAlto() );
				if ( e.getVelY() < 0 )
					e.setVelY(e.getVelY()*-1);
				break;
			// The object lands on top. Downward speed is zeroed and enElAire is cleared, which
			// lets the player jump again.
			case Const.ABAJO:
				e.setPosY( this.getPosY()-e.getAlto() );
				if ( e.getVelY() > 0 )
					e.setVelY(0);
				e.setEnElAire(false);
				break;		
			}
	}
}
