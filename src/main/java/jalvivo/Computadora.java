package jalvivo;

/**
 * La clase abstracta Computadora indica que las derivadas de esta (los personajes controlados
 * por la computadora, tales como los Enemigos) implementan un tipo especial de movimiento que
 * debe ser calculado por la computadora.
 */
public abstract class Computadora extends Interactivos{
	
	/**
	 * Este metodo calcula el proximo movimiento de la entidad.
	 * @return void
	 */
	public abstract void proximoMovimiento();

	/**
	 * Cada movimiento de la entidad corre primero su proximoMovimiento.
	 */
	public void mover() {
		proximoMovimiento();
		super.mover();
	}

}
