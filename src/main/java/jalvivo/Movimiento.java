package jalvivo;

/**
 * indica que una entidad puede moverse
 */
public interface Movimiento {

    /**
     * Called once per update of the level for every entity that implements this interface.
     */
    public abstract void mover();
}
