package jalvivo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Level grid of 64-pixel cells, each cell holding the entities whose centre falls in it.
 */
public class Nivel implements Serializable {

    private ArrayList[][] matNivel;
    private int maxX;
    private int maxY;
    private int inicioX;
    private int finX;
    private int tile;
    private int monedas;
    private int totalX;
    private int totalY;

    public Nivel(int _maxX, int _maxY, int _tile) {
        // Integer division drops any remainder, so a width of 1000 gives 15 columns and a total
        // width of 960.
        maxX = _maxX / Const.TAMX; //tamaño de la matriz
        maxY = _maxY / Const.TAMY;
        totalX = maxX * Const.TAMX;
        totalY = maxY * Const.TAMY;
        inicioX = 0;
        // Only columns from inicioX up to finX are updated; both are set here to cover the whole
        // grid.
        finX = maxX;
        matNivel = new ArrayList[maxX][maxY];
        for (int i = 0; i < matNivel.length; i++) {
            for (int j = 0; j < matNivel[i].length; j++) {
                matNivel[i][j] = new ArrayList();
            }
        }
        monedas = 0;
        tile = _tile;
    }

    public int getTotalX() {
        return totalX;
    }

    public int getTotalY() {
        return totalY;
    }

    public int getMaxMatrizX() {
        return maxX;
    }

    public int getMaxMatrizY() {
        return maxY;
    }

    public int getMonedas() {
        return monedas;
    }

    public void setMonedas(int _monedas) {
        monedas = _monedas;
    }

    public void incMonedas() {
        monedas++;
    }

    /*
     * agrego la entidad, teniendo en cuenta a que coord. corresponde
     */
    public synchronized boolean add(Entidad e) {
        // Adding half a cell picks the cell nearest the entity's corner, so posX 95 goes to
        // column 1 and posX 96 goes to column 2.
        int x = (e.getPosX() + Const.TAMX/2) / Const.TAMX; //ancho/2
        int y = (e.getPosY() + Const.TAMY/2) / Const.TAMY; //alto/2
        // Entities outside the grid, including those with negative cells, are not stored and false
        // is returned.
        if (x < maxX && y < maxY && x >= 0 && y >= 0) {
            matNivel[x][y].add(e);
            return true;
        }
        return false;
    }

    /*
     * debe recorrer la matriz, porque la entidad que pedimos borrar
     * puede estar en distinto "casillero" de la matriz de su
     * posicion actual
     */
    public synchronized boolean remove(Entidad e) {
        boolean borrado = false;
        for (int i = 0; i < maxX; i++) {
            for (int j = 0; j < maxY; j++) {
                if (matNivel[i][j].remove(e)) {
                    borrado = true;
                }
            }
        }
        return borrado;
    }

    /*
     * hago un remove y un add;
     * el remove busca el objeto en toda la matriz
     */
    public boolean update(Entidad e) {
        // Short-circuit: if the entity was not found it is not added; if the new cell is out of
        // range it stays removed and false is returned.
        return remove(e) && add(e);
    }

    /*
     * devuelvo la matriz
     */
    public ArrayList[][] getMatriz() {
        return matNivel;
    }

    /**
     * Three separate passes: every entity moves first, then collisions are checked against the new
     * positions, then entities are reassigned to cells. It holds the level, like add and remove,
     * so the timer threads of MonedaLadrillo and PepeTortugon wait for the pass to end.
     */
    public synchronized void actualizarNivel() {

        for (int i = inicioX; i < finX; i++) {
            for (int j = 0; j < maxY; j++) {
                // Size is re-read on each pass because mover and meColisiono can add or remove
                // entities from these lists during the loop.
                for (int w = 0; w < matNivel[i][j].size(); w++) {
                    if (matNivel[i][j].get(w) instanceof Movimiento) {
                        //ACTUALIZA POSICION BASANDOSE EN LAS FUERZAS (ACEs)
                        ((Movimiento) matNivel[i][j].get(w)).mover();
                    }
                }
            }
        }
        for (int i = inicioX; i < finX; i++) {
            for (int j = 0; j < maxY; j++) {
                for (int w = 0; w < matNivel[i][j].size(); w++) {
                    if (matNivel[i][j].get(w) instanceof Interactivos) {
                        chequearColision((Interactivos) (matNivel[i][j].get(w)));
                    }
                }
            }
        }
        //ACOMODAR EN NUEVOS GRUPOS
        for (int i = inicioX; i < finX; i++) {
            for (int j = 0; j < maxY; j++) {
                // Backwards, since update takes the entity out of this list and may append it again.
                for (int w = matNivel[i][j].size() - 1; w >= 0; w--) {
                    if (matNivel[i][j].get(w) instanceof Movimiento) {
                        // update can move the entity into a cell later in this scan, so it may be
                        // visited again; update then only re-files it and does not move it again.
                        update((Entidad) (matNivel[i][j].get(w)));
                    }
                }
            }
        }

    }


