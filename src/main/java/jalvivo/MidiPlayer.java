package jalvivo;

import java.io.File;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;

/**
 * Clase que implementa la musica MIDI para el juego, repitiendo la misma
 * en un bucle infinito o no
 */
public class MidiPlayer
implements MetaEventListener {

	private Sequencer midi;
	private boolean loop;

	/**
	 * Constructor de la clase
	 * 
	 * PARAMETROS: - sound: Nombre del archivo
	 */
	public MidiPlayer(String sound) {
		midi = null;
		loop = false;
		init(sound);
	}

	/**
	 * Constructor de la clase
	 * 
	 * PARAMETROS: - sound: Nombre del archivo
	 * - loop: Si se quiere repetir o no la musica del archivo MIDI
	 */
	public MidiPlayer(String sound, boolean loop) {
		midi = null;
		this.loop = loop;
		init(sound);
	}

	// --------------------------------------------------------------------
	// -- init
	// -- creamos el elemento que hara sonar la musica,
	// -- sacando los datos del archivo midi
	// --------------------------------------------------------------------
	private void init(String s) {
		// Each failure is only printed. If getSequencer fails, midi stays null and the following
		// calls throw.
		File f = new File(s);
		try {
			midi = MidiSystem.getSequencer();
		} catch (MidiUnavailableException e) {
			e.printStackTrace();
		}
		try {
			midi.open();
		} catch (MidiUnavailableException e) {
			e.printStackTrace();
		}
		try {
			midi.setSequence(MidiSystem.getSequence(f));
		} catch (InvalidMidiDataException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Registering this class as listener is what lets meta restart the track when it ends.
		midi.addMetaEventListener(this);
	}

	// --------------------------------------------------------------------
	// -- play
	// -- Reproducimos la musica
	// --------------------------------------------------------------------
	public void play() {
		midi.start();
	}

	// --------------------------------------------------------------------
	// -- stop
	// -- Detenemos la musica
	// --------------------------------------------------------------------
	public void stop() {
		midi.stop();
	}

	// --------------------------------------------------------------------
	// -- close
	// -- Cerramos la musica
	// --------------------------------------------------------------------
	public void close() {
		midi.close();
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	// --------------------------------------------------------------------
	// -- meta
	// -- Repetimos la musica al llegar al fin de la pista (tipo 47)
	// --------------------------------------------------------------------
	public void meta(MetaMessage msg) {
		// Meta type 47 marks the end of the track; it starts again from the beginning.
		if (msg.getType() == 47 && loop) {
			midi.setTickPosition(0);
			midi.start();
		}
	}
}
