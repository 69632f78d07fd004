package jalvivo;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.sound.midi.Sequencer;

import org.junit.Test;

/** Plays sonidos/main.mid through the sound card stand-in of stubs/, set in pom.xml. */
public class MidiPlayerTest {

	@Test
	public void loopStartsAgainFromTheBeginning() throws Exception {
		MidiPlayer musica = new MidiPlayer("sonidos/main.mid", true);
		// The sequencer is private; reflection exposes it so its position can be read.
		Field campo = MidiPlayer.class.getDeclaredField("midi");
		campo.setAccessible(true);
		Sequencer midi = (Sequencer) campo.get(musica);
		musica.play();
		// Waits one track length (microseconds / 1000 = ms) plus 300 ms, so the end of the track
		// has been passed.
		Thread.sleep(midi.getMicrosecondLength() / 1000 + 300);
		// polled, since the restart at the end of the track comes through the sequencer's event thread
		long tick = -1;
		boolean deNuevo = false;
		for (int i = 0; i < 40 && !deNuevo; i++) {
			Thread.sleep(50);
			tick = midi.getTickPosition();
			// The track counts as restarted only if it is running and back in its first half.
			deNuevo = midi.isRunning() && tick > 0 && tick < midi.getTickLength() / 2;
		}
		assertTrue(tick + " of " + midi.getTickLength(), deNuevo);
		musica.close();
	}
}
