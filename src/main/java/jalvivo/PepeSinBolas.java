package jalvivo;

/**
 * Enemy that walks in a random direction under gravity 1 and never fires.
 */
public class PepeSinBolas extends Enemigo {

    public PepeSinBolas(int _posX, int _posY, int _Z, int _alto, int _ancho, boolean _visible, boolean _colisionable, Nivel _refNivel, int _poder) {
        setRefNivel(_refNivel);
        setPosX(_posX);
        setPosY(_posY);
        setZ(_Z);
        setAlto(_alto);
        setAncho(_ancho);
        setVisible(_visible);
        setColisionable(_colisionable);
        super.setPoder(_poder);
        setAcelX(0.0f);
        setAcelY(Const.ACELGRAVDESC);
        float tmpVel = -Const.PEPEVINIT;
        if (Math.random() < 0.5) {
            tmpVel = Const.PEPEVINIT;
        }
        setVelX(tmpVel);
        setVelY(0);
        setEnElAire(true);
    }

    public String toString() {
        return "PepeSinBolas";
    }

    @Override
    public void proximoMovimiento() {
    }

    @Override
    public void meMuero() {
        getRefNivel().remove(this);
    }

    @Override
    public void meColisiono(Interactivos e, int tipo) {
        if (e instanceof Jugador) {
            // ABAJO is ignored for the player; so the inner ABAJO branch never runs and the
            // player's horizontal velocity is always reversed.
            if (tipo != Const.ABAJO) {
                if (e.decrementarEnergia(super.getPoder())) {
                    e.meMuero();
                } else {
                    if (tipo == Const.ABAJO) {
                        e.setVelY(e.getVelY() * -1);
                    } else {
                        e.setVelX(e.getVelX() * -1);
                    }
                }
            }
        } else {
            if (e instanceof Enemigo) {
                // Another enemy is pushed out one pixel short of full separation on the side it
                // hit and made to walk away; ABAJO lifts it above this one and bounces it.
                switch (tipo) {
                    case Const.DERECHA:
                        e.setPosX(getPosX() - e.getAncho() + 1);
                        if (e.getVelX() > 0) {
                            e.setVelX(e.getVelX() * -1);
                        }
                        break;
                    case Const.IZQUIERDA:
                        e.setPosX(getPosX() + getAncho() - 1);
                        if (e.getVelX() < 0) {
                            e.setVelX(e.getVelX() * -1);
                        }
                        break;
                    case Const.ABAJO:
                        System.out.println("hubo COL hace saltar a pepe");
                        e.setPosY(getPosY() - e.getAlto());
                        e.setVelY(-2);
                        e.setVelX(e.getVelX() * -1);
                        break;
                }
            }
        }
    }
}
