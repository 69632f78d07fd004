/*
 * Checks the rules the level rests on. These are the side Colision.tipoColision reports for
 * overlapping boxes, the cap on fall speed and the clamping of x to the level. Also covered are
 * Nivel.add refusing cells outside its grid, movers sharing a cell being refiled together after a
 * frame, and the camera offset PanelJuego_scroll works out while painting.
 */
package jalvivo;

import static jalvivo.Niveles.*;
import static org.junit.Assert.*;

import java.awt.MediaTracker;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The rules the jobs rest on. */
public class ReglasTest {

	@Test
	public void collisionSidesAndMiss() {
		Nivel n = new Nivel(640, 640, 64);
		Fijos a = new Fijos(100, 100, 0, 64, 64, true, true, n);
		// With the second box to the right of the first, the result is IZQUIERDA, and swapping the
		// arguments gives DERECHA. Likewise a box below gives ARRIBA, and swapped gives ABAJO.
		assertEquals(Const.IZQUIERDA, Colision.tipoColision(a, new Fijos(150, 110, 0, 64, 64, true, true, n)));
		assertEquals(Const.DERECHA, Colision.tipoColision(new Fijos(150, 110, 0, 64, 64, true, true, n), a));
		assertEquals(Const.ARRIBA, Colision.tipoColision(a, new Fijos(110, 150, 0, 64, 64, true, true, n)));
		assertEquals(Const.ABAJO, Colision.tipoColision(new Fijos(110, 150, 0, 64, 64, true, true, n), a));
		// Edges that just meet, at 100 + 64 = 164, still count as a collision. One pixel further,
		// at 165, is no collision on either axis.
		assertEquals("touching edges", Const.IZQUIERDA, Colision.tipoColision(a, new Fijos(164, 100, 0, 64, 64, true, true, n)));
		assertEquals(Const.SINCOLISION, Colision.tipoColision(a, new Fijos(165, 100, 0, 64, 64, true, true, n)));
		assertEquals(Const.SINCOLISION, Colision.tipoColision(a, new Fijos(100, 165, 0, 64, 64, true, true, n)));
	}

	@Test
	public void fallingSpeedIsCappedAt15() throws Exception {
		// A 1024-high level with no floor, so 40 frames of falling are enough to reach the cap.
		LevelParser l = leer(256, 1024, e("jugador", 0, 0));
		float mayor = 0;
		for (int i = 0; i < 40; i++) {
			l.getNivel().actualizarNivel();
			mayor = Math.max(mayor, l.getJugador().getVelY());
		}
		assertEquals(15, mayor, 0);
	}

	@Test
	public void positionsStayInsideTheLevelAtBothEnds() throws Exception {
		// Walking left from 64 stops at 0. Walking right stops at 640 - 64 = 576.
		LevelParser l = leer(640, 256, fijos(0, 9, 192), e("jugador", 64, 128, "velx", -7));
		Jugador j = l.getJugador();
		correr(l.getNivel(), 20);
		assertEquals(0, j.getPosX());
		j.setVelX(7);
		correr(l.getNivel(), 100);
		assertEquals(576, j.getPosX());
	}

	@Test
	public void addRefusesACellOutsideTheGrid() {
		Nivel chico = new Nivel(128, 128, 64);
		// At x and y 500, the coin lies in tile 7 on each axis. That is outside the 2 by 2 grid of
		// a 128 by 128 level with 64-pixel tiles, so add returns false.
		Moneda lejos = new Moneda(500, 500, 0, 64, 64, true, true, new Nivel(640, 640, 64));
		assertFalse(chico.add(lejos));
		assertTrue(chico.add(new Moneda(64, 64, 0, 64, 64, true, true, chico)));
	}

	@Test
	public void moversSharingACellAreAllRefiled() {
		Nivel n = new Nivel(640, 640, 64);
		// Two fireballs in one cell, both moving right at 15. After one frame b is at 90 + 15 =
		// 105, both sit together in the new cell, and the old cell is empty.
		BolaDeFuego a = new BolaDeFuego(90, 100, 0, 32, 32, n, 1, 15);
		BolaDeFuego b = new BolaDeFuego(90, 120, 0, 32, 32, n, 1, 15);
		n.add(a);
		n.add(b);
		n.actualizarNivel();
		assertEquals(105, b.getPosX());
		assertTrue(n.getMatriz()[2][2].containsAll(java.util.List.of(a, b)));
		assertTrue(n.getMatriz()[1][2].isEmpty());
	}

	@Test
	public void cameraFollowsThePlayerAndStopsAtBothEnds() throws Exception {
		LevelParser l = new LevelParser("niveles/nivel4.xml");
		Nivel n = l.getNivel();
		PanelJuego_scroll panel = new PanelJuego_scroll(n, l.getJugador(), n.getTotalY() / 2);
		MediaTracker t = new MediaTracker(panel);
		// Only the brick image is awaited, since only a brick pixel is checked.
		t.addImage(panel.ladrillo, 0);
		t.waitForAll();
		BufferedImage img = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
		// Each pair is player x and expected camera x. At 128 the camera stays at 0. At 1000 it is
		// 1000 - 320 = 680. At 1856 it stops at 1920 - 640 = 1280.
		int[][] casos = { { 128, 0 }, { 1000, 680 }, { 1856, 1280 } };
		for (int[] c : casos) {
			l.getJugador().setPosX(c[0]);
			panel.paintComponent(img.getGraphics());
			assertEquals(c[1], panel.x);
		}
		// With the camera at 1280, screen x 620 shows level x 1900, inside the last column.
		assertEquals("the last column is drawn", FrameJuego_scrollTest.color("Ladrillo"), img.getRGB(620, 200));
	}
}
