/*
 * Static level entity with only a constructor, so it keeps Entidad's default collision push-back.
 */
package jalvivo;

public class Floricienta extends Entidad
{
	public Floricienta( int _posX,int _posY,int _Z,int _alto,int _ancho,boolean _visible,boolean _colisionable, Nivel _refNivel )
	{
		super();
		this.setRefNivel(_refNivel);
		this.setPosX(_posX);
		this.setPosY(_posY);
		this.setZ(_Z);
		this.setAlto( _alto );
		this.setAncho( _ancho );
		this.setVisible( _visible );
		this.setColisionable( _colisionable );
	}
}
