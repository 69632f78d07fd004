/*
 * Draws one frame of a side-scrolling level. A camera offset is chosen from the player's position,
 * then the background and a coin and energy counter are painted. Then each entity in the visible
 * columns of the level's cell grid is drawn with an image chosen by its runtime type. Entities are
 * shifted left by the camera offset only; vertical positions are used as they are. Images are
 * requested from the default Toolkit when the panel is built, and passing the panel as observer to
 * drawImage lets images that are still loading be repainted as they arrive.
 */
package jalvivo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JPanel;

public class PanelJuego_scroll extends JPanel{

    Nivel nivelActual;
    Jugador mario;
    Image jugadorDerecha = Toolkit.getDefaultToolkit().getImage("imagenes/algo2.png");
    Image jugadorDerecha1 = Toolkit.getDefaultToolkit().getImage("imagenes/algod1.png");
    Image jugadorDerecha2 = Toolkit.getDefaultToolkit().getImage("imagenes/algod2.png");
    Image jugadorIzquierda = Toolkit.getDefaultToolkit().getImage("imagenes/algo.png");
    Image pepeDerecha = Toolkit.getDefaultToolkit().getImage("imagenes/pepe.png");
    Image pepeIzquierda = Toolkit.getDefaultToolkit().getImage("imagenes/pepe2.png");
    Image piso = Toolkit.getDefaultToolkit().getImage("imagenes/Piso.png");
    Image caja = Toolkit.getDefaultToolkit().getImage("imagenes/Caja.png");
    Image pisoPregunta = Toolkit.getDefaultToolkit().getImage("imagenes/PisoEspecial.png");
    Image fondo = Toolkit.getDefaultToolkit().getImage("imagenes/fondo1920.png");
    Image hongo = Toolkit.getDefaultToolkit().getImage("imagenes/honguito.png");
    Image bola = Toolkit.getDefaultToolkit().getImage("imagenes/Bola.png");
    Image moneda = Toolkit.getDefaultToolkit().getImage("imagenes/Moneda.png");
    Image ladrillo = Toolkit.getDefaultToolkit().getImage("imagenes/Ladrillo.png");
    Image[] num = new Image[] {
        Toolkit.getDefaultToolkit().getImage("imagenes/0.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/1.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/2.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/3.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/4.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/5.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/6.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/7.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/8.png"),
        Toolkit.getDefaultToolkit().getImage("imagenes/9.png")};


    /**
     * Left edge of the visible window in level pixels, recomputed on every paint.
     */
    int x; //coordenada de la ventana
    /**
     * Half the visible width in pixels; while the camera can scroll, it keeps the player this far
     * from the window's left edge.
     */
    int ven;
    /**
     * The player's x at the last right-facing draw, used to choose between two right-facing
     * images.
     */
    int olddx = 0;

    public PanelJuego_scroll(Nivel n, Jugador j, int midventana) {

        ven = midventana;
        nivelActual = n;
        mario = j;
    }

    @Override
    public void paintComponent(Graphics g) {

        // graficar el fondo
        if (mario.getPosX() - ven  < 0) {
            // Near the start the camera stays at 0 instead of showing space left of the level.
            x = 0;
        } else if (mario.getPosX() + ven > nivelActual.getTotalX()) {
            // Near the end the window is pinned to the level's last 2*ven pixels; e.g. ven 400,
            // total width 3200 and player at 3000 give x = 2400, so the window shows 2400 to 3200.
            x = nivelActual.getTotalX() - ven - ven;
        } else {
            x = mario.getPosX() - ven;
        }
        // The background is stretched over the whole level and slid left by x, so it scrolls
        // together with the entities.
        g.drawImage(fondo, 0 - x, 0, nivelActual.getTotalX(), nivelActual.getTotalY(), this);

        //La barra de estado
        g.drawImage(moneda, 100, 8, 32, 32, this);
        int u = nivelActual.getMonedas();
        // Only ten digit images exist, so counts above 9 are shown as 9.
        if(u > 9) u = 9;
        g.drawImage(num[u], 140, 8, 32, 32, this);
        g.drawImage(hongo, 200, 8, 32, 32, this);
        u = mario.getEnergia();
        if(u > 9) u = 9;
        g.drawImage(num[u], 240, 8, 32, 32, this);

        //graficar los objetos graficables
        ArrayList[][] mat = nivelActual.getMatriz();
        //ventile = ancho de la ventana visible /size del tile
        int ventile = (ven + ven) / Const.TAMX;
        // First visible column; ventile columns cover the window, and the loop below draws one
        // more to fill the partly shown column at the right.
        int tile = x / Const.TAMX;
        //evita que se pida una parte de la matriz que no existe cuando se
        // llega al final del scroll.
        if ((ventile + tile) >= mat.length) {
            // Clamps the last drawn column to mat.length - 1; e.g. with 45 columns, tile 37 and
            // ventile 12, ventile becomes 7 and columns 37 to 44 are drawn.
            ventile = mat.length - tile - 1;
        }
        //recorre las columnas visibles en el panel
        for (int i = tile; i <= ventile + tile; i++) {
            //recorre la columna actual hacia abajo
            for (int j = 0; j < mat[i].length; j++) {
                //en la posicion i-j elije los objetos
                for (int w = 0; w < mat[i][j].size(); w++) {
                    Entidad temp = (Entidad) mat[i][j].get(w);
                    // The chain stops at the first matching type, so a type tested earlier wins
                    // over a later, wider test such as Fijos.
                    if (temp instanceof Jugador) {
                        if (((Interactivos)temp).getVelX() < 0) {
                            g.drawImage(jugadorIzquierda, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                        } else {
                            // Picks the first right-facing image when the player's x grew since
                            // the last right-facing draw, and the second when it did not, such as
                            // when standing still.
                            if(temp.getPosX() > olddx)
                                g.drawImage(jugadorDerecha1, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                            else
                                g.drawImage(jugadorDerecha2, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                            olddx = temp.getPosX();
                        }
                    } else if (temp instanceof PepeTortugon) {
                        // Velocity at or below zero uses pepe.png; velocity above zero uses
                        // pepe2.png.
                        if (((Interactivos)temp).getVelX() <= 0) {
                            g.drawImage(pepeDerecha, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                        } else {
                            g.drawImage(pepeIzquierda, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                        }
                    } else if (temp instanceof BarraDeMadera ) {
                        g.drawImage(caja, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                    } else if (temp instanceof Moneda || temp instanceof MonedaLadrillo) {
                        g.drawImage(moneda, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                    } else if (temp instanceof HongoEnergia) {
                        g.drawImage(hongo, temp.getPosX()- x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                    } else if (temp instanceof BolaDeFuego) {
                        g.drawImage(bola, temp.getPosX()- x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                    } else if (temp instanceof LadrilloEnergetico || temp instanceof LadrilloMonedero) {
                        g.drawImage(pisoPregunta, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                    } else if (temp instanceof Fijos) {
                        g.drawImage(ladrillo, temp.getPosX() - x, temp.getPosY(), temp.getAncho(), temp.getAlto(), this);
                    } else {
                        // Any other type is shown as a blue outline of its bounds.
                        g.setColor(Color.blue);
                        g.drawRect(temp.getPosX()- x, temp.getPosY(), temp.getAncho(), temp.getAlto());
                    }
                }
            }
        }
    }
}
