/*
 * Defines a walking enemy that falls under gravity, starts left or right at random and throws
 * fireballs into the level in the direction it walks. Throws come from a Timer whose task
 * schedules a fresh one after each throw, plus a 1 percent chance on each proximoMovimiento call.
 * Contact with the player drains energy and turns the player back, while other enemies are pushed
 * aside. meMuero and the timer task lock this object, so a death stops the chain of timers.
 */
package jalvivo;

import java.util.Timer;
import java.util.TimerTask;

public class PepeTortugon extends Enemigo {

    /**
     * Replaced by each throw; meMuero cancels whichever timer is current.
     */
    Timer timer;
    /**
     * Set by meMuero and read under the same lock by the timer task before it reschedules.
     */
    private boolean muerto;
    public PepeTortugon(int _posX, int _posY, int _Z, int _alto, int _ancho, boolean _visible, boolean _colisionable, Nivel _refNivel, int _poder) {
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
        if(Math.random() < 0.5) tmpVel = Const.PEPEVINIT;
        setVelX(tmpVel);
        setVelY(0);
        setEnElAire(true);
        timer = new Timer();
        // The first throw comes after 1500 to just under 3500 milliseconds, since Math.random
        // stays below 1.
        timer.schedule(new NuevaBola(this), (long)(2000*Math.random()+1500));
    }

    /**
     * Static, so it holds only the enemy it was given; each instance runs once.
     */
    static class NuevaBola extends TimerTask {
        final PepeTortugon tortugon;
        NuevaBola(PepeTortugon tortugon){
            this.tortugon=tortugon;
        }
        public void run() {
            // Moving left, the 32-pixel ball starts half the enemy's width to its left; otherwise
            // it starts just past the right edge. Its speed is the enemy's plus 2 in that
            // direction, e.g. velX -1 gives -3.
            if (tortugon.getVelX()<0){
                tortugon.getRefNivel().add(new BolaDeFuego(tortugon.getPosX()-tortugon.getAncho()/2,tortugon.getPosY(),tortugon.getZ(),32,32,tortugon.getRefNivel(),1,tortugon.getVelX()-2));
            } else {
                tortugon.getRefNivel().add(new BolaDeFuego(tortugon.getPosX()+tortugon.getAncho(),tortugon.getPosY(),tortugon.getZ(),32,32,tortugon.getRefNivel(),1,tortugon.getVelX()+2));
            }
            // Each throw cancels the current timer and starts a new one with a new random delay,
            // so throws keep happening until meMuero cancels the timer; once it has, even while
            // this throw was under way, no new timer starts.
            synchronized (tortugon) {
                if (tortugon.muerto) return;
                tortugon.timer.cancel();
                tortugon.timer=new Timer();
                tortugon.timer.schedule(new NuevaBola(tortugon), (long)(2000*Math.random()+1500));
            }
        }
    }
    public String toString() {
        return "PepeTortugon";
    }

    @Override
    public void proximoMovimiento() {
        //arroja bolas de fuego
        if(Math.random() < 0.01 ) {
            if(getVelX()<0) {
                getRefNivel().add(new BolaDeFuego(getPosX()-getAncho()/2,getPosY(),getZ(),32,32,getRefNivel(),1,getVelX()-2));
            } else {
                getRefNivel().add(new BolaDeFuego(getPosX()+getAncho(),getPosY(),getZ(),32,32,getRefNivel(),1,getVelX()+2));
            }
        }
    }

    @Override
    public void mover() {
        super.mover();
    }

    @Override
    public synchronized void meMuero() {
        muerto = true;
        timer.cancel();
        getRefNivel().remove(this);
    }

    @Override
    public void meColisiono(Interactivos e, int tipo) {
        if(e instanceof Jugador) {
            // A hit from below does nothing. Otherwise the player loses this enemy's poder and
            // dies when decrementarEnergia returns true. The inner ABAJO test can never hold here,
            // so a surviving player's x velocity is reversed.
            if(tipo!=Const.ABAJO) {
                if (e.decrementarEnergia(super.getPoder())) {
                    e.meMuero();
                } else {
                    if(tipo == Const.ABAJO) {
                        e.setVelY(e.getVelY()*-1);
                    } else {
                        e.setVelX(e.getVelX()*-1);
                    }
                }
            }
        } else {
            if (e instanceof Enemigo){
                switch(tipo){
                    case Const.DERECHA:
                        // Puts the other enemy against this one's left side, overlapping by one
                        // pixel, and turns it back if it moves right.
                        e.setPosX(getPosX()-e.getAncho()+1);
                        if(e.getVelX()>0) {
                            e.setVelX(e.getVelX()*-1);
                        }
                        break;
                    case Const.IZQUIERDA:
                        e.setPosX(getPosX()+getAncho()-1);
                        if(e.getVelX()<0) {
                            e.setVelX(e.getVelX()*-1);
                        }
                        break;
                    case Const.ABAJO:
                        System.out.println("hubo COL hace saltar a pepe");
                        // Sets the other enemy on top of this one with an upward speed of 2 and a
                        // reversed direction.
                        e.setPosY(getPosY()-e.getAlto());
                        e.setVelY(-2);
                        e.setVelX(e.getVelX()*-1);
                        break;
                }
            }
        }
    }

}
