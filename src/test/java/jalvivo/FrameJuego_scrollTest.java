/*
 * Drives the live game window the way JalviVo.main builds it. Setup takes the first component of
 * the content pane as the PanelJuego_scroll and reads its player. Tests call the frame's key
 * handlers directly while the game loop runs on its own thread. Because the loop keeps moving the
 * player between checks, tests wait in esperarSuelo until the player settles at y 512 before
 * asserting anything. The drawing test paints the panel into an off-screen 640 by 640 image and
 * compares pixels with the top-left pixel of each source image, so all images must finish loading
 * first.
 */
package jalvivo;

import static org.junit.Assert.*;

import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The game as JalviVo.main builds it: window, loop, keys and screen. Needs a display. */
public class FrameJuego_scrollTest {

	FrameJuego_scroll frame;
	PanelJuego_scroll panel;
	Jugador mario;

	@Before
	public void empezar() {
		frame = new FrameJuego_scroll();
		// The cast holds only while the panel is the content pane's first child.
		panel = (PanelJuego_scroll) frame.getContentPane().getComponent(0);
		mario = panel.mario;
	}

	@After
	public void terminar() {
		frame.dispose();
	}

	/**
	 * Calling the handler directly, without posting to the event queue, makes the velocity change
	 * visible as soon as this returns. Any id other than KEY_PRESSED is sent as a release.
	 */
	void tecla(int id, int codigo) {
		KeyEvent e = new KeyEvent(frame, id, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
		if (id == KeyEvent.KEY_PRESSED)
			frame.keyPressed(e);
		else
			frame.keyReleased(e);
	}

	void esperarSuelo() throws InterruptedException {
		// Polls up to 200 times, 10 ms apart, about two seconds in all, until the player is not in
		// the air and is at y 512. The assertion fails if that never happens.
		for (int i = 0; i < 200 && (mario.isEnElAire() || mario.getPosY() != 512); i++)
			Thread.sleep(10);
		assertEquals("the player lands on the floor", 512, mario.getPosY());
	}

	@Test
	public void startOpensTheLevelWindowAndRunsTheLoop() throws Exception {
		assertTrue(frame.isShowing());
		assertTrue(frame.isUndecorated());
		assertEquals(Const.TITULO, frame.getTitle());
		assertEquals(640, frame.getWidth());
		assertEquals(640, frame.getHeight());
		// Index 0 passes only if the frame registers itself as its first key listener.
		assertSame(frame, frame.getKeyListeners()[0]);
		esperarSuelo();
	}

	@Test
	public void keysWalkStopAndJumpOnlyFromTheGround() throws Exception {
		// The player starts in the air, so this press must give no upward speed.
		tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		assertTrue("no jump while falling in at the start", mario.getVelY() >= 0);
		esperarSuelo();

		tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
		assertEquals(Const.MARIOVELX, mario.getVelX(), 0);
		tecla(KeyEvent.KEY_RELEASED, KeyEvent.VK_RIGHT);
		assertEquals(0, mario.getVelX(), 0);
		tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
		assertEquals(-Const.MARIOVELX, mario.getVelX(), 0);
		// A stops the walk even though LEFT was never released.
		tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_A);
		assertEquals(0, mario.getVelX(), 0);

		tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		assertTrue("jump from the ground", mario.getVelY() < -10);
		// After 150 ms of loop time the player is still rising. The velocity sampled here is the
		// bound a second UP press must not push below.
		Thread.sleep(150);
		float subiendo = mario.getVelY();
		assertTrue(mario.getPosY() < 512 && subiendo < 0);
		tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		assertTrue("no second jump in the air", mario.getVelY() >= subiendo);
	}

	@Test
	public void screenDrawsTheLevelAndTheStatusBar() throws Exception {
		esperarSuelo();
		// With two coins the status bar draws digit 2 at x 140. The 3 at x 240, beside the
		// mushroom icon, matches the energy of 3 that the shipped level gives the player.
		panel.nivelActual.setMonedas(2);
		MediaTracker t = new MediaTracker(panel);
		for (java.awt.Image i : new java.awt.Image[] { panel.fondo, panel.moneda, panel.hongo,
				panel.num[2], panel.num[3], panel.ladrillo, panel.jugadorDerecha1, panel.jugadorDerecha2 })
			t.addImage(i, 0);
		// Images may still be loading when paintComponent runs. Waiting on the tracker keeps the
		// pixel checks from reading a blank image.
		t.waitForAll();
		BufferedImage img = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
		panel.paintComponent(img.getGraphics());

		assertEquals("camera at the left end", 0, panel.x);
		assertEquals(color("fondo1920"), img.getRGB(320, 200));
		assertEquals(color("Ladrillo"), img.getRGB(320, 600));
		// Sampled at the sprite's centre, 32 pixels in from its corner. Either walking frame is
		// accepted, since which one is shown depends on timing.
		int jugador = img.getRGB(mario.getPosX() + 32, mario.getPosY() + 32);
		assertTrue(jugador == color("algod1") || jugador == color("algod2"));
		assertEquals(color("Moneda"), img.getRGB(116, 24));
		assertIgual(ImageIO.read(new File("imagenes/2.png")), img, 140);
		assertEquals(color("honguito"), img.getRGB(216, 24));
		assertIgual(ImageIO.read(new File("imagenes/3.png")), img, 240);
	}

	/**
	 * The top-left pixel of imagenes/<name>.png stands for that image's colour. Each screen sample
	 * must land on a pixel of the same value.
	 */
	static int color(String imagen) throws Exception {
		return ImageIO.read(new File("imagenes/" + imagen + ".png")).getRGB(0, 0);
	}

	/**
	 * Compares the 32 by 32 digit pixel by pixel with the screen square whose top-left corner is
	 * at (x, 8).
	 */
	static void assertIgual(BufferedImage digito, BufferedImage pantalla, int x) {
		for (int i = 0; i < 32; i++)
			for (int j = 0; j < 32; j++)
				assertEquals(digito.getRGB(i, j), pantalla.getRGB(x + i, 8 + j));
	}
}
