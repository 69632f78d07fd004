package jalvivo;

/**
 * Entity whose position advances each step by a velocity that in turn advances by an acceleration;
 * velocity and acceleration are floats while position stays an int.
 */
public class Moviles extends Entidad implements Movimiento{
    private float velX;
    private float velY;
    private float acelX;
    private float acelY;
    
    public Moviles(int _posX, int _posY, int _Z, int _alto, int _ancho, float _velX, float _velY, float _acelX, float _acelY, boolean _visible, boolean _colisionable, Nivel _refNivel) {
        setRefNivel(_refNivel);
        setPosX(_posX);
        setPosY(_posY);
        setZ(_Z);
        setAlto(_alto);
        setAncho(_ancho);
        setVelX(_velX);
        setVelY(_velY);
        setAcelX(_acelX);
        setAcelY(_acelY);
        setVisible(_visible);
        setColisionable(_colisionable);
    }
    public String toString() {
        return "Movil";
    }
    /**
     * @return the acelX
     */
    public float getAcelX() {
        return acelX;
    }

    /**
     * @param _acelX the acelX to set
     */
    public void setAcelX(float _acelX) {
        this.acelX = _acelX;
    }

    /**
     * @return the acelY
     */
    public float getAcelY() {
        return acelY;
    }

    /**
     * @param _acelY the acelY to set
     */
    public void setAcelY(float _acelY) {
        this.acelY = _acelY;
    }

    /**
     * @return the velX
     */
    public float getVelX() {
        return velX;
    }

    /**
     * @param _velX the velX to set
     */
    public void setVelX(float _velX) {
        this.velX = _velX;
    }

    /**
     * @return the velY
     */
    public float getVelY() {
        return velY;
    }

    /**
     * @param _velY the velY to set
     */
    public void setVelY(float _velY) {
        this.velY = _velY;
    }

    /**
     * Velocity is updated before position, so a new acceleration already affects this step's
     * displacement; example: pos 10, vel 1.0, acel 1.0 gives vel 2.0 and pos 12.
     */
    public void mover() {

        setVelX(getVelX() + getAcelX());
        setVelY(getVelY() + getAcelY());
        // The cast truncates toward zero, so a velocity below 1 in magnitude never moves the
        // entity, e.g. pos 10 plus vel 0.9 stays 10.
        setPosX((int)(getPosX() + getVelX()));
        setPosY((int)(getPosY() + getVelY()));
    }
}
