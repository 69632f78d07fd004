/*
 * Entry point: creating the frame loads the level and starts the game.
 */
package jalvivo;

public class JalviVo {

	public static void main(String[] args) {
		
		new FrameJuego_scroll();
	}
	
}
