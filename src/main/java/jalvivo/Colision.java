package jalvivo;

/**
 *  Clase estática. Provee de metodos utiles para calcular colisiones. 
 */
public class Colision {
	
	/**
	 * Este metodo provee la forma de calcular el tipo de colisión entre un objeto y otro, y 
	 * devuelve las variables definidas en Const.
	 * @param objeto - Entidad. Un objeto cualquiera.
	 * @param objeto2 - Entidad. Otro objeto cualquiera.
	 * @return int - Una de las constantes de colision de Const.
	 */
	public static int tipoColision(Entidad objeto,Entidad objeto2) 
	{
			// AABB Detection: (Axis-Aligned Bounding Box)
			// usa lo que se conoce como "recuadros de colisión"
			if ( objeto.getPosX() + objeto.getAncho() >= objeto2.getPosX()
					&& objeto2.getPosX() + objeto2.getAncho() >= objeto.getPosX() )
			{
				// Edges touching count as overlap because of >=, so boxes that only share a border
				// still collide.
				if ( objeto.getPosY() + objeto.getAlto() >= objeto2.getPosY()
						&& objeto2.getPosY() + objeto2.getAlto() >= objeto.getPosY() )
				{
					// When the bottom edges line up more closely than the right edges, the hit is
					// treated as horizontal; otherwise as vertical.
					if ( Math.abs(objeto.getPosY() + objeto.getAlto() - (objeto2.getPosY() + objeto2.getAlto())) <
					Math.abs(objeto.getPosX() + objeto.getAncho() - (objeto2.getPosX() + objeto2.getAncho())) )
			{
						// Ties go to IZQUIERDA and ARRIBA because of <=.
						if ( objeto.getPosX() <= objeto2.getPosX() )
							return Const.IZQUIERDA;
						else
							return Const.DERECHA;
					}
					else
					{
						if ( objeto.getPosY() <= objeto2.getPosY() )
							return Const.ARRIBA;
						else
							return Const.ABAJO;
					}
				}
			}
			// Returned when the boxes do not overlap on both axes.
			return Const.SINCOLISION;
	}
	/**
	 * Este metodo devuelve un string de la colision
	 * @param tipoCol - int. El tipo de colision.
	 * @return String - El valor del tipo de colisión en modo String.
	 */
	public static String tipoToString(int tipoCol) {
		switch (tipoCol) {
			case Const.ARRIBA: return "ARRIBA";
			case Const.ABAJO: return "ABAJO";
			case Const.DERECHA: return "DERECHA";
			case Const.IZQUIERDA: return "IZQUIERDA";
			case Const.SINCOLISION: return "SINCOLISION";
			default: return "DESCONOCIDO";
		}
	}	
}
