package jalvivo;

/**
 * Esta clase extiende a Fijos y contiene todo referido a las propiedades del bloque energetico,<br>
 * cuando otros personajes colisionan con el. Si el Jugador lo golpea desde abajo, suelta un<br>
 * HongoEnergia y queda vacio, reemplazado por un bloque Fijo.
 */

public class LadrilloEnergetico extends Fijos 
	{


	private boolean vacio;

	/**
	 * Constructor de la clase.
	 * @param _posX - int. Posicion en el eje X inicial.
	 * @param _posY - int. Posicion en el eje Y inicial.
	 * @param _Z - int. Prioridad de pintado. Cuanto mayor es, mas adelante en la perspectiva "ve".
	 * @param _ancho - int. Dimension horizontal de la Entidad.
	 * @param _alto - int. Dimension vertical de la Entidad.
	 * @param _visible - boolean. Determina si se pinta o no.
	 * @param _colisionable - boolean. Determina si participa o no de las colisiones.
	 * @param _refNivel - Nivel. Referencia al nivel en el que esta contenido.
	 */
	public LadrilloEnergetico(int _posX, int _posY, int _Z, int _ancho,
			int _alto, boolean _visible, boolean _colisionable,Nivel _refNivel)
	{
		// The superclass takes alto before ancho, so the arguments are swapped back here.
		super(_posX, _posY, _Z, _alto, _ancho, _visible, _colisionable, _refNivel );
		
		this.setVacio(false);
	}

	public String toString() {
		return "LadrilloEnergetico";
	}

	
	

	public boolean isVacio()
	{
		return vacio;
	}


	/**
	 * Emptying the block removes it and adds a plain Fijos of the same size and position in its
	 * place.
	 */
	public void setVacio(boolean vacio)
	{
	
		this.vacio = vacio;
		if ( vacio )
		{
			// Requires refNivel, so it must be set before setVacio(true) is called.
			this.getRefNivel().remove(this);
			this.getRefNivel().add(new Fijos( this.getPosX(),this.getPosY(),this.getZ(),
									this.getAlto(),this.getAncho(),true,true, this.getRefNivel() ));
		}
	}

	/** Si un jugador lo golpea desde abajo, suelta un HongoEnergia y queda vacio
	 * @param e - Interactivos. El objeto con el que colisiono el LadrilloEnergetico
	 * @param tipo - int. El tipo de colision
	 * @return void
	 */
	public void meColisiono(Interactivos e, int tipo) {
		 if ( e instanceof Proyectil )
			e.meMuero();
		else

		 	if ( e instanceof Jugador ) 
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
					// Checked before setVacio(true), so only the first hit from below drops a
					// mushroom.
					if (!this.isVacio() )
					{
						// The mushroom appears one block height above the block, with a fixed 64
						// by 64 size, moves right and falls under gravity.
						this.getRefNivel().add(new HongoEnergia(getPosX(),getPosY()-getAlto(),this.getZ(),64,64,Const.HONGOVIDAVELX,0,0,Const.ACELGRAVDESC,true,true,this.getRefNivel()));
						setVacio(true);
					}
					break;
				case Const.ABAJO:
					e.setPosY( this.getPosY()-e.getAlto() );
					if ( e.getVelY() > 0 )
						e.setVelY(0);
					e.setEnElAire(false);
					break;		
			}

			else
			{
				// Other objects get the ordinary solid-block response and never release the
				// mushroom.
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
					e.setPosY( this.getPosY()-e.getAlto() );
					if ( e.getVelY() > 0 )
						e.setVelY(0);
					e.setEnElAire(false);
					break;		
				}	
			}
	}
	
	

}
