package jalvivo;

/**
 * Proyectil que van disparando los enemigos
 */
public abstract class Proyectil extends Computadora {

    /**
     * A projectile is simply removed from the level when it dies.
     */
    public void meMuero() {
        getRefNivel().remove(this);
    }

}
