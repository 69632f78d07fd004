package jalvivo;

import static jalvivo.Niveles.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The jobs of the level: LevelParser reads it, Nivel.actualizarNivel runs it. */
public class MundoTest {

	@Test
	public void shippedLevelHoldsEveryKindOfElement() throws Exception {
		// The path is relative, so the test must run with the project root as working directory.
		LevelParser l = new LevelParser("niveles/nivel4.xml");
		Nivel n = l.getNivel();
		assertEquals(1920, n.getTotalX());
		assertEquals(640, n.getTotalY());
		assertEquals(3, l.getJugador().getEnergia());
		// Exactly one player is in the grid, and it is the same object the parser hands back.
		assertEquals(List.of(l.getJugador()), todos(n, Jugador.class));
		for (Class<?> c : new Class<?>[] { Fijos.class, BarraDeMadera.class, PepeTortugon.class,
				PepeSinBolas.class, Floricienta.class, HongoEnergia.class, Moneda.class,
				LadrilloEnergetico.class, LadrilloMonedero.class })
			assertFalse(c.getSimpleName(), todos(n, c).isEmpty());
		LadrilloMonedero m = todos(n, LadrilloMonedero.class).get(0);
		// With more than one coin, the first hit does not empty the brick.
		assertTrue(m.getMonedas() > 1);

		// The temporary file is deleted when the JVM exits.
		File f = File.createTempFile("nivel", ".xml");
		f.deleteOnExit();
		Files.writeString(f.toPath(), "<Nivel ancho=\"128\" alto=\"64\" tile=\"64\"/>");
		assertEquals("a root in capitals", 128, new LevelParser(f.getPath()).getNivel().getTotalX());
	}

	@Test
	public void badOrMissingLevelFileIsReportedAndTheGameExits() throws Exception {
		// In an empty working directory the relative level path cannot be found, which yields the
		// not-found message.
		File dir = Files.createTempDirectory("jalvivo").toFile();
		assertEquals("Imposible encontrar el archivo del Nivel", correrJuego(dir));
		new File(dir, "niveles").mkdir();
		// An unclosed tag makes parsing fail, giving the invalid-level message instead.
		Files.writeString(new File(dir, "niveles/nivel4.xml").toPath(), "<nivel ancho=\"64\"");
		assertEquals("El nivel es invalido!", correrJuego(dir));
	}

