/*
 * Builds the game window from a level file and runs the game. A java.util.Timer fires Loop at a
 * fixed rate, and each run advances the level and repaints the panel. Key events meanwhile set the
 * player's velocity and gravity, so the timer thread and the AWT event thread both change the same
 * Nivel and Jugador.
 */
package jalvivo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;

public class FrameJuego_scroll extends JFrame implements KeyListener {

	private int x;

	private Nivel n;

	private Jugador mario;

	private PanelJuego_scroll panel;

	private Timer timer;

	//Loop timer task
	static class Loop extends TimerTask {
		final FrameJuego_scroll frame;

		Loop(FrameJuego_scroll frame) {
			this.frame = frame;		
		}

		public void run() {
			frame.n.actualizarNivel();
			frame.panel.repaint();
		}
	}


	/**
	 * Constructor
	 */
	public FrameJuego_scroll() {
		LevelParser l =  new LevelParser("niveles/nivel4.xml");
		n = l.getNivel();
		mario=l.getJugador();
		panel = new PanelJuego_scroll(n,mario,n.getTotalY()/2);
		addKeyListener(this);

		this.getContentPane().add(panel);

		this.setTitle(Const.TITULO);
		this.setSize(n.getTotalY(), n.getTotalY());
		this.setUndecorated(true);
		MidiPlayer bgmusic=new MidiPlayer("sonidos/main.mid",true);
		bgmusic.play();
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setVisible(true);		
		
		//Crea la tarea que refresca la pantalla
		timer = new Timer();
		// The period is (long)(1000.0/40) = 25 ms, and the first run starts at once.
		timer.schedule(new Loop(this), 0, (long)(1000.0/Const.FPS));
	}

	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();


		//evento de teclas presionadas
		switch(key) {
		case KeyEvent.VK_LEFT:
			mario.setVelX( -Const.MARIOVELX );
			// While rising (negative velY) gravity is the lighter 0.2; falling or standing still
			// gives 1.0. Jumps therefore rise more slowly than they fall.
			if ( mario.getVelY() < 0 )
				mario.setAcelY(Const.ACELGRAVASCEN);
			else 
				mario.setAcelY(Const.ACELGRAVDESC);
			break;
		case KeyEvent.VK_RIGHT:
			mario.setVelX( Const.MARIOVELX );
			if ( mario.getVelY() < 0 )
				mario.setAcelY(Const.ACELGRAVASCEN);
		
			else 
				mario.setAcelY(Const.ACELGRAVDESC);
			break;
		case KeyEvent.VK_UP:
			// A jump starts only from the ground. Landing on a block's top clears enElAire again.
			if ( !mario.isEnElAire() ) {
				mario.setVelY(-20);
				mario.setEnElAire(true);
			}
			if ( mario.getVelY() < 0 )
				mario.setAcelY(Const.ACELGRAVASCEN);
		
			else 
				mario.setAcelY(Const.ACELGRAVDESC);
			break;
		
			
		case KeyEvent.VK_ESCAPE:
			System.exit(0);
			break;
		default: 
			// Any other key stops horizontal motion.
			mario.setVelX(0);
			if ( mario.getVelY() < 0 )
				mario.setAcelY(Const.ACELGRAVASCEN);
		
			else 
				mario.setAcelY(Const.ACELGRAVDESC);
		}
	}

	public void keyReleased(KeyEvent e) {
		int key = e.getKeyCode();
		// Only releasing an arrow key stops horizontal motion; releasing up leaves vertical motion
		// untouched.
		if ( key== KeyEvent.VK_RIGHT
			|| key == KeyEvent.VK_LEFT ) {
			mario.setVelX(0);
		}
	}

	public void keyTyped(KeyEvent e) {
	}
}