    /**
     * Checks the entity's own cell and its eight neighbours, calling meColisiono on each other
     * entity that Colision reports a nonzero type for.
     */
    public void chequearColision(Interactivos e) {
        int tipoCol = Const.SINCOLISION;
        // Uses the level's tile size for the cell, while add uses Const's cell; both give the same
        // cell only when tile is 64. An entity narrower or lower than a tile at the right or bottom
        // edge rounds to a cell past the grid, so the last column and row are taken.
        int x = Math.min((e.getPosX()+tile/2)/tile, maxX-1);
        int y = Math.min((e.getPosY()+tile/2)/tile, maxY-1);
        Entidad temp;

        boolean colisiono = false;
        //está parado en una entidad que le afecte la gravedad?

        if (e.isColisionable()) {
            if ((y+1 < e.getRefNivel().maxY) && (!matNivel[x][y+1].isEmpty())) {
                for (int i = 0; i < matNivel[x][y+1].size(); i++) {
                    temp = (Entidad) matNivel[x][y+1].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((x+1 < e.getRefNivel().maxX) && (!matNivel[x + 1][y].isEmpty())) {
                for (int i = 0; i < matNivel[x + 1][y].size(); i++) {
                    temp = (Entidad) matNivel[x + 1][y].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((x+1 < e.getRefNivel().maxX) && (y-1 >= 0) && !matNivel[x + 1][y - 1].isEmpty()) {
                for (int i = 0; i < matNivel[x + 1][y - 1].size(); i++) {
                    temp = (Entidad) matNivel[x + 1][y - 1].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((x+1 < e.getRefNivel().maxX ) && (y+1 < e.getRefNivel().maxY) && !matNivel[x + 1][y + 1].isEmpty()) {
                for (int i = 0; i < matNivel[x + 1][y + 1].size(); i++) {
                    temp = (Entidad) matNivel[x + 1][y + 1].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((y-1 >= 0) && !matNivel[x][y-1].isEmpty()) {
                for (int i = 0; i < matNivel[x][y-1].size(); i++) {
                    temp = (Entidad) matNivel[x][y-1].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((x-1 >= 0) && !matNivel[x - 1][y].isEmpty()) {
                for (int i = 0; i < matNivel[x - 1][y].size(); i++) {
                    temp = (Entidad) matNivel[x - 1][y].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((x-1 >= 0) && (y-1 >= 0) && !matNivel[x - 1][y - 1].isEmpty()) {
                for (int i = 0; i < matNivel[x - 1][y - 1].size(); i++) {
                    temp = (Entidad) matNivel[x - 1][y - 1].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }
            if ((x-1 >= 0) && (y+1 < e.getRefNivel().maxY) && !matNivel[x - 1][y + 1].isEmpty()) {
                for (int i = 0; i < matNivel[x - 1][y + 1].size(); i++) {
                    temp = (Entidad) matNivel[x - 1][y + 1].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }

            if (!matNivel[x][y].isEmpty()) {
                for (int i = 0; i < matNivel[x][y].size(); i++) {
                    temp = (Entidad) matNivel[x][y].get(i);
                    if (temp != e) {
                        tipoCol = Colision.tipoColision(temp, e);
                        if (tipoCol != Const.SINCOLISION) {
                            temp.meColisiono(e, tipoCol);
                            colisiono = true;
                        }
                    }
                }
            }

            // If nothing is touching, gravity is set to 1 for every entity except projectiles.
            if (!colisiono && !(e instanceof Proyectil)) {
                e.setAcelY(Const.ACELGRAVDESC);
            }
        }
    }

    public void incMonedas(int _cant) {
        setMonedas(getMonedas() + _cant);
    }

    /**
     * Lists every entity by column and then by row, with its position.
     */
    public String toString() {
        String out = "Nivel ("+maxX+","+maxY+")\n";
        for (int i = 0; i < matNivel.length; i++) {
            for (int j = 0; j < matNivel[i].length; j++) {
                Iterator it = matNivel[i][j].iterator();
                Entidad e;
                while(it.hasNext()) {
                    e=(Entidad)it.next();
                    out+="  "+e.toString()+" ("+e.getPosX()+","+e.getPosY()+")\n";
                }
            }
        }
        return out;
    }

    public int getTileSize() {
        return tile;
    }
}
