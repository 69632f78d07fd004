package jalvivo;

/**
 * Esta clase extiende a Computadora y es una clase abstracta que contiene
 * el poder o daño especifico de los Enemigos.
 */
public abstract class Enemigo extends Computadora {
	/**
	 * Public, so the power can also be changed without going through setPoder.
	 */
	public int poder;

	/** El metodo devuelve el poder o daño del enemigo
	 * @return int poder
	 */
	public int getPoder() {
		return poder;
	}
	/** El metodo setea el poder o daño del enemigo
	 * @param _poder
	 * @return void
	 */
	public void setPoder(int _poder) {
		this.poder = _poder;
	}
}
