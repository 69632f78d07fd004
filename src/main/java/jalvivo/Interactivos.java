package jalvivo;

	/**
	 *Esta clase extiende a Entidad. Dentro de la clase existen los atributos (Aceleracion y velocidad en X e Y, 
	 * energia) y metodos propios de todo Objeto que se desplaza por el mapa e interactua con otros objetos,
	 * ya sea por colision entre si o porque su energia disminuya o aumente.<br>
	 */
public abstract class Interactivos extends Entidad implements Movimiento 
{
	private float velX;
	private float velY;
	private float acelX;
	private float acelY;
	private int energia;
	private boolean enElAire;

	/**
	 *Determina si el objeto esta en el aire.
	 * 
	 * @param _enElAire
	 */
	
	public void setEnElAire(boolean _enElAire)
	{
		enElAire = _enElAire;
	}
	/**
	 *Informa si el objeto se encuentra en el aire
	 * @return boolean
	 */
	public boolean isEnElAire() {
		return enElAire;
	}
	/**
	 * Metodo para consulta sobre la aceleracion del objeto sobre eje X
	 * @return float acelX
	 */
	public float getAcelX() {
		return acelX;
	}
	/**
	 * Metodo para cambiar la aceleracion del objeto sobre eje X. 
	 * @param _acelX
	 */
	protected void setAcelX(float _acelX) {
		acelX = _acelX;
	}
	/**
	 * Consulta sobre la aceleracion del objeto sobre eje Y
	 * @return float acelY
	 */
	public float getAcelY() {
		
		return acelY;
	}
	/**
	 * Metodo para cambiar la aceleracion del objeto sobre eje Y.
	 * @param _acelY
	 */
	public void setAcelY(float _acelY) {
		acelY = _acelY;
	}
	/**
	 * Consulta sobre la velocidad del objeto sobre eje X
	 * @return float velX.
	 */
	public float getVelX() {
		return velX;
	}
	/**
	 * Determina la velocidad del objeto sobre eje X, limitada a +-15
	 * @param _velX
	 */
	public void setVelX(float _velX) {
		// Speed is clamped to the range -15 to 15, so for example 20 becomes 15 and -30 becomes
		// -15.
		if ( Math.abs(_velX) <= 15.0f )
			velX = _velX;
		else	
			if ( _velX >= 0.0f )
				velX = 15.0f;
			else
				velX = -15.0f;
	}
	/**
	 * Consulta sobre la velocidad del objeto sobre eje Y
	 * @return float velY.
	 */
	public float getVelY() {
		return velY;
	}
	/**
	 * Determina la velocidad del objeto sobre eje Y, limitada a +-15
	 * @param _velY
	 */
	public void setVelY(float _velY) {
		if ( Math.abs(_velY) <= 15.0f )
			velY = _velY;
		else	
			if ( _velY >= 0.0f )
				velY = 15.0f;
			else
				velY = -15.0f;
	}
	/**
	 * Consulta sobre la energia(vida) del objeto 
	 * @return int energia
	 */
	
	public int getEnergia() {
		return energia;
	}
	/**
	 * Setea la energia(vida) del objeto
	 * @param _energia
	 */
	public void setEnergia(int _energia) {
		this.energia = _energia;
	}
	/**
	 * La energia del objeto disminuye segun el poder o ataque del otro objeto con el que colisiona<br>
	 * Devuelve true si la energia resultante es menor o igual a 0.
	 * @param _poder
	 * @return boolean
	 */
	
	public boolean decrementarEnergia(int _poder) {
		// Energy may go negative; the caller decides what death means.
		this.energia -= _poder;
		if ( this.energia <= 0 )
			return true;
		return false;
	}
	public abstract void meMuero();
	/** El metodo es el mismo usado para todos los objetos.<br>
	 *  Suma la aceleracion a la velocidad sobre eje X e Y y luego la velocidad a la posicion.
	 */
	public void mover() {
		// Velocity is updated before position, so this tick already moves with the new speed.
		this.setVelX(this.getVelX()+this.getAcelX());
		this.setVelY(this.getVelY()+this.getAcelY());
		// The float sum is truncated toward zero, so speeds under 1 never move the object.
		this.setPosX( (int) (this.getPosX()+this.getVelX()) );
		this.setPosY( (int) (this.getPosY()+this.getVelY()) );
	}
	
}