	/**
	 * Runs JalviVo in a fresh JVM with the same java binary and classpath, with dir as the working
	 * directory. Only standard output is captured and trimmed. The exit code must be 0 even when
	 * the level fails to load.
	 */
	static String correrJuego(File dir) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "jalvivo.JalviVo").directory(dir).start();
		// The output is read to its end before waitFor, so a full output pipe cannot stall the
		// child process.
		String salida = new String(p.getInputStream().readAllBytes()).trim();
		assertEquals(0, p.waitFor());
		return salida;
	}

	@Test
	public void gravityFloorsWallsAndThePit() throws Exception {
		// a box: walls at columns 0 and 3, floor below; a pit from column 5 on
		LevelParser l = leer(640, 256, fijos(0, 4, 192), fijos(0, 0, 128), fijos(3, 3, 128),
				e("pepesinbolas", 64, 128, "poder", 1), e("jugador", 270, 0, "energia", 3));
		Nivel n = l.getNivel();
		Jugador j = l.getJugador();
		PepeSinBolas pepe = todos(n, PepeSinBolas.class).get(0);
		boolean izquierda = false, derecha = false;
		// The walls occupy x 0..64 and 192..256. A 64-wide walker can therefore only range from 64
		// to 128. Over 300 frames it crosses that gap several times and turns at each wall.
		for (int i = 0; i < 300; i++) {
			n.actualizarNivel();
			izquierda |= pepe.getVelX() < 0;
			derecha |= pepe.getVelX() > 0;
			assertTrue(pepe.getPosX() >= 64 && pepe.getPosX() <= 128);
		}
		assertTrue("the walls turn the walker", izquierda && derecha);
		// The floor top is at 192, so a 64-high body stands at 192 - 64 = 128.
		assertEquals(128, pepe.getPosY());
		assertEquals("the player stands on the floor", 128, j.getPosY());
		assertFalse(j.isEnElAire());

		// The floor ends at x 320. Moving 7 per frame from 270, the player leaves it within about
		// ten frames and drops below the 256-high level.
		j.setVelX(7);
		correr(n, 40);
		assertTrue("the player falls into the pit and is taken out", todos(n, Jugador.class).isEmpty());
	}

	@Test
	public void aPlayerOfOtherHeightStandsOnAndBumpsBlocksAtItsOwnHeight() throws Exception {
		// Running both orders makes a fijos block and a Floricienta each act as both floor and
		// ceiling.
		saltarEntre("fijos", "floricienta");
		saltarEntre("floricienta", "fijos");
	}

	/** A player 32 high lands on the lower block, at 256, and jumps into the upper one, at 96. */
	static void saltarEntre(String abajo, String arriba) throws Exception {
		// The lower block's top is at 256, so the 32-high player stands at 224. The upper block
		// spans 96..160, so the jump stops with the player's top at 160.
		LevelParser l = leer(640, 384, e(abajo, 128, 256), e(arriba, 128, 96),
				e("jugador", 128, 200, "alto", 32));
		Jugador j = l.getJugador();
		correr(l.getNivel(), 15);
		assertEquals("stands on " + abajo, 224, j.getPosY());
		// Launches upward at 15. Over 30 frames the highest point reached is recorded, and by the
		// end the player is back at 224.
		j.setVelY(-15);
		int menor = 224;
		for (int i = 0; i < 30; i++) {
			l.getNivel().actualizarNivel();
			menor = Math.min(menor, j.getPosY());
		}
		assertEquals("stopped under " + arriba, 160, menor);
		assertEquals(224, j.getPosY());
	}

	@Test
	public void touchingACoinCountsItOnce() throws Exception {
		// The player's box, 150..214, already overlaps the coin at 200 and keeps overlapping for
		// several frames. A count of 1 shows the coin is removed on first touch.
		LevelParser l = leer(640, 256, fijos(0, 9, 192), e("moneda", 200, 128),
				e("jugador", 150, 128, "velx", 7));
		Nivel n = l.getNivel();
		correr(n, 20);
		assertEquals(1, n.getMonedas());
		assertTrue(todos(n, Moneda.class).isEmpty());
	}

	/** Floor at 448, the brick at 256: a jump from the floor reaches it from below. */
	static LevelParser conLadrillo(String ladrillo, Object... extra) throws Exception {
		// The walls at columns 0 and 6 keep the player between them. The player stands at 448 - 64
		// = 384, so its head is 64 below the brick's bottom at 320.
		LevelParser l = leer(640, 512, fijos(0, 9, 448), fijos(0, 0, 384), fijos(6, 6, 384),
				e(ladrillo, 128, 256, extra), e("jugador", 128, 384, "energia", 3));
		correr(l.getNivel(), 3);
		return l;
	}

	static void saltar(LevelParser l) {
		// A jump at -15 over 30 frames. Ending back at 384 proves the player landed, so each call
		// is one full hit on the brick.
		l.getJugador().setVelY(-15);
		correr(l.getNivel(), 30);
		assertEquals(384, l.getJugador().getPosY());
	}

	@Test
	public void coinBrickGivesOneCoinAHitUntilEmpty() throws Exception {
		// The brick's energia of 2 acts as its coin count: the first two hits each give a coin and
		// the third gives none.
		LevelParser l = conLadrillo("ladrillomonedero", "energia", 2);
		Nivel n = l.getNivel();
		saltar(l);
		assertEquals(1, n.getMonedas());
		MonedaLadrillo moneda = todos(n, MonedaLadrillo.class).get(0);
		int inicio = moneda.getPosY();
		// No frames are run here, so the coin rises on real time rather than per frame.
		Thread.sleep(50);
		assertTrue("the coin rises", moneda.getPosY() < inicio);
		Thread.sleep(500);
		assertTrue("and goes", todos(n, MonedaLadrillo.class).isEmpty());
		// The brick stays in place while it still holds coins.
		assertEquals(1, todos(n, LadrilloMonedero.class).size());

		saltar(l);
		assertEquals(2, n.getMonedas());
		assertTrue("empty, it is a plain block", todos(n, LadrilloMonedero.class).isEmpty());
		saltar(l);
		assertEquals(2, n.getMonedas());
	}

	@Test
	public void energyBrickReleasesAMushroomThatWalksFallsAndFeeds() throws Exception {
		LevelParser l = conLadrillo("ladrilloenergetico");
		Nivel n = l.getNivel();
		saltar(l);
		// The hit removes the energy brick and puts a single mushroom in the grid.
		assertTrue(todos(n, LadrilloEnergetico.class).isEmpty());
		List<HongoEnergia> hongos = todos(n, HongoEnergia.class);
		assertEquals(1, hongos.size());
		HongoEnergia h = hongos.get(0);
		// In 100 frames the mushroom leaves the brick at x 128, passes x 192 and falls onto the
		// floor at 384.
		correr(n, 100);
		assertTrue("walks", h.getPosX() > 192);
		assertEquals("falls to the floor", 384, h.getPosY());
		saltar(l);
		assertEquals("a plain block releases nothing more", List.of(h), todos(n, HongoEnergia.class));
		// Over 400 frames the mushroom, bouncing between the walls, reaches the player. Eating it
		// raises energy from 3 to 4 and removes the mushroom.
		correr(n, 400);
		assertEquals(4, l.getJugador().getEnergia());
		assertTrue(todos(n, HongoEnergia.class).isEmpty());
	}

	static LevelParser conPepe(String pepe, int jugadorX, int jugadorY, int energia) throws Exception {
		// Floor at 192, and an enemy of poder 2 standing on it at x 256.
		LevelParser l = leer(640, 256, fijos(0, 9, 192), e(pepe, 256, 128, "poder", 2),
				e("jugador", jugadorX, jugadorY, "energia", energia));
		// standing still, a PepeTortugon throws to its right, away from the player
		todos(l.getNivel(), Enemigo.class).get(0).setVelX(0);
		// With the timers cancelled, any fireball can only come from the frame updates.
		for (PepeTortugon p : todos(l.getNivel(), PepeTortugon.class))
			p.timer.cancel();
		return l;
	}

	/** The player walks into the side of the still enemy, of poder 2. */
	static LevelParser tocarDeCostado(String pepe, int energia) throws Exception {
		// The player's right edge is at 195 + 64 = 259, already 3 pixels into the enemy at 256.
		// One frame at speed 7 gives a side contact.
		LevelParser l = conPepe(pepe, 195, 128, energia);
		l.getJugador().setVelX(7);
		l.getNivel().actualizarNivel();
		return l;
	}

	@Test
	public void pepeTortugonHurtsOnTheSideAndDiesWhenLandedOn() throws Exception {
		LevelParser l = tocarDeCostado("pepetortugon", 3);
		// A side hit takes the enemy's poder, 2, from energy 3, leaving 1, and pushes the player
		// back at -7.
		assertEquals(1, l.getJugador().getEnergia());
		assertEquals("bounced", -7, l.getJugador().getVelX(), 0);

		// Starting from 2, the same hit leaves 0.
		l = tocarDeCostado("pepetortugon", 2);
		assertTrue("at 0 the player dies", todos(l.getNivel(), Jugador.class).isEmpty());

		// Dropped from y 40 onto the enemy's top at 128, the player lands on it: the enemy is
		// removed and energy stays at 3.
		l = conPepe("pepetortugon", 240, 40, 3);
		correr(l.getNivel(), 10);
		assertTrue(todos(l.getNivel(), PepeTortugon.class).isEmpty());
		assertEquals(3, l.getJugador().getEnergia());
	}

	@Test
	public void pepeTortugonThrowsFromItsTimer() throws Exception {
		// No floor and no frames run. Polling every 100 ms for up to four seconds waits for the
		// enemy's own timer to throw.
		Nivel n = leer(640, 256, e("pepetortugon", 256, 128, "poder", 1)).getNivel();
		for (int i = 0; i < 40 && todos(n, BolaDeFuego.class).isEmpty(); i++)
			Thread.sleep(100);
		assertEquals(1, todos(n, BolaDeFuego.class).size());

		// it dies while a throw is under way: that throw starts no new timer
		PepeTortugon p = todos(n, PepeTortugon.class).get(0);
		p.meMuero();
		new PepeTortugon.NuevaBola(p).run();
		// After 3.6 s exactly two fireballs exist: the timed throw and the one run by hand.
		Thread.sleep(3600);
		assertEquals(2, todos(n, BolaDeFuego.class).size());
	}

	@Test
	public void pepeTortugonThrowsAtRandomAsItMoves() throws Exception {
		// With the player far to the right at 576, up to 2000 frames must produce a fireball from
		// the frame updates alone.
		Nivel n = conPepe("pepetortugon", 576, 128, 3).getNivel();
		boolean tiro = false;
		for (int i = 0; i < 2000 && !tiro; i++) {
			n.actualizarNivel();
			tiro = !todos(n, BolaDeFuego.class).isEmpty();
		}
		assertTrue(tiro);
	}

	@Test
	public void pepeSinBolasHurtsOnTheSideAndNeverFires() throws Exception {
		LevelParser l = tocarDeCostado("pepesinbolas", 3);
		assertEquals(1, l.getJugador().getEnergia());
		assertEquals(-7, l.getJugador().getVelX(), 0);
		// 2000 frames pass without a single fireball.
		correr(l.getNivel(), 2000);
		assertTrue(todos(l.getNivel(), BolaDeFuego.class).isEmpty());
	}

	@Test
	public void fireballFliesStraightHurtsThePlayerAndDiesOnBlocks() throws Exception {
		// Floor at 192, plus one block at column 0 on the row at 96, which spans y 96..160.
		LevelParser l = leer(640, 256, fijos(0, 9, 192), fijos(0, 0, 96),
				e("jugador", 576, 128, "energia", 3));
		Nivel n = l.getNivel();
		// In the fireballs' constructor the last two arguments act as damage and x speed. This one
		// moves right 3 per frame toward the player at 576. The next one moves left into the block
		// at x 0..64.
		BolaDeFuego contraJugador = new BolaDeFuego(300, 140, 0, 32, 32, n, 1, 3);
		BolaDeFuego contraBloque = new BolaDeFuego(300, 100, 0, 32, 32, n, 1, -3);
		n.add(contraJugador);
		n.add(contraBloque);
		n.add(new BolaDeFuego(300, 20, 0, 32, 32, n, 1, 15)); // flies out at the right side
		correr(n, 10);
		// Ten frames at 3 per frame give 300 + 30 = 330, and y is unchanged, so fireballs ignore
		// gravity.
		assertEquals(330, contraJugador.getPosX());
		assertEquals(140, contraJugador.getPosY());
		correr(n, 90);
		// The hit costs 1, from 3 to 2, and every fireball is gone, including the one that left at
		// the right edge.
		assertEquals(2, l.getJugador().getEnergia());
		assertTrue(todos(n, BolaDeFuego.class).isEmpty());
		// 10 floor blocks plus the block at column 0: the fireball that hit a block did not
		// destroy it.
		assertEquals(11, todos(n, Fijos.class).size());
	}

	@Test
	public void barMovesBetweenItsBoundsAndCarriesThePlayer() throws Exception {
		// A bar moving at velx 1 between x bounds 100 and 200. Its y stays at 256 throughout. The
		// 32-high player stands on it at 256 - 32 = 224.
		LevelParser l = leer(640, 384, e("barrademadera", 128, 256, "velx", 1, "minancho", 100,
				"maxancho", 200, "maxaltura", 100, "minaltura", 300), e("jugador", 128, 224, "energia", 3, "alto", 32));
		Nivel n = l.getNivel();
		BarraDeMadera barra = todos(n, BarraDeMadera.class).get(0);
		Jugador j = l.getJugador();
		correr(n, 5);
		int distancia = j.getPosX() - barra.getPosX();
		int menor = 640, mayor = 0;
		for (int i = 0; i < 300; i++) {
			n.actualizarNivel();
			menor = Math.min(menor, barra.getPosX());
			mayor = Math.max(mayor, barra.getPosX());
			assertEquals(256, barra.getPosY());
		}
		// The extremes reached are 101 and 199, one pixel inside each bound.
		assertEquals(101, menor);
		assertEquals(199, mayor);
		// The offset from the bar is unchanged, so the player moves along with it.
		assertEquals("carried", distancia, j.getPosX() - barra.getPosX());
		assertEquals(224, j.getPosY());
	}

	@Test
	public void floricientaStaysAndBlocks() throws Exception {
		// The player, moving right at 7 from x 200, runs into Floricienta at 320. The plant stays
		// put. The player ends moving left with its x at most 256, so its right edge never passes
		// the plant's left edge.
		LevelParser l = leer(640, 256, fijos(0, 9, 192), e("floricienta", 320, 128),
				e("jugador", 200, 128, "velx", 7, "energia", 3));
		Nivel n = l.getNivel();
		correr(n, 10);
		Floricienta f = todos(n, Floricienta.class).get(0);
		assertEquals(320, f.getPosX());
		assertEquals(128, f.getPosY());
		assertTrue("bounced back", l.getJugador().getVelX() < 0);
		assertTrue(l.getJugador().getPosX() <= 256);
	}
}
